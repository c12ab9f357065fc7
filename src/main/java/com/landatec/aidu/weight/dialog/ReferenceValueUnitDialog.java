/*
 * Shows a bottom sheet that lists a fixed set of unit strings in a RecyclerView and reports the
 * one tapped. The constructor fills dataList before initView, because the adapter is built from
 * that list. setResultCallBack installs the item click listener on the adapter, so taps report a
 * unit only after it is called. Each tap passes dataList.get(i) to ResultCallBack.getUnit and
 * dismisses. setSelectName forwards a name to the adapter.
 */
package com.landatec.aidu.weight.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ReferenceValueUnitAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReferenceValueUnitDialog extends BottomSheetDialog {
    private Context context;
    private List<String> dataList;
    ResultCallBack resultCallBack;
    private ReferenceValueUnitAdapter referenceValueUnitAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    public ReferenceValueUnitDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initData();
        initView();
    }

    public ReferenceValueUnitDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    /**
     * Holds eighteen entries in display order. The click position i indexes this same list, so
     * reordering it changes which string a row reports.
     */
    private void initData() {
        dataList = new ArrayList<>();
        dataList.add("ng/ml");
        dataList.add("kg");
        dataList.add("10^9/l");
        dataList.add("mmHg");
        dataList.add("mg/ml");
        // The escape is the Greek mu, so the row shows μg/ml.
        dataList.add("\u03bcg/ml");
        dataList.add("u/ml");
        dataList.add("u/l");
        dataList.add("g/I");
        dataList.add("mg/l");
        dataList.add("-");
        dataList.add("%");
        dataList.add("10^12/I");
        dataList.add("fI");
        dataList.add("pmoI/I");
        dataList.add("I/l");
        dataList.add("umoI/I");
        dataList.add("moI/I");
    }

    private void initView() {
        // The layout is inflated by hand and bound before setContentView, because
        // ButterKnife.bind(this, view) searches the given view rather than the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reference_value_unit, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // Touching outside the sheet dismisses it without reporting any unit.
        setCanceledOnTouchOutside(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        referenceValueUnitAdapter = new ReferenceValueUnitAdapter(context, dataList);
        mRecyclerview.setAdapter(referenceValueUnitAdapter);
    }


    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * referenceValueUnitAdapter is created in the constructor, so this can be called any time
     * after construction.
     */
    public void setResultCallBack(ResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
        referenceValueUnitAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // i is the adapter position; with the list above, tapping the third row (i = 2)
                // reports 10^9/l.
                resultCallBack.getUnit(dataList.get(i));
                dismiss();
            }
        });
    }

    public void setSelectName(String name) {
        referenceValueUnitAdapter.setSelectName(name);
    }

    public interface ResultCallBack {
        void getUnit(String unit);
    }
}
