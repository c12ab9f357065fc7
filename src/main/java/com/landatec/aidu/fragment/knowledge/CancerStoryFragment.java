package com.landatec.aidu.fragment.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.knowledge.CancerStoryAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.KnowledgeArticleBean;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CancerStoryFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    private CancerStoryAdapter cancerStoryAdapter;

    int page = 1;
    boolean isLoadMore = false;
    /**
     * Stays 0 until a good reply arrives, so an early load-more ends at once with the no-more
     * footer.
     */
    private int last_page;


    List<KnowledgeArticleBean.DataBeanXX.DataBeanX.DataBean> dataList = new ArrayList<>();


    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_cancer_story, null, false);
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
                // Example: with last_page 2, one scroll fetches page 2 and the next one marks the
                // list as having no more.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.Knowledge.KnowledgeArticle + "module=3&page=" + page, "CancerStory");
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        requestNetGet(Httpurl.Knowledge.KnowledgeArticle + "module=3&page=" + page, "CancerStory");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "CancerStory":
                if (json != null) {
                    KnowledgeArticleBean bean = gson.fromJson(json, KnowledgeArticleBean.class);
                    if (bean.getCode() == 200) {
                        last_page = bean.getData().getData().getLast_page();
                        List<KnowledgeArticleBean.DataBeanXX.DataBeanX.DataBean> data = bean.getData().getData().getData();
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            //在第3和第9位插入空的占位项
                            if (dataList.size()>1){
                                dataList.add(2,new KnowledgeArticleBean.DataBeanXX.DataBeanX.DataBean());
                            }
                            if (dataList.size()>7){
                                dataList.add(8,new KnowledgeArticleBean.DataBeanXX.DataBeanX.DataBean());
                            }
                        }
                    } else {
                        Utils.getErrorMsg(json);
                        // Non-200 replies still reach setAdapter below, so the adapter is created
                        // even if the first page fails.
                        failLoadMore();
                    }
                    setAdapter();
                } else {
                    failLoadMore();
                }
                break;
        }
    }


    private void failLoadMore() {
        // Only a pending load-more is undone: page goes from, say, 3 back to 2, so the next scroll
        // requests page 3 again.
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        }
    }

    private void setAdapter() {
        // The adapter is built once over dataList; later replies only call notifyDataSetChanged.
        if (cancerStoryAdapter == null) {
            cancerStoryAdapter = new CancerStoryAdapter(getActivity(), dataList);
            mRecyclerview.setAdapter(cancerStoryAdapter);
        } else {
            cancerStoryAdapter.notifyDataSetChanged();
        }
    }
}
