/*
 * Shows a paged, pull-to-refresh list of posts fetched from the server, and auto-plays the video
 * of the first row that is fully on screen when scrolling stops. One VideoView is created up front
 * and moved between rows. startPlay attaches it to a row's player container. releaseVideoView
 * stops it when that row scrolls off, on pause, or before another row starts. Server replies come
 * back through loadNetResult, which appends to or replaces the shared dataList that the adapter
 * reads, and EventBus events edit items in that list in place. mCurPos holds the playing post and
 * mLastPos the one to restart on resume.
 */
package com.landatec.aidu.tiktok;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.hitomi.tilibrary.transfer.Transferee;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.TimeRecord2Adapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.RefreshRecordBean;
import com.landatec.aidu.bean.TimeRecordBean;
import com.landatec.aidu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeRecordAutoFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Decides how the next page reply is applied: true appends to dataList and false replaces it.
     * It starts true, so the first load from loadData appends into the empty list.
     */
    private boolean isLoadMore = true;
    private TimeRecord2Adapter timeRecordAdapter;
    private Transferee transferee;
    private int page = 1;
    /**
     * Page count reported by the server. It is 0 until the first reply, so a load-more before then
     * finds page 1 not below it and marks no more data.
     */
    private int last_page;
    /**
     * The adapter is built with this same list object, so the list is changed in place and then
     * notifyDataSetChanged is called, rather than being replaced.
     */
    List<TimeRecordBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        transferee = Transferee.init(getActivity());
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_time_record_auto_play, null, false);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy; RefreshItemState receives the posted
        // events on the main thread.
        EventBus.getDefault().register(this);
        initVideoView();
        // 竖向列表
        mLayoutManager = new LinearLayoutManager(getActivity());
        // Kept in a field so startPlay can look up a row's view by adapter position.
        mRecyclerview.setLayoutManager(mLayoutManager);
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Moves to the next page only while below the server's last page. For example, at
                // page 2 of 3 it requests page 3; at page 3 it stops and shows no more data. A
                // failed request rolls page back in finishFailedLoad.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.TimeRecord.TimeRecordNew + "?page=" + page, "TimeRecord", false);
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                // Restarting at page 1 and clearing the no-more-data flag lets load-more work
                // again after a refresh; with isLoadMore false the reply replaces dataList.
                page = 1;
                mSmartRefreshLayout.setNoMoreData(false);
                requestNetGet(Httpurl.TimeRecord.TimeRecordNew + "?page=" + page, "TimeRecord", false);
            }
        });

        // 退出屏幕的时候释放视频
        mRecyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a player container give null here and are ignored.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                View v = playerContainer == null ? null : playerContainer.getChildAt(0);
                // Release only when the detached row holds the shared player and it is not
                // fullscreen, so scrolling other rows (and the list's refresh header) away leaves playback alone.
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    if (playerContainer.getVisibility() == View.VISIBLE) {
                        releaseVideoView();
                    }
                }
            }
        });

        // 滚动监听视频位置
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            private void autoPlayVideo(RecyclerView recyclerView) {
                if (recyclerView == null) return;
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    // The holder is read from the item view's tag, where the adapter stores its
                    // ViewHolder; rows without one (the list's refresh header and footer) are passed over.
                    if (child == null || !(child.getTag() instanceof TimeRecord2Adapter.ViewHolder)) {
                        continue;
                    }
                    TimeRecord2Adapter.ViewHolder holder = (TimeRecord2Adapter.ViewHolder) child.getTag();
                    Rect rect = new Rect();
                    if (holder.mPlayerContainer.getVisibility() == View.VISIBLE && holder.mPlayerContainer != null) {
                        // getLocalVisibleRect gives the container's on-screen part in its own
                        // coordinates, so top 0 and bottom equal to its height means it is wholly
                        // visible. With a height of 400, a row clipped at its top gives a top of,
                        // say, 120 and is passed over. Children are scanned in layout order, so
                        // the first wholly visible row wins.
                        holder.mPlayerContainer.getLocalVisibleRect(rect);
                        int videoHeight = holder.mPlayerContainer.getHeight();
                        if (rect.top == 0 && rect.bottom == videoHeight) {
                            // The holder's position is used as the index into dataList.
                            startPlay(holder.mPosition);
                            return;
                        }
                    } else {
                        // A child whose player container is not visible is skipped, so later rows
                        // are still tried.
                        continue;
                    }
                }
            }
        });
    }

    private StandardVideoController mController;
    private VideoView mVideoView;

    protected void initVideoView() {
        mVideoView = new VideoView(getActivity());
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });
        mController = new StandardVideoController(getActivity());
        mController.setClickable(false);
        //标题
        TitleView titleView = new TitleView(getActivity());
        mController.addControlComponent(titleView);
        // The controller built above is not attached. The player runs with no controller, muted,
        // looping and not clickable, so it plays silently inside the row.
        mVideoView.setVideoController(null);
        mVideoView.setLooping(true);
        mVideoView.setMute(true);
        mVideoView.setVolume(0, 0);
        mVideoView.setClickable(false);
    }

    private LinearLayoutManager mLayoutManager;

    /**
     * -1 means no post is playing; mLastPos starts at -1, so a resume before any playback does
     * nothing.
     */
    protected int mCurPos = -1;
    protected int mLastPos = mCurPos;

    /**
     * 释放VideoView
     */
    private void releaseVideoView() {
        // Besides stopping playback, this leaves fullscreen and forces portrait, then marks
        // nothing as playing so the next startPlay does not release again.
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }

    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        //将VideoView从ListItem中移除
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    protected void pause() {
        // Pausing the fragment fully releases the player rather than pausing it; resume later
        // restarts from mLastPos.
        releaseVideoView();
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    protected void resume() {
        if (mLastPos == -1) {
            return;
        }
        startPlay(mLastPos);
    }

    protected void startPlay(int position) {
        // Asking for the post already playing does nothing; otherwise any current playback is
        // released first, so only one row plays.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }
        TimeRecordBean.DataBeanX.DataBean.PlayInfoBeanX info = dataList.get(position).getPlay_info();
        // Uses the first play URL of the post's play info.
        mVideoView.setUrl(info.getPlayInfoList().getPlayInfo().get(0).getPlayURL());
        // The list's row of post position comes after its refresh header row.
        View itemView = mLayoutManager.findViewByPosition(position + 1);
        // If the row is not laid out, the URL is set but playback is not started and mCurPos is
        // unchanged.
        if (itemView == null) {
            return;
        }
        TimeRecord2Adapter.ViewHolder viewHolder = (TimeRecord2Adapter.ViewHolder) itemView.getTag();
        // A view can have only one parent, so the player is detached from its previous row before
        // being added; adding it while still attached elsewhere would throw IllegalStateException.
        removeViewFormParent(mVideoView);
        viewHolder.mPlayerContainer.addView(mVideoView);
        //开始播放
        mVideoView.start();
        mVideoView.setMute(true);
        mCurPos = position;
    }

    @Override
    public void loadData() {
        // Uses the request overload without the trailing false flag, and since isLoadMore starts
        // true the reply is appended.
        requestNetGet(Httpurl.TimeRecord.TimeRecordNew + "?page=" + page, "TimeRecord");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        // The tag given with each request routes its reply. Support requests use a tag with no
        // case here, so their replies are not handled.
        switch (tag) {
            case "TimeRecord":
                if (json != null) {
                    TimeRecordBean timeRecordBean = gson.fromJson(json, TimeRecordBean.class);
                    if (timeRecordBean.getCode() == 200) {
                        // last_page is refreshed from every successful reply, so paging follows
                        // the server's current count.
                        last_page = timeRecordBean.getData().getLast_page();
                        List<TimeRecordBean.DataBeanX.DataBean> recordList = timeRecordBean.getData().getData();
                        if (isLoadMore) {
                            dataList.addAll(recordList);
                            mSmartRefreshLayout.finishLoadMore();
                        } else {
                            dataList.clear();
                            dataList.addAll(recordList);
                            mSmartRefreshLayout.finishRefresh();
                        }
                    } else {
                        Utils.getErrorMsg(json);
                        finishFailedLoad();
                    }
                    // The adapter is set or notified after a server error code too, so the list
                    // keeps showing the data it already has.
                    setAdapter();
                } else {
                    finishFailedLoad();
                }
                break;
            case "attentionUser":
                if (json != null) {
                    BaseDataBean baseDataBean = gson.fromJson(json, BaseDataBean.class);
                    if (baseDataBean.getCode() == 200) {
                        // attentionPosition is -1 when no follow request is waiting. It is cleared
                        // after the event is posted, so a later reply does not post for the same
                        // row.
                        if (attentionPosition != -1) {
                            EventBus.getDefault().post(new RefreshRecordBean(dataList.get(attentionPosition).getUser().getId(), "attention_attention"));
                            attentionPosition = -1;
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }
    }

    /**
     * On a failed load-more, page is stepped back so the next attempt asks for the same page
     * again; for example, a page 3 request that fails leaves page at 2. The page > 1 check keeps
     * page from going below 1. A failed refresh only closes the refresh indicator.
     */
    private void finishFailedLoad() {
        if (isLoadMore) {
            if (page > 1) {
                page--;
            }
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    private void setAdapter() {
        // The adapter is created once around dataList; later replies only notify it of changes.
        if (timeRecordAdapter == null) {
            timeRecordAdapter = new TimeRecord2Adapter(getActivity(), dataList, false);
            timeRecordAdapter.setSupportListener(new TimeRecord2Adapter.SupportCallBack() {
                @Override
                public void support(int position) {
                    // params is a shared map, so it is cleared before each request to keep keys
                    // from the previous request out of this one.
                    params.clear();
                    params.put("source_type", "tweet");
                    params.put("source_id", dataList.get(position).getId() + "");
                    requestNetPost(Httpurl.TimeRecord.Support, params, "SupportComment", false);
                }

                @Override
                public void attention(int position) {
                    // Remembered so the follow reply can find which post's user was followed.
                    attentionPosition = position;
                    params.clear();
                    params.put("source_type", "user");
                    params.put("source_id", dataList.get(position).getUser().getId() + "");
                    requestNetPost(Httpurl.TimeRecord.attentionUser, params, "attentionUser", false);
                }

                @Override
                public void clickPic(int position) {
                    dataList.get(position).getPlay_info();
                }

                @Override
                public void clickMorePic(int positionItemB, int positionItemC) {
                }
            });
            mRecyclerview.setAdapter(timeRecordAdapter);
        } else {
            timeRecordAdapter.notifyDataSetChanged();
        }
    }

    int attentionPosition = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result returned to this fragment triggers a refresh that reloads page 1.
        mSmartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshItemState(RefreshRecordBean record) {
        // Every post with the event's id is updated. Support toggles the supported flag and moves
        // the count by one, so an unsupported post with 5 becomes supported with 6, and a second
        // event returns it to 5.
        if (record.getTag().equals("support")) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == record.getId()) {
                    dataList.get(i).setIsSupported(!dataList.get(i).isIsSupported());
                    if (dataList.get(i).isIsSupported()) {
                        dataList.get(i).setSupports(dataList.get(i).getSupports() + 1);
                    } else {
                        dataList.get(i).setSupports(dataList.get(i).getSupports() - 1);
                    }
                    timeRecordAdapter.notifyDataSetChanged();
                }
            }
        } else if (record.getTag().equals("comment")) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == record.getId()) {
                    // A comment count of -1 means add one comment; any other value is taken as the
                    // new total and applied only when it differs.
                    if (record.getCommentNum() == -1) {
                        dataList.get(i).setComments(dataList.get(i).getComments() + 1);
                        timeRecordAdapter.notifyDataSetChanged();
                    } else {
                        if (dataList.get(i).getComments() != record.getCommentNum()) {
                            dataList.get(i).setComments(record.getCommentNum());
                            timeRecordAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (record.getTag().equals("attention")) {
            boolean isRefresh = false;
            // Follow state is toggled on every post by that user, and the list is notified once
            // after the loop rather than per match.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getUser().getId() == record.getId()) {
                    dataList.get(i).getUser().setFollowed(!dataList.get(i).getUser().isFollowed());
                    isRefresh = true;
                }
            }
            if (isRefresh == true) {
                timeRecordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoadData() {

    }
}
