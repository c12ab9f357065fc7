/*
 * Shows paged search results for the wall-bulletin feed in a list, with an empty-state view when
 * nothing matches. loadData fetches page 1 for the query passed in the fragment arguments, search
 * restarts from page 1 for a new word, and pulling up at the list end fetches the next page. Each
 * request is tagged "SearchMedia", and its reply arrives in loadNetResult, which appends to
 * dataList. The adapter shares dataList, so one list serves every page, while page, last_page and
 * content are state shared by these paths.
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
import com.landatec.aidu.adapter.HomeSearchWallBulletinAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.HomeSearchWallBulletin;
import com.landatec.aidu.utils.MediaPlayerUtils;
import com.landatec.aidu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchWallBulletinFragment extends BaseFragment implements SearchListener {
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    private HomeSearchWallBulletinAdapter homeSearchWallBulletinAdapter;
    private String content;
    /**
     * 1-based number of the page last requested; loadNetResult steps it back when that request
     * fails.
     */
    int page = 1;
    /**
     * Total page count from the latest successful reply; it stays 0 until then, so a load-more
     * pull before any reply ends with no more data.
     */
    private int last_page;
    /**
     * Backing list of the adapter, so it is cleared and appended in place rather than replaced.
     */
    List<HomeSearchWallBulletin.DataBeanX.DataBean> dataList = new ArrayList<>();
    private MediaPlayerUtils mediaPlayerUtils;



    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_wall_bulletin, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // Only load-more is used; a new query goes through search instead of pull-to-refresh.
        mSmartRefreshLayout.setEnableRefresh(false);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with last_page 3, pulls at pages 1 and 2 fetch the next page, while at
                // page 3 the footer closes and is marked as having no more data.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.MAINAPI.SearchWord+ "newsflash?word=" + Uri.encode(content)+"&page=" + page+"&pageSize=15", "SearchMedia",false);
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Needs the arguments bundle to be set; a missing key gives an empty query.
        content = getArguments().getString("content", "");
        requestNetGet(Httpurl.MAINAPI.SearchWord+ "newsflash?word=" + Uri.encode(content)+"&page=" + page+"&pageSize=15", "SearchMedia",false);
    }

    @Override
    public void search(String str) {
        // An empty word is ignored, so the current results stay on screen.
        if (!TextUtils.isEmpty(str)) {
            content = str;
            // Clearing before the request keeps old results out of the new list; the adapter is
            // told now so the screen empties at once, and the no-more-data flag is reset so
            // load-more works again.
            dataList.clear();
            if (homeSearchWallBulletinAdapter != null) {
                homeSearchWallBulletinAdapter.notifyDataSetChanged();
            }
            mSmartRefreshLayout.setNoMoreData(false);
            page = 1;
            requestNetGet(Httpurl.MAINAPI.SearchWord+ "newsflash?word=" + Uri.encode(str)+"&page=" + page+"&pageSize=15", "SearchMedia",false);
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "SearchMedia":
                // A later page that failed comes back as the cached last answer (no response).
                if (json != null && (response != null || page == 1)) {
                    HomeSearchWallBulletin object = gson.fromJson(json, HomeSearchWallBulletin.class);
                    // Only code 200 counts as success; any other code shows the server message and
                    // then falls through to the rollback below.
                    if (object.getCode() == 200) {
                        last_page = object.getData().getLast_page();
                        List<HomeSearchWallBulletin.DataBeanX.DataBean> data = object.getData().getData();
                        // Appends rather than replaces, since each reply holds one page; an empty
                        // first page leaves the list empty and shows llNone.
                        dataList.addAll(data);
                        if (dataList.size() > 0) {
                            llNone.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.GONE);
                        }
                        mSmartRefreshLayout.finishLoadMore();
                        setAdapter();
                        // Breaking here skips the rollback below, which is only for failed or
                        // rejected replies.
                        break;
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                // A failed page closes the footer and is asked for again on the next pull.
                if (page > 1) {
                    // Never goes below 1, so a failed first search stays on page 1.
                    page--;
                }
                mSmartRefreshLayout.finishLoadMore();
                break;
        }
    }

    private void setAdapter() {
        // Built on the first successful reply; the media player helper is fetched here too, so it
        // stays null until results arrive, which is why onStop and onDestroy check it.
        if (homeSearchWallBulletinAdapter == null) {
            mediaPlayerUtils = MediaPlayerUtils.getInstance(getActivity());
            homeSearchWallBulletinAdapter = new HomeSearchWallBulletinAdapter(getActivity(), dataList, mediaPlayerUtils);
            mRecyclerview.setAdapter(homeSearchWallBulletinAdapter);
        } else {
            homeSearchWallBulletinAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayerUtils != null) {
            // Pauses playback started from the list when the fragment stops.
            mediaPlayerUtils.Pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayerUtils != null) {
            // Releases the player when the fragment is destroyed.
            mediaPlayerUtils.release();
        }
    }
}
