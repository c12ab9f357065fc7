/*
 * Shows a two-column grid of live entries for one tag. loadData requests the live home page with
 * the "type" argument as the tag, and loadNetResult parses the "liveVideo" response, appends its
 * live items to dataList and hands that list to PreviousLiveAdapter. The adapter is created on the
 * first result and only notified on later ones.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.PreviousLiveAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.LiveHomePageBean;
import com.landatec.aidu.utils.Utils;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LiveTabFragment extends BaseFragment {

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    /**
     * Created on the first result and reused afterwards, so later results only trigger
     * notifyDataSetChanged.
     */
    private PreviousLiveAdapter previousLiveAdapter;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_live_tab,null,false);
    }

    @Override
    public void initView(View contentView) {
        ButterKnife.bind(this,contentView);
        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(),2));


    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // getArguments() has to be non-null here; the value becomes the tag query parameter, so
        // "x" gives "?pageSize=10000&tag=x".
        String type = getArguments().getString("type", "");
        // A single page of up to 10000 items is requested, so no paging happens in this fragment.
        requestNetGet(Httpurl.LIVE.LiveHomePage+"?pageSize=10000"+"&tag="+type,"liveVideo");
    }

    private LiveHomePageBean liveHomePageBean;

    @Override
    protected void lazyLoadData() {

    }
    List<LiveHomePageBean.DataBeanX.LivesBean.DataBean> dataList=new ArrayList<>();

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag){
            case "liveVideo":
                if (json!=null){
                    liveHomePageBean = gson.fromJson(json, LiveHomePageBean.class);
                    if (liveHomePageBean.getCode() == 200) {
                        LiveHomePageBean.DataBeanX.LivesBean livesBean = liveHomePageBean.getData().getLives();
                        // Items are appended and dataList is never cleared, so each successful
                        // response adds to what is already listed.
                        dataList.addAll(livesBean.getData());
                    } else {
                        Utils.getErrorMsg(json);
                    }
                    // Runs whether or not the code was 200, so the adapter is created even after
                    // an error response.
                    setVideoAdapter();

                }
                break;
        }
    }
    private void setVideoAdapter() {
        if (previousLiveAdapter==null){
            previousLiveAdapter = new PreviousLiveAdapter(getActivity(),dataList);
            mRecyclerview.setAdapter(previousLiveAdapter);
        }else {
            previousLiveAdapter.notifyDataSetChanged();
        }
    }

}
