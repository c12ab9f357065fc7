/*
 * Shows paged search results from the answers endpoint in a list with load-more and no
 * pull-to-refresh, plus a publish row that opens the topic form. loadData requests page 1 for the
 * "content" argument. search clears the list and starts over at page 1 with the new term. The
 * load-more listener asks for the next page while page is below last_page. Replies come back
 * through loadNetResult under the SearchTopic tag, which appends items, toggles the empty view and
 * refreshes one adapter. page, last_page and dataList are shared by these callbacks.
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
import com.landatec.aidu.activity.PublishTopicActivity;
import com.landatec.aidu.adapter.HomeSearchTopicAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.HomeSearchTopic;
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

public class SearchTopicFragment extends BaseFragment implements SearchListener {
        @BindView(R.id.ll_publish_topic)
        LinearLayout llPublishTopic;
        @BindView(R.id.mRecyclerview)
        RecyclerView mRecyclerview;
        @BindView(R.id.mSmartRefreshLayout)
        SmartRefreshLayout mSmartRefreshLayout;
        @BindView(R.id.ll_none)
        LinearLayout llNone;
        private String content;
        private HomeSearchTopicAdapter homeSearchTopicAdapter;
        /**
         * Items from every page received since the last search. The adapter is created over this
         * list.
         */
        List<HomeSearchTopic.DataBeanX.DataBean> dataList=new ArrayList<>();
        /**
         * Page of the latest request. It is raised before a load-more request and lowered if that
         * request fails.
         */
        int page=1;
        /**
         * Starts at 1, so a load-more pull before the first answer compares 1 < 1, stops loading
         * and marks that there is no more data.
         */
        private int last_page=1;
        @Override
        protected void lazyLoadData() { }

        @Override
        protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_topic_search,null,false);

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

                                // Example: with last_page 2, a pull at page 1 requests page 2 and
                                // returns early, leaving the indicator for the reply's handler.
                                // The next pull stops loading and shows the end.
                                if (page<last_page){
                                        page++;
                                        // Uri.encode keeps spaces and & in the term from breaking
                                        // the query string.
                                        requestNetGet(Httpurl.MAINAPI.SearchWord+"answers?word="+Uri.encode(content)+"&page="+page+"&pageSize=15","SearchTopic",false);
                                        return;
                                }
                                mSmartRefreshLayout.finishLoadMore();
                                mSmartRefreshLayout.setNoMoreData(true);
                        }
                });
        }

        @Override
        public void loadData() {
                // Without a content key the term is empty, and page 1 is still requested with it.
                content = getArguments().getString("content","");
                requestNetGet(Httpurl.MAINAPI.SearchWord+"answers?word="+Uri.encode(content)+"&page="+page+"&pageSize=15","SearchTopic",false);

        }

        @OnClick(R.id.ll_publish_topic)
        public void onViewClicked() {
        // The publish screen opens only if isNotNeedLogin returns true. Otherwise nothing further
        // happens here.
        if (LoginUtils.isNotNeedLogin(getActivity())){
                ActivityUtils.jumpToActivity(getActivity(), PublishTopicActivity.class,null);
        }
        }

        @Override
        public void search(String content) {
                // A null or empty term is ignored, and the shown results stay.
                if (!TextUtils.isEmpty(content)){
                this.content=content;
                // The old results go before the request, so pages of two terms never mix in
                // dataList.
                dataList.clear();
                if (homeSearchTopicAdapter!=null){
                        homeSearchTopicAdapter.notifyDataSetChanged();
                }
                page=1;
                // Turns load-more back on after an earlier pull marked the end. last_page changes
                // only when the new answer arrives.
                mSmartRefreshLayout.setNoMoreData(false);
                requestNetGet(Httpurl.MAINAPI.SearchWord+"answers?word="+Uri.encode(content)+"&page="+page+"&pageSize=15","SearchTopic",false);
                }
        }

        @Override
        public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
                // Only the SearchTopic tag is handled. A code other than 200, or a later page that
                // failed (the cached last answer, no response), leaves the list as it was, stops
                // the indicator and steps the page back.
                switch (tag){
                        case "SearchTopic":
                                // On page 1, a cached answer with no response is still used.
                                if (json!=null && (response!=null || page==1)){
                                        HomeSearchTopic homeSearchTopic = gson.fromJson(json, HomeSearchTopic.class);
                                        if (homeSearchTopic.getCode()==200){
                                                last_page=homeSearchTopic.getData().getLast_page();
                                                List<HomeSearchTopic.DataBeanX.DataBean> data = homeSearchTopic.getData().getData();

                                                // Appends. After search the list starts empty, so
                                                // page 1 replaces nothing.
                                                dataList.addAll(data);
                                                // The empty view shows only when no items have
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
                                                // This break skips the page step-back below.
                                                break;
                                        }
                                }
                                // Example: a failed request for page 3 moves page back to 2, so
                                // the next pull retries page 3. Page stays at 1 or above.
                                if (page>1){
                                        page--;
                                }
                                mSmartRefreshLayout.finishLoadMore();
                                break;
                }
        }

        /**
         * The adapter is created and attached on the first successful answer. Later answers just
         * refresh it.
         */
        private void setAdapter() {
                if (homeSearchTopicAdapter==null){
                        homeSearchTopicAdapter=new HomeSearchTopicAdapter(getActivity(),dataList);
                        mRecyclerview.setAdapter(homeSearchTopicAdapter);
                }else {
                        homeSearchTopicAdapter.notifyDataSetChanged();
                }
        }
}
