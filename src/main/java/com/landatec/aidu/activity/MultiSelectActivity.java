/*
 * Shows a list of server-supplied options for one category and returns every selected entry as
 * JSON. initView reads the "title" and "type" extras, and initData requests the Options URL with
 * the type appended, using the tag "Options". loadNetResult parses the reply and installs the
 * adapter on the list. The toolbar's save action gathers entries whose select flag is set and
 * finishes with result code 111 and a "json" extra. A separate result path, request code 1001,
 * adds a chosen child item and marks its parent row selected.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.MultiSelectAdapter;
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
 * 多选列表，保存时以 json 返回所有选中项
 */
public class MultiSelectActivity extends BaseTransparentActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;   @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private MultiSelectAdapter multiSelectAdapter;
    /**
     * Stays null until a successful "Options" response arrives, and the adapter is given this same
     * list.
     */
    private List<OptionsBean.DataBean> data;
    /**
     * Child entries returned through onActivityResult collect here.
     */
    private List<OptionsBean.ChildrenBean> childList = new ArrayList<>();
    private String type;

    @Override
    public void initListener() {


    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // getExtras() must be non-null here; the title falls back to an empty string, but type has
        // no default.
        String title = getIntent().getExtras().getString("title", "");
        type = getIntent().getExtras().getString("type");

        initToolBar(toolBar, true, title, "保存");

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // The type string is appended directly to the Options URL, and the reply comes back
        // through loadNetResult under the "Options" tag.
        requestNetGet(Httpurl.EMR.Options+type, "Options");

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "Options":
                // A null body leaves data and the adapter unset, so the list stays empty.
                if (json != null) {
                    OptionsBean optionsBean = gson.fromJson(json, OptionsBean.class);
                    // Any code other than 200 hands the raw JSON to Utils.getErrorMsg instead of
                    // filling the list.
                    if (optionsBean.getCode() == 200) {
                        data = optionsBean.getData();
                        multiSelectAdapter = new MultiSelectAdapter(this, data);
                        mRecyclerview.setAdapter(multiSelectAdapter);
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_multi_select;
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        List<OptionsBean.DataBean> selectData=new ArrayList<>();
        // The null check lets save run before the response has arrived; in that case nothing is
        // selected and the toast is shown.
        for (int i = 0; data != null && i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                selectData.add(data.get(i));
            }
        }
        if(selectData.size()>0){
            // Each selected DataBean is serialized whole, in list order, into one JSON array
            // string.
            String json=gson.toJson(selectData);
            Intent intent=new Intent();
            intent.putExtra("json",json);
            // Result code 111 is the success code the caller checks; MultipleChoiceActivity uses
            // the same value.
            setResult(111,intent);
            finish();
        }else{
            ToastUtil.show("请至少选择一项");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Intent parameter shadows the field, so the list is reached as this.data. The child's
        // getParent_position is used as an index into that list, and then its row is flagged
        // selected.
        if (requestCode == 1001 && resultCode == 111) {
            OptionsBean.ChildrenBean childbean = (OptionsBean.ChildrenBean) data.getSerializableExtra("bean");
            childList.add(childbean);
            this.data.get(childbean.getParent_position()).setSelect(true);
            multiSelectAdapter.notifyDataSetChanged();

        }
    }
}
