/*
 * Shows paged search results from the experience endpoint in a list that has load-more but no
 * pull-to-refresh. loadData takes the term from the "content" argument and requests page 1. search
 * replaces the term, empties the list and starts again at page 1. The load-more listener asks for
 * the next page while pages remain. Every answer comes back through loadNetResult under the
 * SearchExperience tag, which appends to dataList, switches between the list and the empty view,
 * and updates one adapter built on the first success. page, last_page and dataList are shared by
 * these callbacks and change together.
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

import com.landatec.aidu.Interface.SearchListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.SearchExperienceCircleAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.HomeSearchExperienceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchExperienceCircleFragment extends BaseFragment implements SearchListener {
        /**
         * Page of the latest request. It is raised before a load-more request and lowered again if
         * that request fails.
         */
        int page=1;
        @BindView(R.id.mRecyclerview)
        RecyclerView mRecyclerview;
        @BindView(R.id.mSmartRefreshLayout)
        SmartRefreshLayout mSmartRefreshLayout;
        @BindView(R.id.ll_none)
        LinearLayout llNone;
        private String content;
        /**
         * Items from all pages received since the last search, in the order they arrived. The
         * adapter is built over this list.
         */
        List<HomeSearchExperienceBean.DataBeanX.DataBean> dataList=new ArrayList<>();
        private SearchExperienceCircleAdapter searchExperienceCircleAdapter;
        /**
         * Page count from the latest successful answer. It is 0 until then, so a load-more pull
         * before any answer finds 1 < 0 false and marks the end.
         */
        private int last_page;

        @Override
        protected void lazyLoadData() { }

        @Override
        protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_experience_circle,null,false);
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

                                // Example: with last_page 3, a pull at page 2 requests page 3 and
                                // returns, leaving the indicator for the reply's handler to stop.
                                // A pull at page 3 stops loading and shows that there is no more
                                // data.
                                if (page<last_page){
                                        page++;
                                        // Uri.encode escapes the term, so spaces or & in it cannot
                                        // break the query string.
                                        requestNetGet(Httpurl.MAINAPI.SearchWord+"experience?word="+Uri.encode(content)+"&page="+page+"&pageSize=15","SearchExperience",false);
                                        return;
                                }
                                mSmartRefreshLayout.finishLoadMore();
                                mSmartRefreshLayout.setNoMoreData(true);
                        }
                });
        }

        @Override
        public void loadData() {
                // A missing content key gives an empty term, and the request for page 1 is still
                // sent.
                content = getArguments().getString("content","");
                requestNetGet(Httpurl.MAINAPI.SearchWord+"experience?word="+Uri.encode(content)+"&page="+page+"&pageSize=15","SearchExperience",false);
        }

        @Override
        public void search(String content) {
                // A null or empty term is ignored, and the current results stay.
                if (!TextUtils.isEmpty(content)){
                        this.content=content;
                        // Old results are cleared and the display refreshed before the request, so
                        // they do not mix with pages for the new term.
                        dataList.clear();
                        if (searchExperienceCircleAdapter!=null){
                                searchExperienceCircleAdapter.notifyDataSetChanged();
                        }
                        page=1;
                        // Turns load-more back on after an earlier pull marked the end. last_page
                        // keeps its old value until the new answer arrives.
                        mSmartRefreshLayout.setNoMoreData(false);
                        requestNetGet(Httpurl.MAINAPI.SearchWord+"experience?word="+Uri.encode(content)+"&page="+page+"&pageSize=15","SearchExperience",false);
                }
        }

        @Override
        public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
                // Other tags are ignored. A code other than 200, or a later page that failed (the
                // cached last answer, no response), leaves the list as it was, stops the
                // indicator and steps the page back.
                switch (tag){
                        case "SearchExperience":
                                // On page 1, a cached answer without a response is still shown.
                                if (json!=null && (response!=null || page==1)){
                                        HomeSearchExperienceBean circleBean = gson.fromJson(json, HomeSearchExperienceBean.class);
                                        if (circleBean.getCode()==200){
                                                last_page=circleBean.getData().getLast_page();
                                                List<HomeSearchExperienceBean.DataBeanX.DataBean> data = circleBean.getData().getData();
                                                // Appends. For page 1 the list is already empty,
                                                // because search clears it before asking.
                                                dataList.addAll(data);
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
                                // Example: a failed request for page 3 sets page back to 2, so the
                                // next pull asks for page 3 again. Page never drops below 1.
                                if (page>1){
                                        page--;
                                }
                                mSmartRefreshLayout.finishLoadMore();
                                break;
                }

        }

        /**
         * Builds the adapter over dataList and attaches it on the first successful answer. Later
         * answers only refresh it.
         */
        private void setAdapter() {
                if (searchExperienceCircleAdapter==null){
                        searchExperienceCircleAdapter=new SearchExperienceCircleAdapter(getActivity(),dataList);
                        mRecyclerview.setAdapter(searchExperienceCircleAdapter);
                }else {
                        searchExperienceCircleAdapter.notifyDataSetChanged();
                }
        }
}
