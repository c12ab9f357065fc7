/*
 * Shows one user's profile header and a paged list of that user's circle posts, with follow, chat
 * and remove-from-group actions. initData reads the target id from the intent extras and sends two
 * requests: a paged post list tagged "haha" and a profile fetch tagged "getUserInfo". When the
 * profile reply arrives, it sends a second fetch tagged "userState" for the follow and certificate
 * state. Every reply goes through loadNetResult, which dispatches on the tag; the shared page,
 * isLoadMore and data1 fields link pull-to-refresh and load-more to the list reply. A
 * DeleteCircleBean event on the bus forces a refresh.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.PersonDetailAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ChangeFollowState;
import com.landatec.aidu.bean.CircleBean;
import com.landatec.aidu.bean.DeleteCircleBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.PersonDetailBean;
import com.landatec.aidu.bean.PersonTimebean;
import com.landatec.aidu.bean.ReceivePeopleBean;
import com.landatec.aidu.bean.UserInfo;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子个人动态列表页面
 */

public class TopicPersonalDetailActivity extends BaseTransparentActivity {
    @BindView(R.id.img_attention)
    ImageView imgAttention;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.mBtn_attention)
    LinearLayout mBtnAttention;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.img_captain)
    ImageView imgCaptain;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.tv_user_attention)
    TextView tvUserAttention;
    @BindView(R.id.tv_authentication_message)
    TextView tvAuthenticationMessage;
    @BindView(R.id.ll_authentication)
    LinearLayout llAuthentication;
    @BindView(R.id.img_userPhoto)
    ImageView imgUserPhoto;
    @BindView(R.id.ll_user_photo)
    RelativeLayout llUserPhoto;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.mBtn_dialogue)
    LinearLayout mBtnDialogue;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_remove)
    TextView tvRemove;

    /**
     * Holds the "userState" reply. A successful follow toggle reads it to choose between mutual
     * and one-way follow; it is null until that reply arrives.
     */
    private UserInfo userInfo;
    /**
     * Holds the user data from the "getUserInfo" reply. The attention and dialogue clicks
     * dereference it, so they depend on that reply having been handled.
     */
    private UserInfo.DataBean userData;
    /**
     * id is the user whose page this is, and topicId is the group the remove action targets;
     * topicId is "00" when the caller passed none.
     */
    private String id, topicId;
    /**
     * Holds the paging info from the latest list reply; onLoadMore compares page against its page
     * count.
     */
    private PersonDetailBean.DataBeanX pageData;
    private List<PersonTimebean> list;
    private List<CircleBean.DataBeanX.DataBean> mylist;
    private PersonDetailAdapter personDetailAdapter;
    /**
     * Page number sent as "page", starting at 1. Refresh resets it to 1, load-more increments it
     * before sending, and it steps back when that request returns no result.
     */
    int page = 1; // 请求的页数
    /**
     * Tells the list reply whether to append to data1 or replace it, and which XRecyclerView
     * completion call to make.
     */
    private boolean isLoadMore = false; //加载更多
    /**
     * Collects posts from every page loaded since the last refresh.
     */
    List<CircleBean.DataBeanX.DataBean> data1 = new ArrayList<>();//列表信息

    @Override
    public int getLayoutResId() {
        return R.layout.activity_topic_personal_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; without the pair, the bus would keep a
        // reference to a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() is dereferenced directly, so callers must always start this screen with a
        // Bundle.
        id = getIntent().getExtras().getString("id", "");
        boolean isOwner = getIntent().getExtras().getBoolean("isOwner", false);
        topicId = getIntent().getExtras().getString("topicId", "00");
        // The logged-in user's id from shared preferences, compared with id to detect the viewer's
        // own page.
        String userId = (String) SPUtils.getParam(this, "userId", "");
        if (isOwner) {
            tvRemove.setVisibility(View.VISIBLE);
        } else {
            tvRemove.setVisibility(View.GONE);
        }
        // This check runs after the isOwner branch, so on the viewer's own page the remove action
        // stays hidden whatever isOwner says.
        if (id.equals(userId)) {
            llBottom.setVisibility(View.GONE);
            tvTitle.setText("我的动态");
            tvRemove.setVisibility(View.GONE);
        }
        getCircleData();
        requestNetGet(Httpurl.TEACHAPI.getUserInfo + id, "getUserInfo");
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("这已经是我的底线了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Requests the current page of this user's posts, ten per page, tagged "haha". params is
     * shared with the other requests, so it is cleared first to drop keys such as topic_id or
     * source_type.
     */
    private void getCircleData() {
        params.clear();
        params.put("user_id", id);
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        requestNetPost(Httpurl.Circle.circleList, params, "haha");
    }

    /**
     * 设置用户信息
     */
    private void setUSerInfo() {
        tvUserName.setText(userData.getUser().getName());
        // Both branches show the age; only the address differs: "province city" when a city is
        // present, blank otherwise.
        if (!TextUtils.isEmpty(userData.getUser().getCity())) {
            tvUserAge.setText(userData.getUser().getAge() + "岁");
            userAddress.setText(userData.getUser().getProvince() + " " + userData.getUser().getCity());
        } else {
            tvUserAge.setText(userData.getUser().getAge() + "岁");
            userAddress.setText("");
        }
        Glide.with(this)
                .load(userData.getUser().getAvatar_url())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.default_userphoto).error
                        (R.mipmap.default_userphoto))
                .into(imgUserPhoto);
        userId.setText("ID:" + userData.getUser().getId());
        // Fetches the same user again under the "userState" tag. That reply drives the follow
        // button and certificate badge and is stored in userInfo.
        requestNetGet(Httpurl.TEACHAPI.getUserInfo + userData.getUser().getId(), "userState");
    }

    @Override
    public void initListener() {
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
                                             @Override
                                             public void onRefresh() {
                                                 // Refresh restarts at page 1 and clears the no-more
                                                 // footer so load-more can run again.
                                                 isLoadMore = false;
                                                 mRecyclerview.setNoMore(false);
                                                 page = 1;
                                                 getCircleData();
                                             }

                                             @Override
                                             public void onLoadMore() {
                                                 isLoadMore = true;
                                                 // Example: with getPages() 3 and page 3, no request
                                                 // is sent and the footer shows the no-more hint.
                                                 // pageData is only set once a list reply has
                                                 // arrived.
                                                 if (page < pageData.getPages()) {
                                                     page++;
                                                     getCircleData();
                                                 } else {
                                                     mRecyclerview.setNoMore(true);
                                                     mRecyclerview.loadMoreComplete();
                                                 }
                                             }
                                         }
        );

    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        // The base class handles every reply first. A null result here means there is no usable
        // reply for that tag.
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "getUserInfo":
                if (result != null) {
                    userData = gson.fromJson(result, UserInfo.class).getData();
                    setUSerInfo();
                }
                break;
            case "ChangeAttentionState":
                if (result != null) {
                    ChangeFollowState changeFollowState = gson.fromJson(result, ChangeFollowState.class);
                    if (changeFollowState.getCode() == 200) {
                        // The reply only says whether the toggle ended followed ("attentioned") or
                        // not. Mutual status is taken from the stored userInfo, not from this
                        // reply.
                        if (changeFollowState.getData().equals("attentioned")) {//attentioned 关注了
                            if (userInfo != null && userInfo.getData().getUser().isEach_followed()) {
                                tvUserAttention.setText("互相关注");
                                imgAttention.setImageResource(R.drawable.img_attention_all);
                            } else {
                                imgAttention.setImageResource(R.drawable.img_attention_yes);
                                tvUserAttention.setText("已关注");
                            }
                        } else { //取消关注了
                            imgAttention.setImageResource(R.drawable.img_attention_no);
                            tvUserAttention.setText("关注");
                        }
                    }
                }
                break;
            case "userState"://用户的关注状态信息
                if (result != null) {
                    userInfo = gson.fromJson(result, UserInfo.class);
                    UserInfo.DataBean stateData = userInfo.getData();
                    // Three outcomes: followed and each_followed shows mutual, followed alone
                    // shows followed, and anything else shows the follow prompt.
                    if (stateData.getUser().isIsFollowed()) {
                        if (stateData.getUser().isEach_followed()) {
                            tvUserAttention.setText("互相关注");
                            imgAttention.setImageResource(R.drawable.img_attention_all);
                        } else if (!stateData.getUser().isEach_followed()) {
                            tvUserAttention.setText("已关注");
                            imgAttention.setImageResource(R.drawable.img_attention_yes);
                        }
                    } else {
                        imgAttention.setImageResource(R.drawable.img_attention_no);
                        tvUserAttention.setText("关注");
                    }
                    // With certificates present, role 2 shows the doctor tag with hospital, office
                    // and title, and any other role shows the captain icon with fixed text.
                    // Without certificates, the whole badge row is hidden.
                    if (stateData.getUser().getCertificates() != null) {
                        if (stateData.getUser().getCertificates().getRole() == 2) {
                            imgCaptain.setVisibility(View.GONE);
                            tvDoctor.setVisibility(View.VISIBLE);
                            if (stateData.getUser().getCertificates().getCertificate() != null) {
                                UserInfo.DataBean.UserBean.MyCertificateBean bean = stateData.getUser().getCertificates().getCertificate();
                                tvAuthenticationMessage.setText(bean.getHospital() + " " + bean.getOffice() + bean.getTitle());
                            }
                        } else {
                            imgCaptain.setVisibility(View.VISIBLE);
                            tvDoctor.setVisibility(View.GONE);
                            tvAuthenticationMessage.setText("癌度船长，优质动态用户");
                        }
                        llAuthentication.setVisibility(View.VISIBLE);
                    } else {
                        imgCaptain.setVisibility(View.GONE);
                        tvDoctor.setVisibility(View.GONE);
                        llAuthentication.setVisibility(View.GONE);
                    }
                }
                break;
            case "RemovePeople":
                try {
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        // On code 200, a "removePeople" event carrying this user's id is posted
                        // before the page closes. Any other code leaves the page open with no
                        // message.
                        if (jsonObject.optInt("code") == 200) {
                            ToastUtil.show("踢出群聊成功");
                            EventBus.getDefault().post(new EventBean("removePeople", id));
                            this.finish();
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;
            case "haha":
                if (result != null) {//列表信息
                    PersonDetailBean bean = gson.fromJson(result, PersonDetailBean.class);
                    pageData = bean.getData();
                    List<CircleBean.DataBeanX.DataBean> datas = pageData.getData();
                    // Load-more appends to data1 and refresh replaces it, and each path ends its
                    // own XRecyclerView spinner.
                    if (isLoadMore) {
                        data1.addAll(datas);
                        mRecyclerview.loadMoreComplete();
                    } else {
                        data1.clear();
                        data1.addAll(datas);
                        mRecyclerview.refreshComplete();
                    }
                    // list is rebuilt on every reply and is what setAdapter hands to the adapter.
                    list = new ArrayList<>();
                    String time = "";
                    // Walks all collected posts, cuts created_at to its date part, and opens a new
                    // mylist whenever the year differs from the previous post's. For "Y-M-D
                    // h:m:s", dates[0] is "Y-M-D" and yy[0] is "Y". Cutting is repeatable, so
                    // posts kept from earlier pages pass through unchanged.
                    for (int i = 0; i < data1.size(); i++) {
                        String date = data1.get(i).getCreated_at();
                        String dates[] = date.split(" ");//日期与时分秒
                        data1.get(i).setCreated_at(dates[0]);
                        String yy[] = dates[0].split("-");//年月日
                        if (!yy[0].equals(time)) {//年换了
                            time = yy[0];
                            mylist = new ArrayList<>();
                            mylist.add(data1.get(i));
                        } else {
                            mylist.add(data1.get(i));
                        }
                    }
                    setAdapter();
                } else if (isLoadMore) {
                    // A load-more that returned no result steps page back, so the next attempt
                    // asks for the same page again.
                    page--;
                    mRecyclerview.loadMoreComplete();
                } else {
                    mRecyclerview.refreshComplete();
                }
                break;
        }

    }

    private void setAdapter() {
        // The adapter is created and attached once; later replies swap its data through setData.
        if (personDetailAdapter == null) {
            personDetailAdapter = new PersonDetailAdapter(this, list);
            mRecyclerview.setAdapter(personDetailAdapter);
        } else {
            personDetailAdapter.setData(list);
        }
    }

    @OnClick({R.id.mBtn_attention, R.id.mBtn_dialogue, R.id.img_back, R.id.tv_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtn_attention://关注或取消关注某人
                params.clear();
                params.put("source_type", "user");
                // Sends the profile's user id. The reply reports whether the user ended up
                // followed or not, and the "ChangeAttentionState" case updates the button to
                // match.
                params.put("source_id", String.valueOf(userData.getUser().getId()));
                requestNetPost(Httpurl.TimeRecord.attentionUser, params, "ChangeAttentionState", false);
                break;
            case R.id.mBtn_dialogue:
                jumpActivity();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_remove:
                removePeople();
                break;
        }
    }

    /**
     * Asks the server to remove this user from group topicId; the reply is handled under
     * "RemovePeople".
     */
    private void removePeople() {
        params.clear();
        params.put("topic_id", topicId);
        params.put("user_id", id);
        requestNetPost(Httpurl.Chat.RemoveGroup, params, "RemovePeople");
    }

    private void jumpActivity() {
        // Passes the profile's id, avatar and name to the chat screen as one serializable bundle
        // entry.
        ReceivePeopleBean peopleBean = new ReceivePeopleBean(String.valueOf(userData.getUser().getId()), userData.getUser
                ().getAvatar_url(), userData.getUser().getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("receivePeopleBean", peopleBean);
        ActivityUtils.jumpToActivity(this, PersonChatActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleDelete(DeleteCircleBean event) {
        // Any post deletion on the bus reloads the list through the refresh path, starting again
        // from page 1.
        mRecyclerview.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
