/*
 * Shows a paged feed of time-record posts in an XRecyclerView, requesting pages by number and
 * receiving every reply in loadNetResult, where the request tag ("TimeRecord", "SupportComment" or
 * "attentionUser") chooses the handler. Page replies append to or replace dataList depending on
 * isLoadMore, and setAdapter builds the adapter once and afterwards only notifies it. Adapter
 * callbacks store the tapped position in collectPosition or attentionPosition before posting, so
 * the reply handler can read that same item. RefreshRecordBean events received over EventBus
 * adjust support counts, comment counts and follow state in place or start a refresh; the
 * registration made in initView is undone in onDestroy.
 */
package com.landatec.aidu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hitomi.tilibrary.transfer.Transferee;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.TimeRecordAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.BaseDataBean;
import com.landatec.aidu.bean.DataStateBean;
import com.landatec.aidu.bean.RefreshRecordBean;
import com.landatec.aidu.bean.TimeRecordBean;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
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

public class TimeRecordFragment extends BaseFragment {

    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Starts true, so the first page requested by loadData goes down the append branch, which on
     * the still-empty dataList gives the same result as replacing it.
     */
    private boolean isLoadMore = true;
    private int page = 1;
    /**
     * Stays 0 until the first successful page reply, so a load-more before then goes to the
     * no-more branch, because 1 < 0 is false.
     */
    private int last_page;
    private TimeRecordAdapter timeRecordAdapter;
    private LinearLayoutManager mLayoutManager;

    private Transferee transferee;
    private RxPermissions rxPermissions;

    /**
     * Holds every page loaded so far, in order; it is cleared only by a successful refresh and is
     * never replaced, so the adapter built in setAdapter keeps working on this same object.
     */
    List<TimeRecordBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    protected void lazyLoadData() {

    }

    private int navigationBarColor;

