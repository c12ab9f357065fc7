/*
 * Shows the server's side-effect options as a grouped list, with the caller's earlier picks
 * already checked, and returns the checked items as JSON. initData reads an optional "selectList"
 * extra and starts the request tagged "Options". loadNetResult parses the reply into data, marks
 * each child whose id matches a prior pick, and hands data to SideeffectAdapter. The toolbar's
 * save action walks data, collects the checked children into childList and, if there are any,
 * finishes with result code 111 and a "json" extra.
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

import com.alibaba.fastjson.JSONArray;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.SideeffectAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.OptionsBean;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SideeffectsActivity extends BaseTransparentActivity {
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Only onToolExecute fills this list, from the checked children of data.
     */
    List<OptionsBean.ChildrenBean> childList = new ArrayList<>();
    /**
     * Holds the option groups from the server. It stays empty until the "Options" reply arrives,
     * so saving before then only shows the toast.
     */
    private List<OptionsBean.DataBean> data = new ArrayList<>();
    /**
     * Holds the items picked earlier, parsed from the "selectList" extra. It stays an empty list
     * when that extra is absent.
     */
    private List<OptionsBean.ChildrenBean> selectList = new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.activity_sideeffects;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar(toolBar, true, "副作用记录", "保存");
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // The launching intent must carry extras; only the "selectList" string within them is
        // optional.
        if (getIntent().getExtras().getString("selectList") != null) {
            selectList = JSONArray.parseArray(getIntent().getExtras().getString("selectList"), OptionsBean.ChildrenBean.class);
        }
        // The URL is the EMR options path with "sideEffects" appended, and the reply comes back
        // through loadNetResult under the tag "Options".
        requestNetGet(Httpurl.EMR.Options + "sideEffects", "Options");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);

        switch (tag) {
            case "Options":
                // A null result skips all of this, so the recycler view never gets an adapter.
                if (result != null) {
                    OptionsBean bean = gson.fromJson(result, OptionsBean.class);
                    if (bean.getCode() == 200) {
                        data = bean.getData();

                        /*初始化数据*/
                        for (int i = 0; i < selectList.size(); i++) {
                            for (int j = 0; j < data.size(); j++) {
                                for (int h = 0; h < data.get(j).getChildren().size(); h++) {
                                    if (selectList.get(i).getId() == data.get(j).getChildren().get(h).getId()) {
                                        data.get(j).getChildren().get(h).setSelect(true);
                                        data.get(j).setSelect(false);
                                        break;//选中了就不用进行对比了。
                                    }
                                }
                            }
                        }

                        // The adapter is created only after marking, so the first draw already
                        // shows the restored checks.
                        mRecyclerview.setAdapter(new SideeffectAdapter(this, data));
                    } else {
                        Utils.getErrorMsg(result);
                    }
                }
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getChildren().size(); j++) {
                // Every child, checked or not, gets its group's name as parent_name before
                // filtering, so each returned JSON item carries its group.
                data.get(i).getChildren().get(j).setParent_name(data.get(i).getName());//附带上一个 目录字段

                if (data.get(i).getChildren().get(j).isSelect()) {
                    childList.add(data.get(i).getChildren().get(j));
                }
            }
        }

        // With nothing checked, the screen stays open and a toast asks for at least one choice.
        // Otherwise the caller receives code 111 with the list under "json".
        if (childList.size() > 0) {
            String json = gson.toJson(childList);

            Intent intent = new Intent();
            intent.putExtra("json", json);
            setResult(111, intent);

            finish();
        } else {
            ToastUtil.show("请至少选择一项");

        }

    }


}
