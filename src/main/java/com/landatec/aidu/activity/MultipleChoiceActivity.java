/*
 * Shows one list of options for the category given by the "type" extra and returns the first
 * selected entry. initData either builds the entries locally or requests them from the server.
 * Every request uses the tag "effect", so one branch of loadNetResult handles them all by
 * appending to the list. After the list is filled, setSelect pre-marks the entry whose id matches
 * the "select" extra. The toolbar's save action returns the first marked entry as the "bean" extra
 * with result code 111, or shows a toast if none is marked.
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

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MultipleChoiceAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选项列表，保存时返回第一个选中项
 */
public class MultipleChoiceActivity extends BaseTransparentActivity {
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.title)
    TextView title;
    private MultipleChoiceAdapter multipleChoiceAdapter;
    /**
     * Created once and shared with the adapter by reference, so items added here appear after
     * notifyDataSetChanged without building a new adapter.
     */
    List<OptionsBean.DataBean> data = new ArrayList<>();
    private String type;

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Defaults to an empty string so the equals checks in initData cannot hit null. An unknown
        // type matches no branch and leaves the list empty.
        type = getIntent().getExtras().getString("type", "");
        // The toolbar title is fixed; types 5, 6, T, N, M and tmb put their own heading in the
        // separate title TextView.
        initToolBar(toolBar, true, "疗效评估", "保存");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built here because initData and loadNetResult call notifyDataSetChanged
        // on it and expect it to exist.
        multipleChoiceAdapter = new MultipleChoiceAdapter(this, data);
        mRecyclerview.setAdapter(multipleChoiceAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Types 1, 3, 5, 6, T, N and M build fixed lists locally. Types 2, 4 and tmb fetch their
        // entries over the network.
        if (type.equals("1")) {
            // The entries are created in one order but added in another, so the list shows "完全切除"
            // (id 2) first and then id 1.
            OptionsBean.DataBean dataBean2 = new OptionsBean.DataBean();
            dataBean2.setName("未完全切除");
            dataBean2.setId(1);
            OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
            dataBean.setName("完全切除");
            dataBean.setId(2);
            data.add(dataBean);
            data.add(dataBean2);
            setSelect();
            multipleChoiceAdapter.notifyDataSetChanged();

        }else if (type.equals("2")) {
            requestNetGet(Httpurl.EMR.Options+"effect","effect");

        }else if (type.equals("3")) {
            // Display order here is ids 2, 3, 1, so ids do not follow list position.
            OptionsBean.DataBean dataBean2 = new OptionsBean.DataBean();
            dataBean2.setName("术前");
            dataBean2.setId(2);
            OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
            dataBean.setName("术后");
            dataBean.setId(3);
            OptionsBean.DataBean dataBean3 = new OptionsBean.DataBean();
            dataBean3.setName("未手术");
            dataBean3.setId(1);
            data.add(dataBean2);
            data.add(dataBean);
            data.add(dataBean3);
            setSelect();
            multipleChoiceAdapter.notifyDataSetChanged();

        }else if (type.equals("4")) {
            // The id extra defaults to 0 and becomes a path segment; for example, id 12 requests
            // geneList + "/12".
            int id=getIntent().getExtras().getInt("id",0);
            requestNetGet(Httpurl.EMR.geneList+"/"+id,"effect");

        }else if(type.equals("5")){
            // Types 5 and 6 each offer four entries with ids 1 to 4 in display order, and the last
            // entry is "其他".
            title.setText("PD-L1检测结果");
            OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
            dataBean.setName("阳性（1%与50%之间）");
            dataBean.setId(1);
            OptionsBean.DataBean dataBean2 = new OptionsBean.DataBean();
            dataBean2.setName("强阳性（≥50%）");
            dataBean2.setId(2);
            OptionsBean.DataBean dataBean3 = new OptionsBean.DataBean();
            dataBean3.setName("阴性（小于1%）");
            dataBean3.setId(3);
            OptionsBean.DataBean dataBean4 = new OptionsBean.DataBean();
            dataBean4.setName("其他");
            dataBean4.setId(4);
            data.add(dataBean);
            data.add(dataBean2);
            data.add(dataBean3);
            data.add(dataBean4);
            setSelect();
            multipleChoiceAdapter.notifyDataSetChanged();

        }else if(type.equals("6")){
            title.setText("MSI检测结果");
            OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
            dataBean.setName("MSS稳定型");
            dataBean.setId(1);
            OptionsBean.DataBean dataBean2 = new OptionsBean.DataBean();
            dataBean2.setName("MSI-L低频型");
            dataBean2.setId(2);
            OptionsBean.DataBean dataBean3 = new OptionsBean.DataBean();
            dataBean3.setName("MSI-H高频型");
            dataBean3.setId(3);
            OptionsBean.DataBean dataBean4 = new OptionsBean.DataBean();
            dataBean4.setName("其他");
            dataBean4.setId(4);
            data.add(dataBean);
            data.add(dataBean2);
            data.add(dataBean3);
            data.add(dataBean4);
            setSelect();
            multipleChoiceAdapter.notifyDataSetChanged();

        }else if(type.equals("T")){
            title.setText("T分期");
            setTData();
            setSelect();
            multipleChoiceAdapter.notifyDataSetChanged();

        }else if(type.equals("N")){
            title.setText("N分期");
            setNData();
            setSelect();
            multipleChoiceAdapter.notifyDataSetChanged();

        }else if(type.equals("M")){
            title.setText("M分期");
            setMData();
            setSelect();
            multipleChoiceAdapter.notifyDataSetChanged();

        }else if(type.equals("tmb")){
            // The title is set after the request is issued, and the list stays empty until the
            // reply is handled in loadNetResult.
            requestNetGet(Httpurl.EMR.Options+"tmb","effect");
            title.setText("检验检测");
        }


    }

    /**
     * Matching uses the id, not the position, so a saved choice still finds its row when display
     * order differs from id order. For example, under type N a "select" bean with id 3 marks "N1".
     * Without a "select" extra, nothing is marked.
     */
    private void setSelect() {
        if (getIntent().getExtras().getSerializable("select") != null) {
            OptionsBean.DataBean selectbean = (OptionsBean.DataBean) getIntent().getExtras().getSerializable("select");
            for (int i = 0; i < data.size(); i++) {
                if (selectbean.getId() == data.get(i).getId()) {
                    data.get(i).setSelect(true);
                }
            }

        }
    }

    /**
     * Adds Mx, M0 and M1 with ids 1 to 3 in that order.
     */
    private void setMData() {
        OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
        dataBean.setName("Mx");
        dataBean.setId(1);
        OptionsBean.DataBean dataBean2 = new OptionsBean.DataBean();
        dataBean2.setName("M0");
        dataBean2.setId(2);
        OptionsBean.DataBean dataBean3 = new OptionsBean.DataBean();
        dataBean3.setName("M1");
        dataBean3.setId(3);
        data.add(dataBean);
        data.add(dataBean2);
        data.add(dataBean3);
    }
    /**
     * Adds Nx through N3 with ids 1 to 5 in that order.
     */
    private void setNData() {
        OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
        dataBean.setName("Nx");
        dataBean.setId(1);
        OptionsBean.DataBean dataBean2 = new OptionsBean.DataBean();
        dataBean2.setName("N0");
        dataBean2.setId(2);
        OptionsBean.DataBean dataBean3 = new OptionsBean.DataBean();
        dataBean3.setName("N1");
        dataBean3.setId(3);
        OptionsBean.DataBean dataBean4 = new OptionsBean.DataBean();
        dataBean4.setName("N2");
        dataBean4.setId(4);
        OptionsBean.DataBean dataBean5 = new OptionsBean.DataBean();
        dataBean5.setName("N3");
        dataBean5.setId(5);
        data.add(dataBean);
        data.add(dataBean2);
        data.add(dataBean3);
        data.add(dataBean4);
        data.add(dataBean5);
    }

    /**
     * Adds seven T stages with ids 1 to 7, each name carrying its description after the colon.
     */
    private void setTData() {
        OptionsBean.DataBean dataBean = new OptionsBean.DataBean();
        dataBean.setName("Tx：原发肿瘤不能评价");
        dataBean.setId(1);
        OptionsBean.DataBean dataBean2 = new OptionsBean.DataBean();
        dataBean2.setName("T0：没有原发性肿瘤的证据");
        dataBean2.setId(2);
        OptionsBean.DataBean dataBean3 = new OptionsBean.DataBean();
        dataBean3.setName("Tis：原位癌");
        dataBean3.setId(3);
        OptionsBean.DataBean dataBean4 = new OptionsBean.DataBean();
        dataBean4.setName("T1：肿瘤最大直径≤3cm");
        dataBean4.setId(4);
        OptionsBean.DataBean dataBean5 = new OptionsBean.DataBean();
        dataBean5.setName("T2：肿瘤最大直径>3cm，但≤5cm");
        dataBean5.setId(5);
        OptionsBean.DataBean dataBean6 = new OptionsBean.DataBean();
        dataBean6.setName("T3：肿瘤最大直径>5cm，但≤7cm");
        dataBean6.setId(6);
        OptionsBean.DataBean dataBean7 = new OptionsBean.DataBean();
        dataBean7.setName("T4：肿瘤最大直径≥7cm");
        dataBean7.setId(7);
        data.add(dataBean);
        data.add(dataBean2);
        data.add(dataBean3);
        data.add(dataBean4);
        data.add(dataBean5);
        data.add(dataBean6);
        data.add(dataBean7);
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "effect":
                if (json != null) {
                    OptionsBean optionsBean = gson.fromJson(json, OptionsBean.class);
                    if (optionsBean.getCode() == 200) {
                        // Each successful reply appends to the list rather than replacing it.
                        // setSelect then runs over the whole list, because these entries were
                        // absent when initData ran.
                        data.addAll(optionsBean.getData());
                        setSelect();
                        multipleChoiceAdapter.notifyDataSetChanged();


                    } else {
                        // Non-200 codes pass the raw JSON to Utils.getErrorMsg and leave the list
                        // as it was.
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_multiple_choice;
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Only the first flagged entry in list order is returned, even if the adapter has flagged
        // more than one.
        OptionsBean.DataBean selectbean = null;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                selectbean = data.get(i);
                break;
            }
        }
        if (selectbean != null) {
            Intent intent = new Intent();
            // The bean is passed as a Serializable extra, the same form setSelect reads back from
            // the "select" extra.
            intent.putExtra("bean", selectbean);
            setResult(111, intent);
            finish();
        } else {
            ToastUtil.show("请至少选择一项");

        }
    }


}
