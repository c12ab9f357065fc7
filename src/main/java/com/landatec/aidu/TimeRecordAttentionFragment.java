/*
 * Shows a paged list of time-record posts from the attentionRecord endpoint, holding them in
 * dataList and drawing them through TimeRecordAdapter, with llNone as the empty placeholder.
 * loadData fetches the current page only when a token is stored. Pull-to-refresh restarts at page
 * 1, and load-more steps page up to last_page. loadNetResult appends or replaces items according
 * to isLoadMore, then setAdapter creates or refreshes the adapter. EventBus events registered in
 * initView adjust like counts, comment counts and follow state in place, and remove posts whose
 * user becomes unfollowed, until onDestroy unregisters.
 */
package com.landatec.aidu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hitomi.tilibrary.transfer.Transferee;
import com.landatec.aidu.activity.TimeRecordActivity;
import com.landatec.aidu.adapter.TimeRecordAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.RefreshRecordBean;
import com.landatec.aidu.bean.TimeRecordBean;
import com.landatec.aidu.utils.PicUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeRecordAttentionFragment extends BaseFragment {
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private LinearLayoutManager linearLayoutManager;
    private TimeRecordAdapter timeRecordAdapter;
    /**
     * Set by the loading listener before each request, so loadNetResult knows whether to append
     * the page or replace the list.
     */
    private boolean isLoadMore = false;
    /**
     * Taken from the last successful response; it starts at 0, so a load-more before any success
     * hits the no-more branch because 1 < 0 is false.
     */
    private int last_page;
    private int page = 1;
    private Transferee transferee;
    /**
     * This same list instance is given to the adapter, and changes here are followed by an adapter
     * notify, so it is changed in place rather than reassigned.
     */
    List<TimeRecordBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Saved in initView and put back when the picture viewer is dismissed.
     */
    private int navigationBarColor;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here because initListener attaches its dismiss listener and the picture
        // callbacks pass it to PicUtils.
        transferee = Transferee.init(getActivity());
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_time_record, null, false);
    }

    @Override
    public void initView(View fragmentRootView) {
        ButterKnife.bind(this, fragmentRootView);
        // Read before any picture viewer opens, so the color restored in onDismiss is the
        // fragment's normal one.
        navigationBarColor = getActivity().getWindow().getNavigationBarColor();
        // Registered here and unregistered only in onDestroy.
        EventBus.getDefault().register(this);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("到底了，去其他模块看看吧~");
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets paging and clears the no-more footer so load-more works again after an
                // earlier end of list.
                isLoadMore = false;
                page = 1;
                mRecyclerview.setNoMore(false);
                requestNetGet(Httpurl.TimeRecord.attentionRecordNew+"?page="+page, "attentionRecord",false);
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Example: with last_page 3 and page 2, page becomes 3 and is requested; at page 3
                // the footer shows the no-more hint and nothing is requested.
                if (page < last_page) {
                    // Advanced before the request; loadNetResult steps it back if that page fails.
                    page++;
                    requestNetGet(Httpurl.TimeRecord.attentionRecordNew+"?page="+page, "attentionRecord",false);
                } else {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.setNoMore(true);
                }
            }
        });
        transferee.setOnTransfereeStateChangeListener(
                new Transferee.OnTransfereeStateChangeListener() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                        getActivity().getWindow().setNavigationBarColor(navigationBarColor);
                    }
                });
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void loadData() {
        // Without a stored token, no request is made and the placeholder is shown in place of the
        // list.
        if (!TextUtils.isEmpty((String) SPUtils.getParam(getActivity(), "token", ""))) {
            requestNetGet(Httpurl.TimeRecord.attentionRecordNew+"?page="+page, "attentionRecord");
        } else {
            mRecyclerview.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "attentionRecord":
                // A later page that failed (the cached last answer, no response) leaves dataList
                // as it was, stops the indicator and steps the page back.
                if (result != null && (response != null || page == 1)) {
                    // Reached for a live response, or on page 1 even without one, so a first page
                    // that has a result but no response still fills the list.
                    TimeRecordBean bean = gson.fromJson(result, TimeRecordBean.class);
                    if (bean.getCode() == 200) {
                        // Updated on every successful page, so onLoadMore's upper bound follows
                        // the server's latest page count.
                        last_page=bean.getData().getLast_page();
                        List<TimeRecordBean.DataBeanX.DataBean> data = bean.getData().getData();
                        // Example: after three loaded pages a refresh arrives with isLoadMore
                        // false, so the list is cleared and holds only page 1's items.
                        if (isLoadMore) {
                            dataList.addAll(data);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(data);
                            mRecyclerview.refreshComplete();
                        }
                        if (dataList != null && dataList.size() > 0) {
                            // Only the placeholder is toggled; the list view itself stays visible
                            // here.
                            llNone.setVisibility(View.GONE);
                        } else {
                            llNone.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Utils.getErrorMsg(result);
                        if (isLoadMore) {
                            // A non-200 answer on a later page steps page back, so the next
                            // load-more asks for the same page again.
                            page--;
                            mRecyclerview.loadMoreComplete();
                        } else {
                            mRecyclerview.refreshComplete();
                        }
                    }
                    // Runs after both success and error codes, so the adapter exists once any
                    // result for this tag has arrived.
                    setAdapter();
                } else if (isLoadMore) {
                    page--;
                    mRecyclerview.loadMoreComplete();
                }
                break;
        }

    }

    private void setAdapter() {
        // The adapter is built on the first result and only notified after that.
        if (timeRecordAdapter == null) {
            timeRecordAdapter = new TimeRecordAdapter(getActivity(), dataList, true);
            timeRecordAdapter.setSupportListener(new TimeRecordAdapter.SupportCallBack() {
                @Override
                public void support(int position) {
                    // params is a shared map, so it is cleared to drop keys left by the previous
                    // request.
                    params.clear();
                    params.put("source_type","tweet");
                    // The callback's position is used directly as an index into dataList.
                    params.put("source_id", "" + dataList.get(position).getId());
                    requestNetPost(Httpurl.TimeRecord.Support, params, "SupportComment", false);
                }

                @Override
                public void attention(int position) {
                    params.clear();
                    params.put("source_type", "user");
                    params.put("source_id", String.valueOf(dataList.get(position).getUser().getId()));
                    requestNetPost(Httpurl.TimeRecord.attentionUser, params, "attentionUser", false);
                }

                @Override
                public void clickPic(int position) {
                    // Casts the host to TimeRecordActivity to reach its rxPermissions, so this
                    // fragment works only inside that activity; this callback opens the first
                    // image.
                    PicUtils.lookPicture(getActivity(),dataList.get(position).getImages().get(0),transferee,((TimeRecordActivity)getActivity()).rxPermissions);
                }

                @Override
                public void clickMorePic(int position, int index) {
                    // index picks which of the post's images the viewer opens on.
                    PicUtils.lookPicture(getActivity(),transferee,dataList.get(position).getImages(),index,((TimeRecordActivity)getActivity()).rxPermissions);
                }
            });
            mRecyclerview.setAdapter(timeRecordAdapter);
        } else {
            timeRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result, whatever its codes, triggers a refresh through the loading
        // listener, reloading from page 1.
        mRecyclerview.refresh();
    }

    /**
     * Delivered on the main thread, so the list and adapter are changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshItemState(RefreshRecordBean bean) {
        // Toggles the like on each matching post and moves the count with it, e.g. 5 likes and not
        // liked becomes liked with 6.
        if (bean.getTag().equals("support")) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == bean.getId()) {
                    dataList.get(i).setIsSupported(!dataList.get(i).isIsSupported());
                    if(dataList.get(i).isIsSupported()){
                        dataList.get(i).setSupports(dataList.get(i).getSupports()+1);
                    }else {
                        dataList.get(i).setSupports(dataList.get(i).getSupports()-1);
                    }

                    // dataList only gains items in loadNetResult, which then calls setAdapter, so
                    // the adapter exists whenever a post matches.
                    timeRecordAdapter.notifyDataSetChanged();
                }
            }
        } else if (bean.getTag().equals("comment")) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == bean.getId()) {
                    // A comment number of -1 means add one, e.g. 4 becomes 5; any other value is
                    // the exact count and is applied only when it differs.
                    if(bean.getCommentNum()==-1){
                        dataList.get(i).setComments(dataList.get(i).getComments()+1);
                        timeRecordAdapter.notifyDataSetChanged();
                    }else {
                        if(dataList.get(i).getComments()!=bean.getCommentNum()){
                            dataList.get(i).setComments(bean.getCommentNum());
                            timeRecordAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }else if(bean.getTag().equals("attention")){
            boolean isChange=false;
            // Walks backwards so removing an item does not shift the next one to check; every post
            // of that user is toggled.
            for (int i = dataList.size() - 1; i >=0 ; i--) {
                if (dataList.get(i).getUser().getId() == bean.getId()) {
                    dataList.get(i).getUser().setFollowed(!dataList.get(i).getUser().isFollowed());
                    if(!dataList.get(i).getUser().isFollowed()){
                        // Posts whose user is no longer followed after the toggle are dropped from
                        // this list.
                        dataList.remove(i);
                    }
                    isChange=true;
                }
            }
            if(isChange==true){
                timeRecordAdapter.notifyDataSetChanged();
                if (dataList != null && dataList.size() > 0) {
                    llNone.setVisibility(View.GONE);
                } else {
                    llNone.setVisibility(View.VISIBLE);
                }
            }else {
                // No loaded post belongs to that user, so the list is reloaded from the server
                // instead.
                mRecyclerview.refresh();
            }

        }else if(bean.getTag().equals("attention_attention")){
            // Handled exactly like the attention tag above.
            boolean isChange=false;
            for (int i = dataList.size() - 1; i >=0 ; i--) {
                if (dataList.get(i).getUser().getId() == bean.getId()) {
                    dataList.get(i).getUser().setFollowed(!dataList.get(i).getUser().isFollowed());
                    if(!dataList.get(i).getUser().isFollowed()){
                        dataList.remove(i);
                    }
                    isChange=true;
                }
            }
            if(isChange==true){
                timeRecordAdapter.notifyDataSetChanged();
                if (dataList != null && dataList.size() > 0) {
                    llNone.setVisibility(View.GONE);
                } else {
                    llNone.setVisibility(View.VISIBLE);
                }
            }else {
                mRecyclerview.refresh();
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
