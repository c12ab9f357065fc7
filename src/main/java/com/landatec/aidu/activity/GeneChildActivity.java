/*
 * Lets the user pick one or more options from a list fetched from the gene list service and
 * returns them to the caller. The id extra chooses which list is requested under the tag "effect".
 * A response with code 200 is appended to data, and any other code goes to Utils.getErrorMsg. The
 * toolbar action returns the marked entries as a JSON array in the "GeneList" extra with result
 * code 111; when none are marked it shows a toast and stays open. The add button lets the user
 * type in a new entry.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MultiSelectAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.dialog.AddMedicineDialog;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GeneChildActivity extends BaseTransparentActivity {

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private MultiSelectAdapter multipleChoiceAdapter;
    private AddMedicineDialog addMedicineDialog;

    /**
     * This is the list given to the adapter in initView; each change to it below is followed by
     * notifyDataSetChanged so the screen matches.
     */
    List<OptionsBean.DataBean> data = new ArrayList<>();

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "突变类型", "保存");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(GeneChildActivity.this));
        multipleChoiceAdapter = new MultiSelectAdapter(GeneChildActivity.this, data);
        mRecyclerview.setAdapter(multipleChoiceAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle extras = getIntent().getExtras();
        // Falls back to 0 when the extras have no id; the id becomes the last path segment, so id
        // 5 requests geneList/5.
        int id = extras.getInt("id",0);

        requestNetGet(Httpurl.EMR.geneList + "/" + id, "effect");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // The tag passed to requestNetGet picks the branch. A null json skips handling, and
        // results are appended, so repeating the request would add the same entries again.
        switch (tag) {
            case "effect":
                if (json != null) {
                    OptionsBean optionsBean = gson.fromJson(json, OptionsBean.class);
                    if (optionsBean.getCode() == 200) {
                        data.addAll(optionsBean.getData());
                        multipleChoiceAdapter.notifyDataSetChanged();
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        GeneChildActivity.this.finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        List<OptionsBean.DataBean> selectDatas= new ArrayList<>();
        // For example, with three entries where the first and third are marked, selectDatas holds
        // those two in list order.
        for (int i = 0; i < data.size() ; i++) {
            if (data.get(i).isSelect() ){
                selectDatas.add(data.get(i));
            }
        }
        if (selectDatas.size()>0){
            Intent intent = new Intent();
            intent.putExtra("GeneList",gson.toJson(selectDatas));
            setResult(111,intent);
            GeneChildActivity.this.finish();
        }else {
            ToastUtil.show("请至少选择一项");
        }


    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gene_child;
    }


    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // The dialog and its callback are built on the first tap and reused on later taps.
        if (addMedicineDialog == null) {
            addMedicineDialog = new AddMedicineDialog(this);
            addMedicineDialog.setAddCallBack(new AddMedicineDialog.AddMedicineCallBack() {
                @Override
                public void add(String s) {
                    OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
                    dataBean.setId(0);
                    dataBean.setParent_id(0);
                    dataBean.setName(s);
                    // Typed entries get id 0 and parent id 0 and are inserted at index 0, so they
                    // show at the top.
                    data.add(0,dataBean);
                    multipleChoiceAdapter.notifyDataSetChanged();

                }
            });
        }
        addMedicineDialog.show();
    }
}
