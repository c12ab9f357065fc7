/*
 * Reuses the shared common layout as a full-width bottom list. The confirm button and its divider
 * are hidden, leaving cancel as the only button. Each setData call sets the title for the type and
 * builds a fresh DialogOptionAdapter over the item names. That adapter forwards taps to the
 * listener stored by setOnRecyclerItemClickListener. The adapter reads the listener field at tap
 * time, so the listener may be set before or after setData.
 */
package com.landatec.aidu.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.bean.UnitBean;
import com.landatec.aidu.weight.DialogOptionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of units (names of UnitBean.DataBean). A tap reports the position in the list
 * last given to setData; closing is left to the caller. The type picks the title:
 * 1 dose unit, 2 period unit, 11 examination type.
 */
public class UnitDialog extends Dialog {

    private Activity activity;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    /**
     * Read when a row is tapped, not when setData runs. If it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public UnitDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_weight_common);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // the shared layout is 300dp wide; as a bottom sheet it spans the screen
        findViewById(R.id.ll_common_root).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        tvTitle = findViewById(R.id.tv_common_title);
        tvTitle.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.mRecyclerview_common);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        findViewById(R.id.line_common_buttons).setVisibility(View.GONE);
        findViewById(R.id.tv_common_sure).setVisibility(View.GONE);
        findViewById(R.id.tv_common_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(List<UnitBean.DataBean> data, int type) {
        // Any type other than 2 or 11, including 1, gets the plain unit title.
        if (type == 2) {
            tvTitle.setText("请选择周期单位");
        } else if (type == 11) {
            tvTitle.setText("请选择检查类型");
        } else {
            tvTitle.setText("请选择单位");
        }
        List<String> names = new ArrayList<>();
        // A null list gives an empty adapter instead of an exception.
        if (data != null) {
            for (UnitBean.DataBean bean : data) {
                // Names are added in data order, so a tapped position indexes straight into the
                // list passed here.
                names.add(bean.getName());
            }
        }
        // Each call replaces the previous adapter, so earlier data is no longer shown.
        DialogOptionAdapter adapter = new DialogOptionAdapter(activity, names, false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the raw position is forwarded; the caller looks up the matching DataBean
                // itself.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setOnRecyclerItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
