/*
 * Shows a user's professional answers as a list, loaded page by page. loadData reads the userId
 * argument and requests the first page. The load-more listener advances page until it reaches
 * last_pages. loadNetResult parses each 'userTopic' response into dataList, which the RecyclerView
 * adapter displays. page, last_pages and isLoadMore are shared by the listener and the response
 * handler: a page number is committed before its request, and onLoadMoreFailed steps it back when
 * that request fails.
 */
package com.landatec.aidu.fragment.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.DynamicDoctorAnswerAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.AnswerQuestionBean;
import com.landatec.aidu.bean.DynamicCommonBean;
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

public class DynamicDoctorAnswerFragment extends BaseFragment {
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Highest page number reported by the server. It starts at 1, so a load-more before any
     * response fails the page < last_pages check and marks the list as having no more data.
     */
    private int last_pages = 1;
    private int page = 1;
    /**
     * Chooses between appending and replacing in loadNetResult, and decides whether a failure
     * rolls page back; the load-more listener sets it to true.
     */
    private boolean isLoadMore = false;
    /**
     * The adapter is handed this list by reference, so this class changes it in place and then
     * notifies the adapter rather than reassigning it.
     */
    List<AnswerQuestionBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private String userId;
    private DynamicDoctorAnswerAdapter dynamicDoctorAnswerAdapter;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dynamic_common, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Example: with last_pages = 3, pages 2 and 3 are requested in turn; at page 3 the
                // check fails and the footer shows no more data instead of asking for page 4.
                if (page < last_pages) {
                    // page is incremented before the request because requestData builds the URL
                    // from it.
                    page++;
                    requestData();
                } else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadData() {
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle; a missing userId becomes an empty string.
        userId = getArguments().getString("userId", "");
        requestData();
    }

    private void requestData() {
        // The reply comes back to loadNetResult under the 'userTopic' tag. For userId 42 and page
        // 2, peopleHomepage + "42" is followed by "?module=professional_answers&page=2".
        requestNetGet(Httpurl.USERAPI.peopleHomepage + userId + "?module=professional_answers" + "&page=" + page, "userTopic");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "userTopic":
                // A null body is treated as a failed request and only triggers the load-more
                // rollback.
                if (json != null) {
                    DynamicCommonBean bean = gson.fromJson(json, DynamicCommonBean.class);
                    if (bean.getCode() == 200) {
                        // The inner payload of the shared DynamicCommonBean wrapper is written
                        // back to JSON so that it can be parsed again as the answer-specific page
                        // type.
                        String data = gson.toJson(bean.getData().getData());
                        JSONObject dataobj;
                        try {
                            // If the serialized payload is not a JSON object, this throws
                            // JSONException, and the catch routes it to onLoadMoreFailed without
                            // touching dataList.
                            dataobj = new JSONObject(data);
                            JSONObject data1 = dataobj.optJSONObject("data");
                            AnswerQuestionBean.DataBeanX answerQuestionBean = gson.fromJson(gson.toJson(bean.getData().getData()), AnswerQuestionBean.DataBeanX.class);
                            // Updated on every successful response so that the next load-more
                            // compares against the latest page count.
                            last_pages = answerQuestionBean.getLast_page();
                            List<AnswerQuestionBean.DataBeanX.DataBean> answerList = answerQuestionBean.getData();
                            // A load-more appends the new page and closes the footer; otherwise
                            // the page replaces the list and the refresh state is finished.
                            if (isLoadMore) {
                                dataList.addAll(answerList);
                                mSmartRefreshLayout.finishLoadMore();
                            } else {
                                dataList.clear();
                                dataList.addAll(answerList);
                                mSmartRefreshLayout.finishRefresh();
                            }
                            // The message view and the list swap visibility according to whether
                            // dataList ended up empty.
                            if (dataList.size() > 0) {
                                tvMsg.setVisibility(View.GONE);
                                mRecyclerview.setVisibility(View.VISIBLE);
                            } else {
                                tvMsg.setText("暂无回答");
                                tvMsg.setVisibility(View.VISIBLE);
                                mRecyclerview.setVisibility(View.GONE);
                            }
                            // Runs after dataList is updated, so both a new adapter and
                            // notifyDataSetChanged see the new rows.
                            setAdapter();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            onLoadMoreFailed();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                        onLoadMoreFailed();
                    }

                } else {
                    onLoadMoreFailed();
                }
                break;

        }
    }

    /**
     * Only acts for load-more failures: a failed first load leaves page and the layout state
     * unchanged, and the page > 1 guard keeps page from going below 1. Example: a failed request
     * for page 2 sets page back to 1.
     */
    private void onLoadMoreFailed() {
        // Steps back to the page that failed so the next load-more asks for it again.
        if (isLoadMore && page > 1) {
            page--;
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The first call creates the adapter over dataList; later calls only notify it, because the
     * adapter already holds the same list that was changed in place.
     */
    private void setAdapter() {
        if (dynamicDoctorAnswerAdapter == null) {
            dynamicDoctorAnswerAdapter = new DynamicDoctorAnswerAdapter(getActivity(), dataList);
            mRecyclerview.setAdapter(dynamicDoctorAnswerAdapter);
        }else {
            dynamicDoctorAnswerAdapter.notifyDataSetChanged();
        }

    }

}