    //布局填充
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the view exists because initListener attaches a state listener to it and
        // the adapter's picture callbacks pass it to PicUtils.
        transferee = Transferee.init(getActivity());
        rxPermissions = new RxPermissions(getActivity());
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_time_record_auto_play, null, false);
    }

    //初始化数据
    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // Saved here so onDismiss can put the navigation bar color back after the image viewer
        // closes.
        navigationBarColor = getActivity().getWindow().getNavigationBarColor();
        EventBus.getDefault().register(this);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了，去其他模块看看吧~");
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(mLayoutManager);
        // Kept hidden until a page reply leaves dataList non-empty.
        mRecyclerview.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                // A refresh always restarts from the first page and clears the no-more footer, so
                // load-more can run again afterwards.
                page = 1;
                mRecyclerview.setNoMore(false);
                //请求数据
                requestNetGet(Httpurl.TimeRecord.TimeRecordNew + "?page=" + page, "TimeRecord", false);
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // For example, with last_page 3, load-more requests page 2 and then page 3; at
                // page 3 it requests nothing and switches the footer to the no-more hint.
                if (page < last_page) {
                    page++;
                    requestNetGet(Httpurl.TimeRecord.TimeRecordNew + "?page=" + page, "TimeRecord", false);
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
        transferee.setOnTransfereeStateChangeListener(new Transferee.OnTransfereeStateChangeListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
                // Restores the color saved in initView, since the image viewer may have changed
                // it.
                getActivity().getWindow().setNavigationBarColor(navigationBarColor);
            }
        });
    }

    @Override
    public void loadData() {
        // Uses the current page number, which is 1 unless a refresh or load-more has changed it.
        requestNetGet(Httpurl.TimeRecord.TimeRecordNew + "?page=" + page, "TimeRecord");
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "TimeRecord":
                // A null json or a code other than 200 ends the refresh or load-more
                // indicator and steps a failed load-more page back.
                if (json != null) {
                    TimeRecordBean bean = gson.fromJson(json, TimeRecordBean.class);
                    if (bean.getCode() == 200) {
                        // Refreshed on every successful reply, so the load-more limit follows the
                        // server's latest total page count.
                        last_page = bean.getData().getLast_page();
                        List<TimeRecordBean.DataBeanX.DataBean> data = bean.getData().getData();
                        //下拉刷新后清除原数据
                        if (isLoadMore) {
                            // A load-more appends the new page after the rows already shown.
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                        // An empty result hides the list again, for example when a refresh returns
                        // no rows.
                        if (dataList.size() > 0) {
                            mRecyclerview.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerview.setVisibility(View.GONE);
                        }
                    } else {
                        Utils.getErrorMsg(json);
                        stopLoading();
                    }
                    // Called after both a success and a non-200 code, so the adapter exists from
                    // the first parsed reply on.
                    setAdapter();
                } else {
                    stopLoading();
                }
                break;
            case "SupportComment":
                if (json != null) {
                    DataStateBean bean = gson.fromJson(json, DataStateBean.class);
                    if (bean.getCode() == 200) {
                        Map<String, String> map = new HashMap<>();
                        // Reads the item stored by the support callback; the event fields are the
                        // post id, its content and a fixed source type.
                        map.put("source_id", String.valueOf(dataList.get(collectPosition).getId()));
                        map.put("source_title", dataList.get(collectPosition).getContent());
                        map.put("source_type", "小日常");
                        // The reply data selects the event name: "supported" and "unsupported"
                        // send different events, and any other value sends none.
                        if (bean.getData().equals("supported")) {
                            Utils.MobEventValue(getActivity(), "action_support", map);
                        } else if (bean.getData().equals("unsupported")) {
                            Utils.MobEventValue(getActivity(), "action_support_cancel", map);
                        }
                    }
                }
                break;
            case "attentionUser":
                if (json != null) {
                    BaseDataBean bean = gson.fromJson(json, BaseDataBean.class);
                    if (bean.getCode() == 200) {
                        // The tag posted below is "attention_attention", which RefreshItemState in
                        // this class does not match, so only other subscribers act on it.
                        if (attentionPosition != -1) {
                            EventBus.getDefault().post(new RefreshRecordBean(dataList.get(attentionPosition).getUser().getId(), "attention_attention"));
                            // Reset after posting, so a second reply arriving without a new tap
                            // posts nothing.
                            attentionPosition = -1;
                        }
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
        }

    }

    private void stopLoading() {
        if (isLoadMore) {
            // Steps back a failed load-more page so the next load-more asks for it again; for
            // example, if page 2 fails, page returns to 1 and the next load-more requests 2. The
            // guard keeps page at 1 or above.
            if (page > 1) {
                page--;
            }
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        // The adapter is created only once; later replies only notify it, because dataList is
        // changed in place.
        if (timeRecordAdapter == null) {
            timeRecordAdapter = new TimeRecordAdapter(getActivity(), dataList, false);
            timeRecordAdapter.setSupportListener(new TimeRecordAdapter.SupportCallBack() {
                @Override
                public void support(int position) {
                    // Stored before the post because the "SupportComment" reply handler reads
                    // dataList at this position.
                    collectPosition = position;
                    params.clear();
                    params.put("source_type", "tweet");
                    params.put("source_id", "" + dataList.get(position).getId());
                    requestNetPost(Httpurl.TimeRecord.Support, params, "SupportComment", false);
                }

                @Override
                public void attention(int position) {
                    // Stored so the "attentionUser" reply handler can find this post's user id.
                    attentionPosition = position;
                    params.clear();
                    params.put("source_type", "user");
                    params.put("source_id", String.valueOf(dataList.get(position).getUser().getId()));
                    requestNetPost(Httpurl.TimeRecord.attentionUser, params, "attentionUser", false);
                }


                //点击图片查看
                @Override
                public void clickPic(int position) {
                    // A single tap opens only the first image, and only when the post has no play
                    // info.
                    if (dataList.get(position).getPlay_info() == null) {
                        PicUtils.lookPicture(getActivity(), dataList.get(position).getImages().get(0), transferee, rxPermissions);
                    }
                }

                @Override
                public void clickMorePic(int position, int morePosition) {
                    // Opens the whole image list, starting at the tapped image.
                    PicUtils.lookPicture(getActivity(), transferee, dataList.get(position).getImages(), morePosition, rxPermissions);
                }
            });
            mRecyclerview.setAdapter(timeRecordAdapter);
        } else {
            timeRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set to -1 when no follow request is waiting for a reply.
     */
    int attentionPosition = -1;
    private int collectPosition = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scrolls to the top only when rows exist, then refreshes for any request or result code.
        if (dataList.size() > 0) {
            mRecyclerview.scrollToPosition(0);
        }
        mRecyclerview.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshItemState(RefreshRecordBean bean) {
        if (bean.getTag().equals("support")) {
            //点赞
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == bean.getId()) {
                    // The stored support flag is flipped and the count moves with it; for example,
                    // 5 supports with the flag false becomes true and 6.
                    dataList.get(i).setIsSupported(!dataList.get(i).isIsSupported());
                    if (dataList.get(i).isIsSupported()) {
                        dataList.get(i).setSupports(dataList.get(i).getSupports() + 1);
                    } else {
                        dataList.get(i).setSupports(dataList.get(i).getSupports() - 1);
                    }
                    timeRecordAdapter.notifyDataSetChanged();
                }
            }
        } else if (bean.getTag().equals("comment")) {
            //评论
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == bean.getId()) {
                    // A comment number of -1 means add one to the current count; any other value
                    // replaces the count, and the list is notified only when that value differs.
                    if (bean.getCommentNum() == -1) {
                        //评论数+1
                        dataList.get(i).setComments(dataList.get(i).getComments() + 1);
                        timeRecordAdapter.notifyDataSetChanged();
                    } else {
                        if (dataList.get(i).getComments() != bean.getCommentNum()) {
                            dataList.get(i).setComments(bean.getCommentNum());
                            timeRecordAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (bean.getTag().equals("attention")) {
            // Every post by the matching user id has its followed flag flipped, and the adapter is
            // notified once after the loop.
            boolean isChanged = false;
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getUser().getId() == bean.getId()) {
                    dataList.get(i).getUser().setFollowed(!dataList.get(i).getUser().isFollowed());
                    isChanged = true;
                }
            }
            if (isChanged == true) {
                timeRecordAdapter.notifyDataSetChanged();
            }
        } else if (bean.getTag().equals("publishTimeRecord")) {
            // Reloads from the first page so a newly published record appears.
            mRecyclerview.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the register call in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
