/*
 * Lists experience posts page by page in an XRecyclerView with pull-to-refresh and load-more, and
 * keeps their collect and comment counts in step through EventBus. initView registers for events
 * and requests page 1; the refresh and load-more listeners adjust page and call requestData, and
 * loadNetResult routes replies by tag. An ExperienceList reply replaces or extends dataList, while
 * a collectionState reply, answering an item click by a logged-in user, reports an analytics event
 * for the clicked item. RefreshItemState updates matching items when collect or comment events
 * arrive, and onDestroy unregisters from EventBus.
 */
package com.landatec.aidu.fragment.experience;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.RecommendExperienceAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.DataStateBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.ExperienceListBean;
import com.landatec.aidu.bean.RefreshExperienceBean;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendExperienceFragment extends BaseFragment {

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    int page = 1;
    /**
     * Last page from the latest reply; it is 0 before any reply, so an early load-more goes
     * straight to no-more.
     */
    private int last_page;
    private boolean isLoadMore = false;
    List<ExperienceListBean.DataBeanXX.DataBeanX.DataBean> dataList = new ArrayList<>();
    private RecommendExperienceAdapter recommendExperienceAdapter;
    /**
     * Index of the item whose collection toggle was last requested; the collectionState reply
     * reads the id and title at this index for its analytics event.
     */
    int clickPosition = 0;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_recommend_experience, null, false);
    }

    @Override
    public void initView(View view) {
        // Pairs with the unregister in onDestroy; without it RefreshItemState would receive no
        // events.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);

        // XRecyclerView progress indicator style id
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了 ~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first page is requested when the views are bound, not from loadData, which is empty.
        requestNetGet(Httpurl.MAINAPI.ExperienceList + "?page=" + page, "ExperienceList");

    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh clears the no-more footer so load-more works again after reaching the
                // end, resets paging to page 1, and posts an EventBean tagged refreshMsg.
                mRecyclerview.setNoMore(false);
                isLoadMore = false;
                page = 1;
                requestData();

                EventBus.getDefault().post(new EventBean("refreshMsg"));
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 4 and page 4, the footer is closed and marked as having
                // no more; with page 3, page becomes 4 before the request.
                if (page < last_page) {
                    page++;
                    requestData();
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void lazyLoadData() {

    }

    private void requestData() {
        requestNetGet(Httpurl.MAINAPI.ExperienceList + "?page=" + page, "ExperienceList");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "collectionState":        //收藏
                DataStateBean dataStateBean = gson.fromJson(json, DataStateBean.class);
                if (dataStateBean.getCode() == 200) {
                    Map<String, String> map = new HashMap<>();
                    // Example: a reply whose data is collected, after clicking the item with id
                    // 12, sends action_collect with source_id 12 and that item's title; uncollect
                    // sends action_collect_cancel, and any other value sends nothing.
                    map.put("source_id", String.valueOf(dataList.get(clickPosition).getId()));
                    map.put("source_title", dataList.get(clickPosition).getTitle());
                    map.put("source_type", "抗癌经验");
                    if (dataStateBean.getData().equals("collected")) {
                        Utils.MobEventValue(getActivity(), "action_collect", map);
                    } else if (dataStateBean.getData().equals("uncollect")) {
                        Utils.MobEventValue(getActivity(), "action_collect_cancel", map);
                    }
                }
                break;
            case "ExperienceList":
                if (json != null) {
                    ExperienceListBean experienceListBean = gson.fromJson(json, ExperienceListBean.class);
                    if (experienceListBean.getCode() == 200) {

                        // The page list sits three levels deep in the reply: data, then data, then
                        // the page object holding last_page and its own data list.
                        last_page = experienceListBean.getData().getData().getLast_page();
                        List<ExperienceListBean.DataBeanXX.DataBeanX.DataBean> data = experienceListBean.getData().getData().getData();
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                        if (dataList.size() > 0) {
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                        setAdapter();
                    } else {
                        Utils.getErrorMsg(json);
                        finishFailedLoad();
                    }
                } else {
                    finishFailedLoad();
                }
                break;
        }
    }

    /**
     * For a failed load-more, page goes back by one so the next attempt asks for the same page;
     * for a failed refresh only the header animation is stopped.
     */
    private void finishFailedLoad() {
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    private void setAdapter() {
        // Built once around dataList, which is only changed in place, so later replies just notify
        // the adapter.
        if (recommendExperienceAdapter == null) {
            recommendExperienceAdapter = new RecommendExperienceAdapter(getActivity(), dataList);
            recommendExperienceAdapter.setOnItemClick(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // A click starts a collection request only when LoginUtils.isNotNeedLogin
                    // returns true; the position is stored before the request because the reply
                    // arrives later.
                    if (LoginUtils.isNotNeedLogin(getActivity())) {
                        clickPosition = position;
                        requestNetGet(Httpurl.MAINAPI.collection1600 + "?source_type=experience" + "&source_id=" + dataList.get(position).getId(), "collectionState", false);
                    }
                }
            });
            mRecyclerview.setAdapter(recommendExperienceAdapter);
        } else {
            recommendExperienceAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshItemState(RefreshExperienceBean refreshExperienceBean) {
        // The loop does not stop at the first match, so every entry with the given id is updated.
        // Example for collect: collected false with show_collections 5 becomes collected true with
        // 6, and a second event gives false and 5 again.
        if (refreshExperienceBean.getTag().equals("collect")) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == refreshExperienceBean.getId()) {
                    dataList.get(i).setCollected(!dataList.get(i).isCollected());
                    if (dataList.get(i).isCollected()) {
                        dataList.get(i).setShow_collections(dataList.get(i).getShow_collections() + 1);
                    } else {
                        dataList.get(i).setShow_collections(dataList.get(i).getShow_collections() - 1);
                    }
                    recommendExperienceAdapter.notifyDataSetChanged();
                }
            }
        } else if (refreshExperienceBean.getTag().equals("comment")) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == refreshExperienceBean.getId()) {
                    // A comment event adds one to the comment count of each matching item; nothing
                    // here lowers it.
                    dataList.get(i).setComments(dataList.get(i).getComments() + 1);
                    recommendExperienceAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
