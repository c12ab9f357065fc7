/*
 * Shows a chat group's details screen. On start it requests the group's details using the topicId
 * extra. When the "GroupDetails" reply arrives, it stores the data in topicData, fills a member
 * grid of at most 12 members and the name, intro and notice texts, and sets the pin switch. All
 * network replies come back through loadNetResult, keyed by the tag passed to requestNetGet or
 * requestNetPost. Toggling the pin switch posts an update, which needs topicData to be loaded
 * first. EventBus events, received between initView and onDestroy, keep the intro, notice and
 * member grid in step with edits made on other screens.
 */
package com.landatec.aidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.LittleTopicMembersAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.ChangeListenerBean;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.TopicDetailsBean;
import com.landatec.aidu.michat.UserManager;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.weight.IosAlertDialog;
import com.landatec.aidu.weight.WXSlideButton;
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
 * @Describe 群聊详情
 */
public class GroupDetailActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.tv_topic_name)
    TextView tvTopicName;
    @BindView(R.id.tv_topic_introduce)
    TextView tvTopicIntroduce;
    @BindView(R.id.tv_topic_notice)
    TextView tvTopicNotice;
    /**
     * Pin-to-top switch. The code calls startGO to move it to the other position, either to show a
     * pinned state from the server or to undo a toggle that could not be saved.
     */
    @BindView(R.id.mSlide_msg_top)
    WXSlideButton mSlideMsgTop;
    @BindView(R.id.tv_out_chat)
    TextView tvOutChat;
    /**
     * Group id from the launching intent. It is an empty string when the extra is absent, and it
     * is appended straight onto the details URL.
     */
    private String topicId;
    private LittleTopicMembersAdapter littleTopicMembersAdapter;
    /**
     * Details from the last successful GroupDetails reply. It is null until that reply arrives,
     * and setParams, onViewClicked and getChangeMsg all read it.
     */
    private TopicDetailsBean.DataBean topicData;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Binding must happen before initToolBar and the listeners touch the bound views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so getChangeMsg only receives events
        // while this screen exists.
        EventBus.getDefault().register(this);
        topicId = getIntent().getExtras().getString("topicId", "");
        // The toolbar falls back to a fixed title when no topicName extra is given.
        String topicName = getIntent().getExtras().getString("topicName", "群组详情");
        initToolBar(toolBar, true, topicName, true);

        // The reply is handled in loadNetResult under the tag "GroupDetails". Nothing on the
        // screen is filled until then.
        requestNetGet(Httpurl.Chat.GroupDetails + topicId, "GroupDetails");
    }

    @Override
    public void initListener() {
        mSlideMsgTop.setOnMbClickListener(new WXSlideButton.OnMClickListener() {
            @Override
            public void onClick(boolean isChecked) {
                // 1 asks the server to pin the chat and 0 to unpin it.
                if (isChecked) {
                    setParams(1);
                } else {
                    setParams(0);
                }
            }
        });
    }

    /**
     * Sends the pin state i (0 or 1) along with the user's stored group nickname and shield "0",
     * because the same update endpoint takes all of these fields. The reply is handled under
     * "updateGroupMessage".
     */
    private void setParams(int i) {
        // Before the details load there is no nickname to send, so the switch is flipped back and
        // a failure toast is shown instead.
        if (topicData == null) {
            mSlideMsgTop.startGO();
            ToastUtil.show("获取数据失败");
            return;
        }
        // params is shared with quitGroup, so it is cleared to drop keys left from an earlier
        // request.
        params.clear();
        params.put("topic_id", topicId);
        params.put("nickname", topicData.getUserTopic().getNickname());
        params.put("shield", "0");
        params.put("is_top", i + "");
        requestNetPost(Httpurl.Chat.updateGroupMessage, params, "updateGroupMessage");
    }

    /**
     * Members shown in the grid: a copy of at most 12 entries from the loaded list. Entries are
     * also removed from it by removePeople events.
     */
    List<TopicDetailsBean.DataBean.MembersBean> topicMembers = new ArrayList<>();

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        super.loadNetResult(tag, cacheKey, result, call, response, e);

        switch (tag) {
            case "GroupDetails":
                if (result != null) {
                    TopicDetailsBean topicDetailsBean = gson.fromJson(result, TopicDetailsBean.class);
                    // Only code 200 counts as success. Any other code, or a null result, shows a
                    // failure toast and leaves topicData unchanged.
                    if (topicDetailsBean.getCode() == 200) {
                        topicData = topicDetailsBean.getData();
                        // The switch starts off, so it is flipped only when the server reports the
                        // chat as pinned.
                        if (topicData.getUserTopic().getIs_top() == 1) {
                            mSlideMsgTop.startGO();
                        }
                        setAdapter();
                        setTopicData();
                    } else {
                        ToastUtil.show("获取数据失败");
                    }
                } else {
                    ToastUtil.show("获取数据失败");
                }
                break;
            // Only code 200 counts as a completed quit. On any other code nothing visible happens,
            // and a parse error is only logged. topicId must be numeric here, or Long.parseLong
            // throws.
            case "QuitGroup":
                try {
                    if (null != result) {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.optInt("code");
                        if (code == 200) {
                            //调用MIMC SDK的退出群组接口
                            UserManager.getInstance().getMIMCUser().quitUnlimitedGroup(Long.parseLong(topicId),null);
                            ActivityUtils.exitAll();
                            EventBus.getDefault().post(new ChangeListenerBean(0));
                            finish();
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                break;
            // On a non-200 code or a null reply, the switch is flipped back to match the server. A
            // JSON parse error only logs and leaves the switch as the user set it.
            case "updateGroupMessage":
                if (result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        int code = obj.optInt("code");
                        if (code != 200) {
                            mSlideMsgTop.startGO();
                            ToastUtil.show("置顶失败");
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    mSlideMsgTop.startGO();
                    ToastUtil.show("请求失败");
                }
                break;
        }
    }

    /**
     * Copies at most the first 12 members into topicMembers; with 6 columns that makes two rows.
     * For example, 20 members give 12 cells, 5 give 5, and an empty list leaves the grid empty.
     * Each call builds a new layout manager and adapter.
     */
    private void setAdapter() {
        List<TopicDetailsBean.DataBean.MembersBean> members = topicData.getMembers();

        // Cleared first so that a second details load does not append to the old entries.
        topicMembers.clear();
        if (members.size() != 0 && members.size() > 12) {
            for (int i = 0; i < 12; i++) {
                topicMembers.add(members.get(i));
            }
        } else if (members.size() != 0 && members.size() <= 12) {
            topicMembers.addAll(members);
        }

        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 6));
        // The adapter holds topicMembers itself, so later removals show up after
        // notifyDataSetChanged.
        littleTopicMembersAdapter = new LittleTopicMembersAdapter(this, topicMembers);
        mRecyclerview.setAdapter(littleTopicMembersAdapter);
    }

    /**
     * Fills the name, introduction and notice views from the topic part of the loaded details.
     */
    private void setTopicData() {
        String nickname = (String) SPUtils.getParam(this, "name", "");

        TopicDetailsBean.DataBean.TopicBean topicData = this.topicData.getTopic();
        tvTopicName.setText(topicData.getName());
        tvTopicIntroduce.setText(topicData.getIntro());
        tvTopicNotice.setText(topicData.getNotice());

    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    /**
     * Introduction and notice both open GroupMessageActivity with the loaded details, using type
     * "1" for the introduction and "2" for the notice. The quit view first asks for confirmation.
     */
    @OnClick({R.id.tv_look_more, R.id.tv_out_chat, R.id.rl_introduce, R.id.rl_notice})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_look_more:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("topicData", topicData);
                break;
            case R.id.rl_introduce:
                Bundle bundle = new Bundle();
                bundle.putSerializable("topicData", topicData);
                bundle.putString("type", "1");
                ActivityUtils.jumpToActivity(this, GroupMessageActivity.class, bundle);
                break;
            case R.id.rl_notice:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("topicData", topicData);
                bundle1.putString("type", "2");
                ActivityUtils.jumpToActivity(this, GroupMessageActivity.class, bundle1);
                break;
            case R.id.tv_out_chat:
                quitGroup();
                break;
        }
    }

    /**
     * Asks before quitting. Only the confirm button sends the quit request, whose reply is handled
     * under "QuitGroup"; the cancel listener does nothing.
     */
    private void quitGroup() {
        new IosAlertDialog(this).builder().setTitle("")
                .setMsg("是否退出群聊")
                .setNegativeButton("取消", R.color.line_default_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", R.color.dialog_ios_button_blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        params.clear();
                        params.put("topic_id", topicId);
                        requestNetPost(Httpurl.Chat.QuitGroup, params, "QuitGroup");
                    }
                }).show();
    }


    /**
     * Runs on the main thread because it writes to views. For intro and notice edits, it updates
     * both the text view and topicData, so later screens opened from here get the new text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChangeMsg(EventBean eventBean) {
        if (eventBean.getTag().equals("updateGroup1")) {
            tvTopicIntroduce.setText(eventBean.getMessage());
            topicData.getTopic().setIntro(eventBean.getMessage());
        } else if (eventBean.getTag().equals("updateGroup2")) {
            tvTopicNotice.setText(eventBean.getMessage());
            topicData.getTopic().setNotice(eventBean.getMessage());
        }else if((eventBean.getTag().equals("removePeople"))){
            // Removes the first shown member whose user_id, as a string, equals the message.
            // Members outside the first 12 are not in this list, so nothing is removed for them,
            // but the grid is still refreshed.
            for(int i=0;i<topicMembers.size();i++){
                if(String.valueOf(topicMembers.get(i).getUser_id()).equals(eventBean.getMessage())){
                    topicMembers.remove(i);
                    break;
                }
            }

            littleTopicMembersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling getChangeMsg on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
