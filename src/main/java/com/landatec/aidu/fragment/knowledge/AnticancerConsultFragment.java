/*
 * Pages module 1 knowledge articles into an XRecyclerView that has pull refresh turned off and
 * supports only load-more. loadData requests the current page, and each load-more scroll advances
 * page while it is still below last_page. loadNetResult parses the reply, either replacing or
 * appending to dataList, and setAdapter then shows it. page, isLoadMore and last_page are the
 * state shared between the scroll listener and the result handler; a failed load-more moves page
 * back so the next scroll asks for the same page again.
 */
package com.landatec.aidu.fragment.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.KnowledgeArticleAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.KnowledgeArticleBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AnticancerConsultFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    private KnowledgeArticleAdapter knowledgeArticleAdapter;

    int page = 1;
    /**
     * Set true on the first load-more and never cleared in this class, so from then on every
     * successful reply is appended instead of replacing the list.
     */
    boolean isLoadMore = false;
    /**
     * Holds 0 until the first good reply arrives, so a load-more before then finds 1 < 0 false and
     * shows the no-more footer.
     */
    private int last_page;


    List<KnowledgeArticleBean.DataBeanXX.DataBeanX.DataBean> dataList = new ArrayList<>();


    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_anticancer_consult, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3, scrolling from page 1 requests page 2 and then page
                // 3; the next scroll, at page 3, stops loading and marks the list as having no
                // more.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.Knowledge.KnowledgeArticle + "module=1&page=" + page, "KnowledgeArticle");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        requestNetGet(Httpurl.Knowledge.KnowledgeArticle + "module=1&page=" + page, "KnowledgeArticle");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "KnowledgeArticle":
                if (json != null) {
                    KnowledgeArticleBean bean = gson.fromJson(json, KnowledgeArticleBean.class);
                    if (bean.getCode() == 200) {
                        last_page = bean.getData().getData().getLast_page();
                        List<KnowledgeArticleBean.DataBeanXX.DataBeanX.DataBean> data = bean.getData().getData().getData();
                        if (isLoadMore) {
                            dataList.addAll(data);
                            // Only the append path stops the footer spinner, because the first
                            // load comes from loadData and not from a load-more.
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                        }
                    } else {
                        // A non-200 code still reaches setAdapter, so the adapter is built even
                        // when the first page fails, over an empty list.
                        Utils.getErrorMsg(json);
                        loadMoreFailed();
                    }
                    setAdapter();
                } else {
                    // A null body leaves the list unchanged and skips setAdapter; only a pending
                    // load-more is undone.
                    loadMoreFailed();
                }
                break;
        }
    }


    private void loadMoreFailed() {
        // Example: if page 2 fails, page drops back to 1, so the next scroll increments it to 2
        // again and retries that page.
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        }
    }

    private void setAdapter() {
        // The adapter is created only once, over dataList; later replies only call
        // notifyDataSetChanged, which redraws every row.
        if (knowledgeArticleAdapter == null) {
            knowledgeArticleAdapter = new KnowledgeArticleAdapter(getActivity(), dataList,"");
            mRecyclerview.setAdapter(knowledgeArticleAdapter);
        } else {
            knowledgeArticleAdapter.notifyDataSetChanged();
        }
    }
}
