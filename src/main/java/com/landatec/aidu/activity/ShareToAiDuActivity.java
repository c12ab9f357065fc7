/*
 * Lets the user pick a recent IM conversation to share into, either a picture file or a link with
 * title, description and icon, depending on the "type" extra. initData reads the
 * pinned-conversation list from per-user preferences and the share payload, then fetches one page
 * of conversations. Each conversation is converted to a ConversationInfo, the whole accumulated
 * list is reordered with pinned ones first, and the result is shown through ShareAiDuAdapter.
 * Group avatars may arrive later from an async member query, which refreshes the adapter in place.
 * Tapping a row opens ShareOthersDialog for the conversation at that position in conversationlist.
 */
package com.landatec.aidu.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.aidu.Interface.OnItemClickListener;
import com.landatec.aidu.R;
import com.landatec.aidu.adapter.ShareAiDuAdapter;
import com.landatec.aidu.base.BaseTransparentActivity;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.ToastUtil;
import com.landatec.aidu.weight.dialog.ShareOthersDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShareToAiDuActivity extends BaseTransparentActivity {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mRecyclerview)
    XRecyclerView mRecyclerview;
    /**
     * The value "pic" selects the picture payload in fileName; any other value selects the link
     * payload held in url, description, title and icon.
     */
    private String type;
    private String fileName;
    private ShareAiDuAdapter shareAiDuAdapter;
    private String url;
    private String description;
    private String title;
    private String icon;
    /**
     * Sorted list currently given to the adapter; showShareDialog indexes it by the clicked
     * position, so it must stay the same list the adapter shows.
     */
    private List<ConversationInfo> conversationlist;
    /**
     * Paging cursor for getConversationList, 0 for the first page and updated from each successful
     * result.
     */
    long nextSeq = 0;
    /**
     * Accumulates converted conversations across loads; sortConversations always reorders this
     * whole list, not just the latest page.
     */
    List<ConversationInfo> allConversationList = new ArrayList<>();
    /**
     * Pinned conversations, first read from preferences and then replaced by sortConversations
     * with the pinned ones actually found; isTop matches ids against it.
     */
    private LinkedList<ConversationInfo> mTopLinkedList = new LinkedList<>();
    private static final String SP_NAME = "_top_conversion_list";
    private static final String TOP_LIST = "top_list";
    /**
     * Preference file named from the SDK app id and the login user, so each logged-in user has a
     * separate pinned list.
     */
    private SharedPreferences mConversationPreferences;
    private static final String SP_IMAGE = "_conversation_group_face";
    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }
    
    @Override
    public void initView() {
        // Binding must happen before the following calls, which use the bound toolbar and list.
        ButterKnife.bind(this);
        ActivityUtils.add(this);
        settoolBar(toolBar);
        // Pull-to-refresh is off; the list is filled from initData.
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setRefreshProgressStyle(25);
        mRecyclerview.setLoadingMoreProgressStyle(25);
        mRecyclerview.getDefaultFootView().setNoMoreHint("已经到底了~~~~");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }
    @Override
    public void initListener() {
    
    }
    @Override
    public void initData(Bundle bundle) {
        // The file name is SDK app id, "-", login user and SP_NAME; isTop rebuilds the same name
        // if this field is still null.
        mConversationPreferences = TUIKit.getAppContext().getSharedPreferences(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId() + "-" + V2TIMManager.getInstance().getLoginUser() + SP_NAME, MODE_PRIVATE);
        mTopLinkedList = SharedPreferenceUtils.getListData(mConversationPreferences, TOP_LIST, ConversationInfo.class);
       
        // Expects extras carrying a non-null "type"; only the exact string "pic" takes the picture
        // branch.
        type = getIntent().getExtras().getString("type");
        if (type.equals("pic")) {
            // A missing file name falls back to the literal "fileName".
            fileName = getIntent().getExtras().getString("fileName", "fileName");
        } else {
            url = getIntent().getExtras().getString("url", "");
            description = getIntent().getExtras().getString("des", "");
            title = getIntent().getExtras().getString("title", "");
            icon = getIntent().getExtras().getString("icon", "");
        }
        // Called last, so the share fields are set before any row can be shown and tapped.
        getConversationList();
    }
    private void getConversationList() {
        showLoadingDialog();
        // Requests up to 50 conversations starting at nextSeq; both callback paths close the
        // loading dialog.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int code, String desc) {
                // On failure a toast reports that the recent conversation list could not be
                // fetched, and the list stays as it was.
                dismissLoadDialog();
                ToastUtil.show("获取最近消息列表失败");
                
            }
            
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                dismissLoadDialog();
                // Saved so a later call would continue after this page.
                nextSeq = v2TIMConversationResult.getNextSeq();
                List<V2TIMConversation> conversationVector = v2TIMConversationResult.getConversationList();
                for (V2TIMConversation v2TIMConversation : conversationVector) {
                    // Conversations that convert to null (no last message or unsupported type) are
                    // dropped here.
                    ConversationInfo conversationInfo = TIMConversation2ConversationInfo(v2TIMConversation);
                    if (conversationInfo != null) {
                        // Every listed conversation is marked with type 1.
                        conversationInfo.setType(1);
                        allConversationList.add(conversationInfo);
                    }
                }
               
                // Example: loaded A, B, C with only B pinned gives B, A, C.
                conversationlist = sortConversations(allConversationList);
                // Ends any load-more spinner before the data is bound.
                mRecyclerview.loadMoreComplete();
                setAdapter(conversationlist);
                
            }
        });
    }
    /**
     * The first call creates the adapter, routes item clicks to showShareDialog and attaches it;
     * later calls only swap the data and refresh.
     */
    private void setAdapter(List<ConversationInfo> dataList) {
        if (shareAiDuAdapter == null) {
            shareAiDuAdapter = new ShareAiDuAdapter(this);
            shareAiDuAdapter.setData(dataList);
            shareAiDuAdapter.setonClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showShareDialog(position);
                }
            });
            mRecyclerview.setAdapter(shareAiDuAdapter);
        } else {
            shareAiDuAdapter.setData(dataList);
            shareAiDuAdapter.notifyDataSetChanged();
        }
        
    }
    /**
     * Builds a dialog for the tapped conversation with the payload chosen by type: the file name
     * for "pic", otherwise description, title, url and icon in that argument order.
     */
    private void showShareDialog(int position) {
        ShareOthersDialog shareOthersDialog = new ShareOthersDialog(this);
        if (type.equals("pic")) {
            shareOthersDialog.setData(conversationlist.get(position),fileName);
        } else {
            shareOthersDialog.setData(conversationlist.get(position), description, title, url,icon);
        }
        shareOthersDialog.show();
    }
    /**
     * Returns null for a null conversation, one with no last message, or a type other than
     * one-to-one or group; otherwise fills time, last message, title, icon list, id, conversation
     * id, group flag and unread count.
     */
    private ConversationInfo TIMConversation2ConversationInfo(V2TIMConversation v2TIMConversation) {

        if (v2TIMConversation == null) {
            return null;
        }
        V2TIMMessage lastMsg = v2TIMConversation.getLastMessage();
        if (lastMsg == null) {
            return null;
        }
        ConversationInfo conversationInfo = new ConversationInfo();
        int type = v2TIMConversation.getType();
        if (type != V2TIMConversation.V2TIM_C2C && type != V2TIMConversation.V2TIM_GROUP) {
            return null;
        }
        boolean isGroup = (type == V2TIMConversation.V2TIM_GROUP);

        conversationInfo.setLastMessageTime(lastMsg.getTimestamp());

        // One SDK message may become several MessageInfo entries; the last one is stored as the
        // preview, and a null or empty result leaves the preview unset.
        List<MessageInfo> msgs = MessageInfoUtil.TIMMessage2MessageInfo(lastMsg);

        if (msgs != null && msgs.size() > 0) {
            conversationInfo.setLastMessage(msgs.get(msgs.size() - 1));
        }
        conversationInfo.setTitle(v2TIMConversation.getShowName());

        // Group icons may be filled asynchronously; a one-to-one chat gets a single icon, its face
        // URL or the default_head drawable id when the URL is empty.
        if (isGroup) {
            fillConversationUrlForGroup(v2TIMConversation, conversationInfo);
        } else {
            List<Object> urls = new ArrayList<>();
            if (TextUtils.isEmpty(v2TIMConversation.getFaceUrl())) {
                urls.add(R.drawable.default_head);
            } else {
                urls.add(v2TIMConversation.getFaceUrl());
            }
            conversationInfo.setIconUrlList(urls);
        }

        // Groups are identified by group id and one-to-one chats by user id; isTop compares
        // against this id.
        if (isGroup) {
            conversationInfo.setId(v2TIMConversation.getGroupID());
        } else {
            conversationInfo.setId(v2TIMConversation.getUserID());
        }
        conversationInfo.setConversationId(v2TIMConversation.getConversationID());
        conversationInfo.setGroup(isGroup);
        conversationInfo.setUnRead(v2TIMConversation.getUnreadCount());
        return conversationInfo;
    }
    /**
     * Picks a group icon in three steps: the conversation's own face URL, then a cached image file
     * stored for this conversation id, and only if both are missing an async fetch of member
     * avatars.
     */
    private void fillConversationUrlForGroup(V2TIMConversation v2TIMConversation, ConversationInfo conversationInfo) {
        if (TextUtils.isEmpty(v2TIMConversation.getFaceUrl())) {
            String imagePath = getGroupConversationAvatar(v2TIMConversation.getConversationID());
            if (TextUtils.isEmpty(imagePath)) {
                fillFaceUrlList(v2TIMConversation.getGroupID(), conversationInfo);
            } else {
                List<Object> urls = new ArrayList<>();
                urls.add(imagePath);
                conversationInfo.setIconUrlList(urls);
            }
        } else {
            List<Object> urls = new ArrayList<>();
            urls.add(v2TIMConversation.getFaceUrl());
            conversationInfo.setIconUrlList(urls);
        }
    }
    /**
     * Icons set here arrive after the conversation is already listed, so the adapter is refreshed
     * once they are in; on error the icon list is left unset.
     */
    private void fillFaceUrlList(String groupID, ConversationInfo conversationInfo) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupID, 0, 0L, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                List<V2TIMGroupMemberFullInfo> memberInfos = v2TIMGroupMemberInfoResult.getMemberInfoList();
                // the group icon uses at most nine member avatars
                int count;
                // Example: 12 members give 9 icons and 4 members give 4; members without a face
                // URL get default_head.
                if (memberInfos.size() > 9) {
                    count = 9;
                } else {
                    count = memberInfos.size();
                }
                List<Object> urls = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = memberInfos.get(i);
                    if (TextUtils.isEmpty(v2TIMGroupMemberFullInfo.getFaceUrl())) {
                        urls.add(R.drawable.default_head);
                    } else {
                        urls.add(v2TIMGroupMemberFullInfo.getFaceUrl());
                    }
                }
                conversationInfo.setIconUrlList(urls);
                // If the adapter does not exist yet, the icons are still on the ConversationInfo
                // and show once setAdapter binds the list.
                if (shareAiDuAdapter != null) {
                    shareAiDuAdapter.notifyDataSetChanged();
                }
            }
            
            @Override
            public void onError(int i, String s) {
            
            }
        });
    }
    /**
     * Reads the preference file named SDK app id plus SP_IMAGE, keyed by conversation id; returns
     * the stored path only when it names an existing regular file, else the empty string.
     */
    public String getGroupConversationAvatar(String conversation_id) {
        SharedPreferences sharedPreferences = TUIKit.getAppContext().getSharedPreferences(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId() + SP_IMAGE, MODE_PRIVATE);
        String path = sharedPreferences.getString(conversation_id, "");
        if (!TextUtils.isEmpty(path) && new File(path).isFile() && new File(path).exists()) {
            return path;
        }
        return "";
    }
    /**
     * Stable partition: pinned conversations first, then the rest, each group keeping its incoming
     * order; pinned ones are also flagged with setTop(true).
     */
    private List<ConversationInfo> sortConversations(List<ConversationInfo> dataSource) {
        List<ConversationInfo> result = new ArrayList<>();
        List<ConversationInfo> normalConversations = new ArrayList<>();
        List<ConversationInfo> topConversations = new ArrayList<>();
        for (int i = 0; i <= dataSource.size() - 1; i++) {
            ConversationInfo conversationInfo = dataSource.get(i);
            if (isTop(conversationInfo.getId())) {
                conversationInfo.setTop(true);
                topConversations.add(conversationInfo);
            } else {
                normalConversations.add(conversationInfo);
            }
        }
        // Rebuilt only after every isTop check above has run, so pinned entries absent from the
        // loaded conversations drop out of this list.
        mTopLinkedList.clear();
        mTopLinkedList.addAll(topConversations);
        result.addAll(topConversations);
        result.addAll(normalConversations);
        return result;
    }
    /**
     * Reloads the preference file if needed and returns true when any stored pinned conversation
     * has the same id; TextUtils.equals treats two nulls as equal.
     */
    private boolean isTop(String id) {
        if (mConversationPreferences == null) {
            mConversationPreferences = TUIKit.getAppContext().getSharedPreferences(TUIKitConfigs.getConfigs().getGeneralConfig().getSDKAppId() + "-" + V2TIMManager.getInstance().getLoginUser() + SP_NAME, MODE_PRIVATE);
        }
        if (mTopLinkedList == null && mTopLinkedList.size() == 0) {
            mTopLinkedList = SharedPreferenceUtils.getListData(mConversationPreferences, TOP_LIST, ConversationInfo.class);
        }
        // An empty or missing pinned list means nothing is pinned.
        if (mTopLinkedList == null || mTopLinkedList.size() == 0) {
            return false;
        }
        for (ConversationInfo conversation : mTopLinkedList) {
            if (TextUtils.equals(conversation.getId(), id)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_to_aidu;
    }
}
