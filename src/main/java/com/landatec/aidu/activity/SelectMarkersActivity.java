/*
 * Shows a list of markers fetched from the server and lets the toolbar action open the record
 * screen. initView binds the views and gives the recycler view an adapter over the data list.
 * initData sends a GET request tagged "markersList". loadNetResult then appends the parsed entries
 * to that same list and refreshes the adapter, so it depends on the adapter that initView creates.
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
import com.landatec.aidu.adapter.SelectMarkersAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.MarkersListBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectMarkersActivity extends BaseTransparentActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private SelectMarkersAdapter selectMarkersAdapter;
    private String type;
    /**
     * The same list instance goes to the adapter in initView; loadNetResult appends to it and
     * calls notifyDataSetChanged rather than building a new adapter.
     */
    List<MarkersListBean.DataBean> data = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_multiple_choice;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        initToolBar(toolBar, true, "标志物", "记录");

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        selectMarkersAdapter = new SelectMarkersAdapter(this, data);
        mRecyclerview.setAdapter(selectMarkersAdapter);

        ActivityUtils.add(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The reply comes back through loadNetResult with the tag "markersList".
        requestNetGet(Httpurl.EMR.markersList,"markersList");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag){
            case "markersList":
                // A null result leaves the list unchanged; only a body whose code is 200 adds
                // entries, and any other code passes the raw result to Utils.getErrorMsg.
                if (result != null){
                    MarkersListBean markersListBean = gson.fromJson(result, MarkersListBean.class);
                    if (markersListBean.getCode() == 200){
                        // The entries are appended, not replaced, so a second reply under this tag
                        // would add its entries after the first ones.
                        data.addAll(markersListBean.getData());
                        selectMarkersAdapter.notifyDataSetChanged();
                    }else{
                        Utils.getErrorMsg(result);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        // The screen closes after the base class has handled the back press.
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        Intent intent = new Intent(this, MediniceRecordActivity.class);
        // Passes type 4 as an extra; FLAG_ACTIVITY_FORWARD_RESULT hands this activity's pending
        // result target to the record screen, so a result set there goes to whoever started this
        // one.
        intent.putExtra("type", 4);
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
    }

}
