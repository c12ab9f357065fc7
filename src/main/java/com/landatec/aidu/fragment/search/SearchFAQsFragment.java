/*
 * Lists paged paid-question search results with load-more but no pull-to-refresh, and offers a
 * publish row that opens the question form. loadData requests page 1 for the "content" argument.
 * search empties the list and restarts at page 1 with a new term. The load-more listener fetches
 * the next page while page is below last_page. Answers reach loadNetResult under the
 * SearchPaidQuestion tag, which appends items, picks the list or the empty view, and refreshes the
 * single adapter. These callbacks share page, last_page and dataList.
 */
package com.landatec.aidu.fragment.search;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.Interface.SearchListener;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.PublishQuestionActivity;
import com.landatec.aidu.adapter.HomeSearchFAQAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.HomeSearchPaidQuestionBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchFAQsFragment extends BaseFragment implements SearchListener {
        @BindView(R.id.ll_publish_topic)
        LinearLayout llPublishTopic;
        @BindView(R.id.mRecyclerview)
        RecyclerView mRecyclerview;
        @BindView(R.id.mSmartRefreshLayout)
        SmartRefreshLayout mSmartRefreshLayout;
        @BindView(R.id.ll_none)
        LinearLayout llNone;
        /**
         * Items gathered from every page since the last search. The adapter is built over this
         * list.
         */
        List<HomeSearchPaidQuestionBean.DataBeanX.DataBean> dataList=new ArrayList<>();
        /**
         * Page of the latest request. It goes up before a load-more request and back down if that
         * request fails.
         */
        int page=1;
        private String content;
        private HomeSearchFAQAdapter homeSearchFAQAdapter;
        /**
         * Page count from the latest successful answer. It stays 0 until then, so an early
         * load-more pull compares 1 < 0 and marks the end.
         */
        private int last_page;

        @Override
        protected void lazyLoadData() { }

        @Override
        protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_faqs_search,null,false);

        }

        @Override
        public void initView(View rootView) {
                ButterKnife.bind(this,rootView);
                mSmartRefreshLayout.setEnableRefresh(false);
                mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        @Override
        public void initListener() {
                mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                                // Example: last_page 4 and page 1 give a request for page 2, and
                                // the indicator is left for the reply's handler to stop. At page 4
                                // the pull ends loading and shows that there is no more data.
                                if (page<last_page){
                                        page++;
                                        // The term is percent-encoded so that characters such as &
                                        // or spaces stay inside the word parameter.
                                        requestNetGet(Httpurl.MAINAPI.SearchWord+"paidQuestions?word="+Uri.encode(content)+"&page="+page+"&pageSize=15","SearchPaidQuestion",false);
                                        return;
                                }
                                mSmartRefreshLayout.finishLoadMore();
                                mSmartRefreshLayout.setNoMoreData(true);
                        }
                });
        }

        @Override
        public void loadData() {
        // A missing content key yields an empty term, and page 1 is still requested with it.
        content = getArguments().getString("content","");
        requestNetGet(Httpurl.MAINAPI.SearchWord+"paidQuestions?word="+Uri.encode(content)+"&page="+page+"&pageSize=15","SearchPaidQuestion",false);
        }

        @Override
        public void search(String content) {
                // A null or empty term leaves the current results and state untouched.
                if (!TextUtils.isEmpty(content)){
                        this.content=content;
                        page=1;
                        // Clearing before the request stops pages of the old term from mixing with
                        // the new ones. The notify empties the visible list right away.
                        dataList.clear();
                        if (homeSearchFAQAdapter!=null){
                                homeSearchFAQAdapter.notifyDataSetChanged();
                        }
                        // Re-enables load-more if a previous pull marked the end. last_page is
                        // only replaced when the new answer arrives.
                        mSmartRefreshLayout.setNoMoreData(false);
                        requestNetGet(Httpurl.MAINAPI.SearchWord+"paidQuestions?word="+Uri.encode(content)+"&page="+page+"&pageSize=15","SearchPaidQuestion",false);
                }
        }

        @Override
        public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
                // Only the SearchPaidQuestion tag is handled. A non-200 code, or a later page that
                // failed (the cached last answer, no response), leaves the list as it was, stops
                // the indicator and steps the page back.
                switch (tag){
                        case "SearchPaidQuestion":
                                // On page 1, a cached answer without a response is still accepted.
                                if (json!=null && (response!=null || page==1)){
                                        HomeSearchPaidQuestionBean homeSearchPaidQuestionBean = gson.fromJson(json, HomeSearchPaidQuestionBean.class);
                                        if (homeSearchPaidQuestionBean.getCode()==200){
                                                last_page=homeSearchPaidQuestionBean.getData().getLast_page();
                                                List<HomeSearchPaidQuestionBean.DataBeanX.DataBean> data = homeSearchPaidQuestionBean.getData().getData();
                                                // Adds to the end. After search the list is empty,
                                                // so page 1 starts fresh.
                                                dataList.addAll(data);
                                                // The empty view appears only when no item has
                                                // arrived across all pages.
                                                if (dataList.size()>0){
                                                        llNone.setVisibility(View.GONE);
                                                        mRecyclerview.setVisibility(View.VISIBLE);
                                                }else {
                                                        llNone.setVisibility(View.VISIBLE);
                                                        mRecyclerview.setVisibility(View.GONE);
                                                }
                                                mSmartRefreshLayout.finishLoadMore();
                                                setAdapter();
                                                // This break skips the page step-back that follows.
                                                break;
                                        }
                                }
                                // Example: if the request for page 2 fails, page returns to 1, so
                                // the next pull asks for page 2 again.
                                if (page>1){
                                        page--;
                                }
                                mSmartRefreshLayout.finishLoadMore();
                                break;
                }
        }

        /**
         * The first successful answer creates the adapter over dataList and attaches it. Later
         * answers only call notifyDataSetChanged.
         */
        private void setAdapter() {
                if (homeSearchFAQAdapter==null){
                        homeSearchFAQAdapter=new HomeSearchFAQAdapter(getActivity(),dataList);
                        mRecyclerview.setAdapter(homeSearchFAQAdapter);
                }else {
                        homeSearchFAQAdapter.notifyDataSetChanged();
                }
        }

        @OnClick(R.id.ll_publish_topic)
        public void onViewClicked() {
        // The publish screen opens only when isNotNeedLogin returns true. Otherwise this method
        // does nothing more.
        if (LoginUtils.isNotNeedLogin(getActivity())){
                ActivityUtils.jumpToActivity(getActivity(), PublishQuestionActivity.class,null);
        }
        }
}
