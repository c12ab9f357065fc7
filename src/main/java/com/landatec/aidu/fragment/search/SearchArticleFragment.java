/*
 * Shows paginated article search results for a keyword, in a list that grows by 15 items per page.
 * loadData reads the keyword from the fragment arguments and asks for page 1; search() clears the
 * list and the page count for a new non-empty keyword and asks again; the load-more listener asks
 * for the next page while page is below last_page. Every request is tagged "SearchArticle", and
 * loadNetResult parses the answer, appends it to dataList, toggles the empty view and refreshes
 * the adapter through setAdapter. page, last_page and dataList are shared by all of these paths,
 * so page is rolled back when an answer is rejected.
 */
package com.landatec.aidu.fragment.search;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.SearchListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.HomeSearchArticleAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.HomeSearchArticleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchArticleFragment extends BaseFragment implements SearchListener {


    @BindView(R.id.mRecyclerview)
    RecyclerView  mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    /**
     * The current keyword; Uri.encode puts it into every request URL, so spaces and non-ASCII
     * characters survive the query string.
     */
    private String content;
    /**
     * page is 1-based and already holds the requested page when the answer arrives; loadNetResult
     * relies on this to tell a first page from a later one.
     */
    int page = 1;
    List<HomeSearchArticleBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private HomeSearchArticleAdapter homeSearchArticleAdapter;
    /**
     * last_page comes from the latest accepted answer. Until then it is 0, so a load-more pull
     * before the first answer only closes the footer and sets no-more-data.
     */
    private int last_page;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_article, null, false);
    }

    @Override
    public void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Pull-to-refresh is off; only load-more at the bottom of the list is used.
        mSmartRefreshLayout.setEnableRefresh(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Example: with last_page 3, pulls made on pages 1 and 2 request pages 2 and 3; a
                // pull on page 3 closes the footer and shows no more data.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.MAINAPI.SearchWord+"articles?word="+ Uri.encode(content)+"&page="+page+"&pageSize=15", "SearchArticle", false);
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.setNoMoreData(true);
                }

            }
        });
    }

    @Override
    public void loadData() {
        // A missing argument gives an empty keyword, which is still sent as a request.
        content = getArguments().getString("content", "");
        requestNetGet(Httpurl.MAINAPI.SearchWord+"articles?word="+ Uri.encode(content)+"&page="+page+"&pageSize=15", "SearchArticle", false);
    }

    @Override
    protected void lazyLoadData() {

    }
    @Override
    public void search(String content) {
        // Empty keywords are ignored, so the results for the last non-empty keyword stay shown.
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
                // The list is cleared and the adapter notified before the request, so old results
                // disappear at once instead of merging with the new answer.
                dataList.clear();
                if (homeSearchArticleAdapter != null) {
                    homeSearchArticleAdapter.notifyDataSetChanged();
                }
                page =1;
                // Resets no-more-data, so load-more works again after an earlier keyword reached
                // its last page.
                mSmartRefreshLayout.setNoMoreData(false);
                requestNetGet(Httpurl.MAINAPI.SearchWord+"articles?word="+ Uri.encode(content)+"&page="+page+"&pageSize=15", "SearchArticle", false);
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);

        switch (tag) {
            case "SearchArticle":
                // A later page that failed comes back as the cached last answer (no response).
                if (json != null && (response != null || page == 1)) {
                    HomeSearchArticleBean baseResponse = gson.fromJson(json, HomeSearchArticleBean.class);
                    // Any code other than 200 falls through to the page rollback below, the same
                    // as a missing or rejected json.
                    if (baseResponse.getCode() == 200) {
                        last_page = baseResponse.getData().getLast_page();
                        List<HomeSearchArticleBean.DataBeanX.DataBean> list = baseResponse.getData().getData();
                        // Appends instead of replacing: page 1 starts from the list that search()
                        // cleared, and later pages extend it.
                        dataList.addAll(list);
                        // Visibility depends on the whole accumulated list, so an empty later page
                        // never brings up the empty view.
                        if (dataList.size() > 0) {
                            llNone.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                        }
                        mSmartRefreshLayout.finishLoadMore();
                        // This break skips the rollback below for an accepted page.
                        setAdapter();
                        break;
                    }

                }
                // A failed page closes the footer and is asked for again on the next pull.
                if (page > 1) {
                    page--;
                }
                mSmartRefreshLayout.finishLoadMore();
                break;
            default:
                break;
        }

    }

    /**
     * The adapter is built once on dataList and afterwards only notified, so dataList must stay
     * the same list object; assigning a new list would leave the adapter showing the old one.
     */
    private void setAdapter() {
        if(homeSearchArticleAdapter==null){
            homeSearchArticleAdapter = new HomeSearchArticleAdapter(getActivity(), dataList);
            mRecyclerview.setAdapter(homeSearchArticleAdapter);
        }else{
            homeSearchArticleAdapter.notifyDataSetChanged();

        }

    }


}
