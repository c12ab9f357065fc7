/*
 * Shows one community's posts as a paged, pull-to-refresh list, with a row of member avatars and a
 * group chat entry. initView reads the community id from the arguments and calls getCircleData,
 * which sends both the post-list request and the community-detail request. loadNetResult then
 * dispatches each reply by its tag, and the community-detail reply chains a group-details request
 * for the first topic. The paging state (page, isLoadMore, data) is shared by the list listeners,
 * the reply handler and finishFailedCircleLoad. The fragment registers with the default EventBus
 * in initView, unregisters in onDestroy, and reloads the list when a DeleteCircleBean event
 * arrives.
 */
package com.landatec.aidu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beiing.roundimage.CircleImageView;
import com.bumptech.glide.Glide;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.GroupChatActivity;
import com.landatec.aidu.activity.GroupIntroduceActivity;
import com.landatec.aidu.activity.SendCircleActivity;
import com.landatec.aidu.adapter.AllPeopleCircleAdapter;
import com.landatec.aidu.base.BaseFragment;
import com.landatec.aidu.bean.CircleBean;
import com.landatec.aidu.bean.CircleLikeBean;
import com.landatec.aidu.bean.CommunityDetailBean;
import com.landatec.aidu.bean.DeleteCircleBean;
import com.landatec.aidu.bean.TopicDetailsBean;
import com.landatec.aidu.bean.TopicsBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.LoginUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.DragFloatActionButton;
import com.landatec.aidu.weight.PileLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabFragment extends BaseFragment {

    @BindView(R.id.pile_layout)
    PileLayout pileLayout;
    @BindView(R.id.img_camera)
    DragFloatActionButton img_camera;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.tv_chat_num)
    TextView tvChatNum;
    @BindView(R.id.btn_group_chat)
    Button btnGroupChat;
    /**
     * Holds the last successful page response; onLoadMore reads its page count to decide whether
     * another page exists.
     */
    private CircleBean.DataBeanX data;
    private AllPeopleCircleAdapter allPeopleCircleAdapter;
    /**
     * This is the backing list handed to the adapter; a refresh replaces its contents and a
     * load-more appends to it.
     */
    List<CircleBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * True while the pending post-list request is a load-more, so the reply appends and a failure
     * rolls page back.
     */
    private boolean isLoadMore = false;
    private int page = 1;
    /**
     * Set after the avatar row is filled, so later refreshes don't add the same avatars again.
     */
    private boolean isSetPic=false;
    private String communityId;
    private String circleName;
    /**
     * Topics from the community detail; set to null when the community has none, which makes the
     * group chat button do nothing.
     */
    private List<TopicsBean> topics;
    /**
     * Row whose like button was tapped last; the ClickSupport reply updates this row.
     */
    private int likePosition=0;
    private TopicDetailsBean topicDetailsBean;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_tab, null, false);
    }

    @Override
    public void initView(View inflate) {
        ButterKnife.bind(this, inflate);
        // The check avoids registering this instance twice, which the default EventBus rejects
        // with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // getArguments must not be null here; a missing community_id becomes the empty string and
        // is still sent in the requests.
        communityId = getArguments().getString("community_id", "");
        getArguments().getString("members", "");
        circleName = getArguments().getString("circleName", "");
        getCircleData();
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
                                             @Override
                                             public void onRefresh() {
                                                 // Clearing the no-more flag lets load-more work
                                                 // again after the list had reached its last page.
                                                 mRecyclerview.setNoMore(false);
                                                 isLoadMore = false;
                                                 page = 1;
                                                 getCircleData();
                                             }

                                             @Override
                                             public void onLoadMore() {
                                                 isLoadMore = true;
                                                 // Pages are 1-based: with 3 pages, page 2 becomes 3
                                                 // and loads, while page 3 marks the end without a
                                                 // request.
                                                 if (page < data.getPages()) {
                                                     page++;
                                                     getCircleData();
                                                 } else {
                                                     mRecyclerview.loadMoreComplete();
                                                     mRecyclerview.setNoMore(true);
                                                 }
                                             }
                                         });
    }

    public void getCircleData() {
        // params is reused for every request, so it is cleared first to keep keys from an earlier
        // call out of this one.
        params.clear();
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        params.put("community_id", communityId);
        requestNetPost(Httpurl.Circle.circleList, params, "getCircleData");
        // The community detail is requested again on every page and refresh, which also restarts
        // the topic and member-count chain.
        requestNetGet(Httpurl.Circle.CommunityDetail + communityId, "CommunityDetail");

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void loadData() {
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Inflates one round avatar per member into pileLayout and loads each image with Glide. An
     * empty list adds nothing but still sets isSetPic, so the row is never filled later.
     */
    public void initPraises(List<CircleBean.DataBeanX.CommentUserBean> commentUser) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < commentUser.size(); i++) {
            CircleImageView avatarImage = (CircleImageView) mInflater.inflate(
                    R.layout.item_pile, pileLayout, false);
            Glide.with(getActivity()).load(commentUser.get(i).getUser().getAvatar_url()).into(avatarImage);
            pileLayout.addView(avatarImage);
        }
        isSetPic=true;
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String json, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, json, call, response, e);
        switch (tag) {
            case "getCircleData":
                // A null body is treated as a failed load, so the refresh or load-more spinner
                // still stops.
                if (json != null) {
                    CircleBean circleBean = gson.fromJson(json, CircleBean.class);
                    if (circleBean.getCode() == 200) {
                        data = circleBean.getData();
                        List<CircleBean.DataBeanX.DataBean> circle = data.getData();
                        List<CircleBean.DataBeanX.CommentUserBean> commentUser = data.getCommunityUser();
                        // Avatars come only from the first successful reply; later pages and
                        // refreshes skip this step.
                        if (!isSetPic) {
                            initPraises(commentUser);
                        }
                        // Load-more appends the new page, while a refresh or first load replaces
                        // the list. For example, after pages 1 and 2 (20 rows), a refresh leaves
                        // only the 10 rows of page 1.
                        if (isLoadMore) {
                            dataList.addAll(circle);
                            mRecyclerview.loadMoreComplete();
                        } else {
                            dataList.clear();
                            dataList.addAll(circle);
                            mRecyclerview.refreshComplete();
                        }
                        setAdapter();
                    } else {
                        ToastUtil.show(getActivity(), "数据加载失败");
                        finishFailedCircleLoad();
                    }

                } else {
                    finishFailedCircleLoad();
                    return;
                }
                break;
            case "ClickSupport":
                if (json != null) {
                    CircleLikeBean circleLikeBean = gson.fromJson(json, CircleLikeBean.class);
                    if (circleLikeBean.getCode() == 200) {
                        if (circleLikeBean.getData().equals("supported")) {
                            // likePosition is the row set by the adapter callback just before this
                            // request was sent.
                            dataList.get(likePosition).setIsSupported(true);
                            // The count is changed in place rather than reloaded, so 5 supports
                            // become 6.
                            dataList.get(likePosition).setSupports(dataList.get(likePosition).getSupports()+1);
                            allPeopleCircleAdapter.notifyDataSetChanged();
                        }else {
                            // Any data value other than supported is treated as an unlike, so 5
                            // supports become 4.
                            dataList.get(likePosition).setIsSupported(false);
                            dataList.get(likePosition).setSupports(dataList.get(likePosition).getSupports()-1);
                            allPeopleCircleAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;

            case "CommunityDetail":
                if (json != null) {
                    CommunityDetailBean communityDetailBean = gson.fromJson(json, CommunityDetailBean.class);
                    if (communityDetailBean.getCode() == 200) {
                        //获取到话题列表，使用第一个话题的id
                        topics = communityDetailBean.getData().getInfo().getTopics();
                        // With no topics the field is set to null, which the group chat click
                        // checks; break leaves the switch without sending a group-details request.
                        if (topics.isEmpty()) {
                            topics = null;
                            break;
                        }
                        String topics_id = topics.get(0).getId();
                        // Only the first topic is used. Its details supply the member count, which
                        // a non-member needs before the introduction page can open.
                        requestNetGet(Httpurl.Chat.GroupDetails+topics_id, "GroupDetails");
                    } else {
                        Utils.getErrorMsg(json);
                    }
                }
                break;
            case "GroupDetails":
                if (json != null){
                    // The reply is stored even when the code is not 200; the click handler checks
                    // getData before reading the member count.
                    topicDetailsBean = gson.fromJson(json, TopicDetailsBean.class);
                    if (topicDetailsBean.getCode() == 200){
                        tvChatNum.setText("" + topicDetailsBean.getData().getTopic().getMembers()+"人正在聊天...");
                    }else {
                        ToastUtil.show("获取数据失败");
                    }
                }else {
                    ToastUtil.show("获取数据失败");
                }
                break;
        }
    }

    private void setAdapter() {
        // The adapter and its like callback are created only once; later calls pass the same
        // dataList again so the adapter sees the new contents.
        if (allPeopleCircleAdapter == null) {
            allPeopleCircleAdapter = new AllPeopleCircleAdapter(getActivity());
            mRecyclerview.setAdapter(allPeopleCircleAdapter);
            allPeopleCircleAdapter.setData(dataList);
            allPeopleCircleAdapter.setLikeCallback(new AllPeopleCircleAdapter.LikeCallBack() {
                @Override
                public void likeClick(int position) {
                    // The position is saved before the request because the ClickSupport handler
                    // finds the row only through this field.
                    likePosition = position;
                    requestNetGet(Httpurl.Circle.ClickSupport+dataList.get(position).getId(), "ClickSupport");
                }
            });
        } else {
            allPeopleCircleAdapter.setData(dataList);
        }



    }

    private void finishFailedCircleLoad() {
        // Undoes the increment made by onLoadMore, so a retry asks for the same page: a failed
        // page 3 goes back to 2, and the next load-more requests 3 again.
        if (isLoadMore) {
            page--;
            mRecyclerview.loadMoreComplete();
        } else {
            mRecyclerview.refreshComplete();
        }
    }

    @OnClick({R.id.img_camera, R.id.btn_group_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_camera:
                // Both actions run only when the login check passes; the post screen receives the
                // community id and name.
                if (LoginUtils.isNotNeedLogin(getActivity())){
                    Bundle bundle = new Bundle();
                    bundle.putString("community_id",communityId);
                    bundle.putString("circleName",circleName);
                    ActivityUtils.jumpToActivity(getActivity(), SendCircleActivity.class,bundle);
                }
                break;
            case R.id.btn_group_chat:
                if (LoginUtils.isNotNeedLogin(getActivity())) {
                    if (topics != null) {
                        // Members of the first topic go straight to the chat. Others go to the
                        // introduction page, which also gets the member count as a string.
                        if (topics.get(0).isIs_joined()) {
                            TopicsBean topicsBean=topics.get(0);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("topicsBean", topicsBean);
                            ActivityUtils.jumpToActivity(getActivity(), GroupChatActivity.class, bundle);

                        }else {
                            // The member count comes from the GroupDetails reply, so the
                            // introduction page cannot open until that reply has returned data.
                            if (topicDetailsBean == null || topicDetailsBean.getData() == null) {
                                ToastUtil.show("获取数据失败");
                                break;
                            }
                            TopicsBean topicsBean=topics.get(0);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("topicsBean", topicsBean);
                            bundle.putString("members",String.valueOf(topicDetailsBean.getData().getTopic().getMembers()));
                            ActivityUtils.jumpToActivity(getActivity(), GroupIntroduceActivity.class, bundle);
                        }
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleDelete(DeleteCircleBean deleteCircleBean){
        // Deleted and newly sent posts both make the list refresh; only a send also scrolls to the
        // top so the new post is in view.
        mRecyclerview.refresh();
        if (deleteCircleBean.getType().equals("send")){
            mRecyclerview.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
