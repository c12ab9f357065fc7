/*
 * Shows one user's topic list from the homepage endpoint with the answers module, paged by
 * load-more only. loadData reads the permission and userId arguments; with permission 0 it shows a
 * message and stops, otherwise requestData fetches the current page. loadNetResult parses the
 * reply, stores the last page number, appends to or replaces the shared dataList, toggles the
 * empty message and hands the list to the adapter. failLoadMore rolls the page back when a
 * load-more reply fails, and the load-more listener asks for another page only while page is below
 * last_pages.
 */
package com.landatec.aidu.fragment.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.DynamicTopicAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.DynamicCommonBean;
import com.landatec.aidu.bean.HomePageTopicBean;
import com.landatec.aidu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicTopicFragment extends BaseFragment {

    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Highest page the server reports; starting at 1 means a load-more before any reply finds page
     * 1 not below it and marks no more data.
     */
    private int last_pages = 1;
    private DynamicTopicAdapter dynamicTopicAdapter;
    /**
     * Page number sent in the next request; raised by load-more and lowered again by failLoadMore
     * so a failed page is asked for again.
     */
    private int page = 1;
    /**
     * Set by the load-more listener; while true, replies are appended to dataList and failures
     * roll back page.
     */
    private boolean isLoadMore = false;
    /**
     * The adapter keeps this same list instance, so it is only cleared and refilled in place,
     * never reassigned, which lets notifyDataSetChanged show the new rows.
     */
    List<HomePageTopicBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private String userId;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dynamic_common, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Example: with last_pages 3, successive load-mores request pages 2 and 3; the
                // next one finds 3 not below 3 and sets the no-more-data state without a request.
                if (page < last_pages) {
                    page++;
                    requestData();
                } else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Both arguments fall back when absent: permission to 0, which hides the list, and userId
        // to an empty string, which is then put into the URL as is.
        int permission = getArguments().getInt("permission",0);
        userId = getArguments().getString("userId", "");
        if (permission == 0) {
            tvMsg.setText("没有开放权限");
            tvMsg.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
            return;
        }
        requestData();
    }

    @Override
    protected void lazyLoadData() {

    }

    private void requestData() {
        // For page 2 the URL is the homepage base, then userId, then ?module=answers&page=2; the
        // tag routes the reply to the userTopic case.
        requestNetGet(Httpurl.USERAPI.peopleHomepage + userId +
                "?module=answers" + "&page=" + page, "userTopic");
    }

    /**
     * Only "userTopic" responses are handled.
     */
    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "userTopic":
                if (json != null) {
                    DynamicCommonBean dynamicCommonBean = gson.fromJson(json, DynamicCommonBean.class);
                    if (dynamicCommonBean.getCode() == 200) {
                        // The inner payload is serialized back to JSON so its data object can be
                        // read with org.json and parsed as the HomePageTopicBean page type.
                        String tempData = gson.toJson(dynamicCommonBean.getData().getData());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(tempData);
                            JSONObject dataObj = jsonObject.optJSONObject("data");
                            HomePageTopicBean.DataBeanX homePageTopicBean = gson.fromJson(dataObj.toString(), HomePageTopicBean.DataBeanX.class);
                            last_pages = homePageTopicBean.getLast_page();
                            List<HomePageTopicBean.DataBeanX.DataBean> topicDataList = homePageTopicBean.getData();
                            if (isLoadMore) {
                                dataList.addAll(topicDataList);
                                mSmartRefreshLayout.finishLoadMore();
                            } else {
                                dataList.clear();
                                dataList.addAll(topicDataList);
                                mSmartRefreshLayout.finishRefresh();
                            }

                            // The check runs on the merged list, so an empty load-more page keeps
                            // the rows already shown.
                            if (dataList.size() > 0) {
                                tvMsg.setVisibility(View.GONE);
                                mRecyclerview.setVisibility(View.VISIBLE);
                            } else {
                                tvMsg.setText("暂无话题");
                                tvMsg.setVisibility(View.VISIBLE);
                                mRecyclerview.setVisibility(View.GONE);
                            }

                            setAdapter();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            failLoadMore();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                        failLoadMore();
                    }
                } else {
                    failLoadMore();
                }
                break;

        }
    }

    /**
     * Undoes the page increment of a failed load-more and stops its footer animation; for a
     * request that is not a load-more it changes nothing.
     */
    private void failLoadMore() {
        if (isLoadMore) {
            page--;
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    private void setAdapter() {
        if (dynamicTopicAdapter == null) {
            dynamicTopicAdapter = new DynamicTopicAdapter(getActivity(), dataList);
            mRecyclerview.setAdapter(dynamicTopicAdapter);
        } else {
            dynamicTopicAdapter.notifyDataSetChanged();
        }
    }
}
