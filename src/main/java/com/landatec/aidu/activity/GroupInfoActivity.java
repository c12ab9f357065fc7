/*
 * Shows a chat group's details and the logged-in user's settings for it. initData loads the member
 * grid and share link from the server, and fetches the user's own member record, which gives the
 * nickname and admin rights. It then finds the group among the joined groups to fill in the name,
 * member count, notice, silence switch and owner-only management, and reads the local pin state.
 * groupInfo and selfInfo stay null until their callbacks return, so clicks that need them do
 * nothing before then. Sub-screens report edits back through onActivityResult, and a
 * member-deletion event refetches the group.
 */
package com.landatec.aidu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.R;
import com.landatec.aidu.adapter.IMGroupMemberAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.bean.EventGroupBean;
import com.landatec.aidu.bean.GroupInfoBean;
import com.landatec.aidu.bean.GroupNoticeBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.utils.ShareUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.utils.Utils;
import com.landatec.aidu.weight.IosAlertDialog;
import com.landatec.aidu.weight.SwitchButton;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.url.Httpurl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupInfoActivity extends BaseTransparentActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_group_members)
    LinearLayout llGroupMembers;
    @BindView(R.id.rl_group_nickname)
    RelativeLayout rlGroupNickname;
    @BindView(R.id.tv_instruction)
    TextView tvInstruction;
    @BindView(R.id.ll_instruction)
    LinearLayout llInstruction;
    @BindView(R.id.mSlidebutton_top)
    SwitchButton mSlidebuttonTop;
    @BindView(R.id.mSlidebutton_silence)
    SwitchButton mSlidebuttonSilence;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.img_name_arrow)
    ImageView imgNameArrow;
    @BindView(R.id.rl_group_name)
    RelativeLayout rlGroupName;
    @BindView(R.id.ll_group_manager)
    LinearLayout llGroupManager;
    @BindView(R.id.tv_out_group)
    TextView tvOutGroup;
    /**
     * Comes from the "groupId" extra and is an empty string if that is missing. It is the key for
     * every server, IM and settings call here.
     */
    private String groupId;
    /**
     * Set when getJoinedGroupList returns a group with a matching ID. It stays null until then,
     * and also if no joined group matches.
     */
    V2TIMGroupInfo groupInfo;
    /**
     * The logged-in user's own member record in this group, taken from the first element of the
     * getGroupMembersInfo result.
     */
    V2TIMGroupMemberFullInfo selfInfo;
    List<String> groupList = new ArrayList<>();
    /**
     * Members from the server. loadNetResult appends to this list, so each successful response
     * adds entries instead of replacing them.
     */
    List<GroupInfoBean.DataBean.MembersBean> mGroupMembers = new ArrayList<>();
    /**
     * Per-group settings loaded through SPUtils and keyed by group ID. The silence switch writes
     * "2" (muted) or "1" (unmuted) here.
     */
    private Map<String, String> hashMapData;
    /**
     * Share link from the server response. Sharing does nothing while it is null or empty.
     */
    private String share_url;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_info;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so refreshMemberNum gets events only while this
        // screen exists.
        EventBus.getDefault().register(this);
        initToolBar(toolBar, true, "\u7fa4\u4fe1\u606f", false);
        imgRight.setImageResource(R.drawable.icon_group_share);
        // Six member avatars per row.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 6));
    }

    @Override
    public void initData(Bundle bundle) {

        hashMapData = SPUtils.getHashMapData(this);

        groupId = getIntent().getExtras().getString("groupId", "");

        // The request is tagged "GroupInfo", which is the tag loadNetResult matches to fill the
        // member grid and share_url.
        requestNetGet(Httpurl.IM.GroupInfo + groupId, "GroupInfo");

        // 获取用户信息，判断是否是管理员
        List<String> list = new ArrayList<>();
        // Only the logged-in user is queried, so get(0) in onSuccess is that user's record.
        list.add(V2TIMManager.getInstance().getLoginUser());
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, list, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onError(int i, String s) {
                ToastUtil.show("\u83b7\u53d6\u6635\u79f0\u5931\u8d25");
            }

            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                selfInfo = v2TIMGroupMemberFullInfos.get(0);
                setSelfNickName();
            }
        });

        // The IM group lookup runs alongside the member query; the two callbacks can arrive in
        // either order.
        getGroupInfo();

        // 设置初始化置顶
        boolean topConversation = ConversationManagerKit.getInstance().isTopConversation(groupId);
        mSlidebuttonTop.setChecked(topConversation);
    }

    /**
     * Scans every joined group for one whose ID equals groupId. If none matches, groupInfo and the
     * views keep their previous values. It also runs again on a "deleteGroupMember" event.
     */
    private void getGroupInfo() {

        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onError(int i, String s) {
                ToastUtil.show("\u83b7\u53d6\u7fa4\u4fe1\u606f\u5931\u8d25");
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                if (v2TIMGroupInfos.size() > 0) {
                    for (V2TIMGroupInfo info : v2TIMGroupInfos) {
                        if (info.getGroupID().equals(groupId)) {
                            groupInfo = info;
                            tvGroupName.setText(info.getGroupName());
                            // The count comes from the IM group info, not the server member list,
                            // so it refreshes each time getGroupInfo runs.
                            tvMemberNum.setText("\u7fa4\u6210\u5458 (" + groupInfo.getMemberCount() + ")");
                            tvInstruction.setText(info.getNotification());
                            // 设置消息接收选项
                            if (info.getRecvOpt() == 0) {
                                mSlidebuttonSilence.setChecked(false);
                            } else {
                                mSlidebuttonSilence.setChecked(true);
                            }

                            // 判断是否群主，设置群管理可见
                            if (groupInfo.getOwner().equals(V2TIMManager.getInstance().getLoginUser())) {
                                llGroupManager.setVisibility(View.VISIBLE);
                            } else {
                                llGroupManager.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * A new adapter over mGroupMembers is set each time a successful response arrives.
     */
    private void setMemberAdapter() {
        IMGroupMemberAdapter adapter = new IMGroupMemberAdapter(GroupInfoActivity.this, mGroupMembers);
        mRecyclerview.setAdapter(adapter);
    }

    /**
     * Uses the name card, or the nickname when the card is null or empty. The arrow appears only
     * for roles that isAdministrators accepts.
     */
    private void setSelfNickName() {
        if (TextUtils.isEmpty(selfInfo.getNameCard())) {
            tvNickname.setText(selfInfo.getNickName());
        } else {
            tvNickname.setText(selfInfo.getNameCard());
        }

        if (isAdministrators(selfInfo.getRole())) {
            imgNameArrow.setVisibility(View.VISIBLE);
        } else {
            imgNameArrow.setVisibility(View.GONE);
        }

    }

    @Override
    public void initListener() {
        //置顶
        mSlidebuttonTop.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                // Pinning is applied directly and has no failure callback here.
                ConversationManagerKit.getInstance().setConversationTop(groupId, isChecked);
            }
        });

        //静音消息，对该群组的在 APP 内的提醒设置（免打扰或者接收消息）
        mSlidebuttonSilence.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                // The map is saved only in onSuccess. On error the in-memory map is reloaded from
                // storage and the switch is set back.
                int opt;
                // Checking the switch sends option 2 and stores "2". Unchecking sends option 0 but
                // stores "1", so for the unmuted case the stored value differs from the IM option.
                if (isChecked) {
                    opt = 2;
                    hashMapData.put(groupId, "2");
                } else {
                    opt = 0;
                    hashMapData.put(groupId, "1");
                }
                V2TIMManager.getGroupManager().setReceiveMessageOpt(groupId, opt, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        SPUtils.putGroupSettingMap(GroupInfoActivity.this, hashMapData);
                    }

                    @Override
                    public void onError(int i, String s) {
                        hashMapData = SPUtils.getHashMapData(GroupInfoActivity.this);
                        mSlidebuttonSilence.setChecked(!isChecked);
                    }
                });
            }
        });

        // Any touch that ends on the grid, including the end of a scroll, opens the member list.
        // Returning false lets the RecyclerView still handle the event. This jump passes no
        // isAdmin flag.
        mRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Bundle bundle = new Bundle();
                    bundle.putString("groupId", groupId);
                    ActivityUtils.jumpToActivity(GroupInfoActivity.this, GroupMemberActivity.class, bundle);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.rl_group_name, R.id.rl_complain, R.id.rl_group_file, R.id.ll_instruction,
            R.id.ll_group_manager, R.id.ll_group_members, R.id.rl_group_nickname, 2131297394,
            2131297393, R.id.tv_out_group})
    public void onViewClicked(View view) {
        // A fresh bundle per click, filled only by the matching case.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_group_name:// 修改群名称
                // Renaming requires both records to be loaded and an owner or admin role;
                // otherwise the click is ignored. Request code 98 is matched in onActivityResult.
                if (selfInfo != null && groupInfo != null) {
                    if (isAdministrators(selfInfo.getRole())) {
                        bundle.putString("groupId", groupInfo.getGroupID());
                        bundle.putString("groupName", groupInfo.getGroupName());
                        bundle.putString("groupIcon", groupInfo.getFaceUrl());
                        ActivityUtils.startActivityForResult(this, UpdateGroupNameActivity.class, 98, bundle);
                    }
                }
                break;
            case R.id.ll_group_manager:// 群管理
                // Opens once the group has been found. The row itself is visible only to the
                // owner.
                if (groupInfo != null) {
                    bundle.putString("groupId", groupId);
                    bundle.putString("groupIcon", groupInfo.getFaceUrl());
                    ActivityUtils.jumpToActivity(this, GroupManagementActivity.class, bundle);
                }
                break;
            case R.id.ll_group_members: // 全部成员
                // isAdmin is false while selfInfo is still loading.
                if (selfInfo != null && isAdministrators(selfInfo.getRole())) {
                    bundle.putBoolean("isAdmin", true);
                } else {
                    bundle.putBoolean("isAdmin", false);
                }
                bundle.putString("groupId", groupId);
                ActivityUtils.jumpToActivity(this, GroupMemberActivity.class, bundle);
                break;
            case R.id.rl_group_nickname: // 重置自己的昵称
                bundle.putString("groupId", groupId);
                bundle.putString("nickName", tvNickname.getText().toString());
                // Any member can open this. Request code 100 carries the new nickname back.
                ActivityUtils.startActivityForResult(this, UpdateNickNameActivity.class, 100, bundle);
                break;
            case R.id.ll_instruction: // 公告
                if (groupInfo != null && selfInfo != null) {
                    // Date takes milliseconds, so getLastInfoTime (seconds) is multiplied by 1000
                    // and formatted in the device time zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // For example, a getLastInfoTime of 86400 seconds becomes 86,400,000 ms, one
                    // day after the epoch.
                    GroupNoticeBean noticeBean = new GroupNoticeBean(groupInfo.getGroupID(), groupInfo.getGroupName(), groupInfo.getNotification(),
                            simpleDateFormat.format(new Date(groupInfo.getLastInfoTime() * 1000L)), groupInfo.getFaceUrl());
                    // The bean is passed as JSON under the key "noricebean", and isAdmin follows
                    // the same role check. Request code 99 carries the new notice back.
                    bundle.putString("noricebean", gson.toJson(noticeBean));
                    bundle.putBoolean("isAdmin", isAdministrators(selfInfo.getRole()));
                    ActivityUtils.startActivityForResult(this, UpdateGroupNoticeActivity.class, 99, bundle);
                }
                break;
            case R.id.rl_complain: //投诉举报
                Utils.jumpKeFu(this);
                break;
            case R.id.tv_out_group: // 退出群聊
                showQuitGroup();
                break;
            case R.id.rl_group_file: // 群文件
                bundle.putString("groupId", groupId);
                ActivityUtils.jumpToActivity(this, GroupFileActivity.class, bundle);
                break;
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String data, Call call, Response response, Exception exception) {
        // The base handling runs first; after that, only the "GroupInfo" tag is processed.
        super.loadNetResult(tag, cacheKey, data, call, response, exception);
        switch (tag) {
            case "GroupInfo":
                // A null body, or any code other than 200, leaves the member list and share_url
                // unchanged.
                if (data != null) {
                    GroupInfoBean groupInfoBean = gson.fromJson(data, GroupInfoBean.class);
                    if (groupInfoBean.getCode() == 200) {
                        share_url = groupInfoBean.getData().getShare_url();
                        List<GroupInfoBean.DataBean.MembersBean> members = groupInfoBean.getData().getMembers();
                        mGroupMembers.addAll(members);
                        setMemberAdapter();
                    }
                }
                break;
        }
    }

    /**
     * Quitting runs only from the positive button; the negative button's listener does nothing.
     */
    private void showQuitGroup() {
        new IosAlertDialog(this).builder()
                .setCancelable(false)
                .setTitle("\u6e29\u99a8\u63d0\u793a")
                .setMsg("\u60a8\u786e\u5b9a\u8981\u9000\u51fa\u8be5\u7fa4\u5417\uff1f")
                .setNegativeButton("\u53d6\u6d88", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveButton("\u786e\u5b9a", R.color.red_FE0000, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        quitGroup();
                    }
                }).show();
    }

    private void quitGroup() {
        // On success, it posts an "out" EventGroupBean, deletes the local conversation with this
        // group, closes IMChatActivity through ActivityUtils.exit and finishes. On error, only a
        // toast is shown and the screen stays open.
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new EventGroupBean(groupId, "out"));
                ConversationManagerKit.getInstance().deleteConversation(groupId, true);
                ActivityUtils.exit(IMChatActivity.class);
                finish();
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.show("\u9000\u51fa\u5931\u8d25");
            }
        });

    }

    private void showDeleteDialog() {
        new IosAlertDialog(this).builder()
                .setCancelable(false)
                .setTitle("\u6e29\u99a8\u63d0\u793a")
                .setMsg("\u662f\u5426\u786e\u5b9a\u6e05\u7a7a\u804a\u5929\u8bb0\u5f55")
                .setNegativeButton("\u53d6\u6d88", R.color.text_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveButton("\u786e\u5b9a", R.color.red_FE0000, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each update applies only when the child returns result code 111. Each reads its own
        // extra: "groupName" for 98, "nick_name" for 100, "notice" for 99.
        if (requestCode == 98 && resultCode == 111) // 单击群组名称，更改群名称
        {
            tvGroupName.setText(data.getStringExtra("groupName"));
        } else if (requestCode == 100 && resultCode == 111) // 设置群组内自己的昵称
        {
            tvNickname.setText(data.getStringExtra("nick_name"));
        } else if (requestCode == 99 && resultCode == 111) {
            tvInstruction.setText(data.getStringExtra("notice"));
        }
    }

    @Override
    public void onToolBarBack() {
        super.onToolBarBack();
        finish();
    }

    @Override
    public void onToolExecute() {
        super.onToolExecute();
        // Sharing requires the group to be found and a non-empty share_url. The stored userId
        // (default empty) is appended as "&user=", so "s?id=7" with userId "42" becomes
        // "s?id=7&user=42".
        if (groupInfo != null) {
            if (!TextUtils.isEmpty(share_url)) {
                String userId = (String) SPUtils.getParam(GroupInfoActivity.this, "userId", "");

                Log.e("--share--", share_url + "&user=" + userId);

                ShareUtils.ShareQuestionWeb(GroupInfoActivity.this, groupInfo.getGroupName(),
                        share_url + "&user=" + userId,
                        groupInfo.getIntroduction(), "https://media.sharehost.example/images/share/icon_share.png",
                        null, groupInfo.getGroupID(), "\u75c5\u53cb\u7fa4", groupInfo.getGroupName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberNum(EventBean bean) {
        // Only the "deleteGroupMember" tag refetches the IM group, which updates the count and
        // notice. The server member grid is not reloaded.
        if (bean.getTag().equals("deleteGroupMember")) {
            getGroupInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Roles 400 (owner) and 300 (admin) count as administrators, and any other value returns
     * false. Name editing, the nickname arrow and the isAdmin flags all depend on this.
     */
    private boolean isAdministrators(int role) {
        if (role == 400)
        //群主
        {
            return true;
        } else if (role == 300) {
            //管理员
            return true;
        } else {
            return false;
        }
    }
}
