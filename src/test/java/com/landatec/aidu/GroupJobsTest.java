/*
 * Robolectric tests that drive the app's patient-group, chat, notification and sharing screens as
 * user "5", each asserting on what a screen shows or on what reached the backend or the IM server.
 * Before each test, loggedIn logs in, starts the SDKs, logs into IM and gives the role-map answer
 * that group chats wait for. A test first sets its world up with backend replies (reply) or IM
 * server state (IMServerAdmin), then opens a screen and drives it by view id. It checks the result
 * through recorded requests, view state, toasts, or IM data read back through V2TIM callbacks.
 * Those callbacks fill a local list that is asserted only after app.settle has let them run.
 */
package com.landatec.aidu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.activity.DeleteGroupMemberActivity;
import com.landatec.aidu.activity.DownLoadFileActivity;
import com.landatec.aidu.activity.GroupChatActivity;
import com.landatec.aidu.activity.GroupInfoActivity;
import com.landatec.aidu.activity.GroupMemberActivity;
import com.landatec.aidu.activity.IMChatActivity;
import com.landatec.aidu.activity.IMPersonInfoActivity;
import com.landatec.aidu.activity.PatientsGroupActivity;
import com.landatec.aidu.activity.ShareToAiDuActivity;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.bean.GroupFileListBean;
import com.landatec.aidu.bean.TopicsBean;
import com.landatec.aidu.start.AppDriver;
import com.landatec.aidu.utils.SDKUtils;
import com.tencent.imsdk.v2.IMServerAdmin;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs of patient groups and instant messaging. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest extends JobsTestBase {

    /**
     * Runs before every test, so each one starts logged in with IM ready; the order matters, as
     * the SDK must be initialised before the IM login call.
     */
    @Before
    public void loggedIn() {
        logIn("5");
        // what the launch screen starts for a user who agreed to the privacy policy (TUIKit among them)
        SDKUtils.initSDK(context);
        // the IM login that the app makes after its own login
        V2TIMManager.getInstance().login("5", "sig", new V2TIMCallback() {
            // Both callbacks are empty, so a failed IM login is not reported here; it would only
            // show as a later assertion on IM data failing.
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        // Gives the asynchronous SDK start and IM login time to finish before the test body runs.
        app.settle(100);
        // a group chat sets itself up once the backend has answered with the members' certificates
        reply("/api/im/roleMap/", "{code:200,data:{}}");
    }

    /** The group list shows a group not yet joined; joining sends its id and opens the group chat. */
    @Test
    public void joinGroupOpensChat() {
        // One page (last_page 1) holding a single group not yet joined, with 120 members, which
        // the first assertion looks for on screen.
        reply("/api/im/group?page=1", "{code:200,data:{last_page:1,data:[{groupId:'@g1join',name:'肺癌病友群',"
                + "memberNum:120,isJoined:false,introduction:'互相鼓励'}]}}");
        reply("/api/im/addGroupMember", "{code:200,message:'ok'}");
        app.launch(PatientsGroupActivity.class);
        assertTrue(app.screen(), shows("120"));
        // The reply holds one group, and it is tapped at position 1 of the list.
        app.tapItem("mRecyclerview", 1);
        app.tap("tv_join");
        RecordedRequest join = sent("POST /api/im/addGroupMember");
        // The join request carries the group id in the GroupIds[] form field, not in the path.
        assertEquals("@g1join", field(join, "GroupIds[]"));
        assertEquals(IMChatActivity.class, app.top().getClass());
        ChatInfo chat = (ChatInfo) app.top().getIntent().getSerializableExtra("chatInfo");
        assertEquals("@g1join", chat.getId());
        assertEquals("肺癌病友群", chat.getChatName());
    }

    /** From the home strip: after one group is joined, the next group tapped is the one joined and opened. */
    @Test
    public void homeStripJoinsTheGroupTapped() {
        // The home page answer holds two unjoined groups, @h1 then @h2, in the strip at positions
        // 0 and 1.
        reply("/api/v4000/index", "{code:200,data:{searchKeywords:{data:[]},groups:["
                + "{groupId:'@h1',name:'肺癌群',joined:false},{groupId:'@h2',name:'胃癌群',joined:false}]}}");
        reply("/api/im/addGroupMember", "{code:200,message:'ok'}");
        app.launch(MainActivity.class);
        app.tapItem("mRecyclerview_group", 0);
        app.tap("tv_join");
        // Back returns from the first group's chat to the home screen, so the second tap starts
        // from the same strip.
        app.back();
        app.tapItem("mRecyclerview_group", 1);
        app.tap("tv_join");
        // Two join posts are expected, one per tap; the second must carry @h2, and the chat on top
        // must be @h2, so the second join may not reuse the first group's id.
        List<RecordedRequest> joins = requests("POST /api/im/addGroupMember");
        assertEquals(2, joins.size());
        assertEquals("@h2", field(joins.get(1), "GroupIds[]"));
        assertEquals("@h2", ((ChatInfo) app.top().getIntent().getSerializableExtra("chatInfo")).getId());
    }

    /** A group file that cannot be fetched stops the progress, says so and offers 下载 again. */
    @Test
    @Config(shadows = AppDriver.Services.class)
    public void failedGroupFileDownloadSaysSo() {
        // No reply is set up for the file's path, so fetching it fails.
        GroupFileListBean.DataBeanX.DataBean file = new Gson().fromJson(
                "{fileName:'复查表.pdf',type:'pdf',file_size:'1M',file:'files/group/none.pdf'}", GroupFileListBean.DataBeanX.DataBean.class);
        open(new Intent(context, DownLoadFileActivity.class).putExtra("fileBean", file));
        app.tap("tv_download");
        // Polls until the failure toast appears, as the download runs asynchronously.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "下载失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the failure the progress area is hidden again and the download button is back,
        // while the screen stays open.
        assertEquals(View.GONE, app.find("rl_progress").getVisibility());
        assertEquals(View.VISIBLE, app.find("tv_download").getVisibility());
        assertEquals(DownLoadFileActivity.class, app.top().getClass());
    }

    /** A text typed in a group chat is sent to the group through the IM server. */
    @Test
    public void groupChatSendsText() {
        // Group created by user 9, with user 5 added as an ordinary member, so the logged-in user
        // can post to it.
        IMServerAdmin.createGroup("9", "@g2chat", "Public", "胃癌病友群");
        IMServerAdmin.addGroupMember("@g2chat", "5", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        ChatInfo info = chatInfo(2, "@g2chat", "胃癌病友群");
        open(new Intent(context, IMChatActivity.class).putExtra("chatInfo", info));
        ChatLayout chat = app.top().findViewById(R.id.chat_layout);
        chat.getInputLayout().mTextInput.setText("大家好，我刚确诊");
        // Clicks the input layout's view labelled 发送 rather than an id, as the send button comes
        // from the chat layout.
        withText(chat.getInputLayout(), "发送").performClick();
        app.settle(300);
        final List<V2TIMMessage> history = new ArrayList<>();
        // Reads the last 10 group messages back from the IM server; the callback fills history,
        // which is checked only after settle.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("@g2chat", 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                history.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        app.settle(100);
        // Exactly one message is expected, so the send made no duplicate, and its sender is the
        // logged-in user 5.
        assertEquals(1, history.size());
        assertEquals("大家好，我刚确诊", history.get(0).getTextElem().getText());
        assertEquals("5", history.get(0).getSender());
    }

    /** A text sent in a circle's group chat is still listed, as text, when the chat is opened again. */
    @Test
    public void reopenedGroupChatKeepsSentText() {
        // A circle group the user has already joined, given to the chat screen as the topicsBean
        // extra.
        TopicsBean group = new Gson().fromJson("{id:'8801',name:'乳腺癌病友群',is_joined:true}", TopicsBean.class);
        Intent intent = new Intent(context, GroupChatActivity.class).putExtra("topicsBean", group);
        open(intent);
        app.type("mEditText", "化疗第三天了");
        app.tap("btn_send");
        app.back();
        // The same intent opens a fresh screen, so the sent text must come back from what the
        // first visit left behind, not from the first screen's list.
        open(intent);
        RecyclerView chat = (RecyclerView) app.find("mRecyclerview");
        // The text, between the list's header and footer rows.
        assertEquals(app.screen(), 1 + 2, chat.getAdapter().getItemCount());
        // Scrolls the row after the header into view so withText can find its text.
        chat.scrollToPosition(1);
        app.settle(100);
        assertNotNull(app.screen(), withText(chat, "化疗第三天了"));
    }

    /** Group info shows the IM group's name and size to a member, and quitting leaves the group and closes the screen. */
    @Test
    public void groupInfoAndQuit() {
        IMServerAdmin.createGroup("9", "@g4info", "Public", "肠癌病友群");
        IMServerAdmin.addGroupMember("@g4info", "5", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        // The backend lists two members; the IM group also holds two (creator 9 and user 5), so
        // the label reads 2 either way.
        reply("/api/im/group/@g4info", "{code:200,data:{share_url:'',members:[{faceUrl:''},{faceUrl:''}]}}");
        open(new Intent(context, GroupInfoActivity.class).putExtra("groupId", "@g4info"));
        Activity screen = app.top();
        assertEquals("肠癌病友群", text("tv_group_name"));
        assertEquals("群成员 (2)", text("tv_member_num"));
        // User 5 joined only as a member, so the management section stays hidden.
        assertEquals(View.GONE, app.find("ll_group_manager").getVisibility());

        app.tap("tv_out_group");
        // Quitting asks for confirmation; the positive button of the dialog confirms it.
        app.tap("btn_ios_alert_pos");
        assertTrue(screen.isFinishing());
        final List<String> joined = new ArrayList<>();
        // Lists the groups user 5 is in on the IM server; after settle, @g4info must be gone from
        // that list.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groups) {
                for (V2TIMGroupInfo group : groups) {
                    joined.add(group.getGroupID());
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        app.settle(100);
        assertFalse(joined.contains("@g4info"));
    }
    /** A page of the member list, or of the list to remove members from, that failed to come is asked for again on the next pull. */
    @Test
    public void failedMemberPageIsAskedAgain() {
        // Page 1 holds 15 members with accounts from 300 upward and says there are 2 pages; no
        // reply is set for page 2, so asking for it fails.
        reply("/api/im/groupMembers?page=1", "{code:200,data:{last_page:2,data:[" + rows(15, i -> "{member_Account:'" + (300 + i)
                + "',role:'Member',name:'病友" + i + "',nameCard:'',faceUrl:'',user:{info:''}}") + "]}}");
        // Both screens run the same checks in turn.
        for (Class<?> screen : new Class<?>[]{GroupMemberActivity.class, DeleteGroupMemberActivity.class}) {
            // The count of page-2 requests grows across the loop, so each screen is judged by what
            // it adds after this count.
            int before = requests("POST /api/im/groupMembers?page=2").size();
            open(new Intent(context, screen).putExtra("groupId", "@g4info"));
            app.more("mRecyclerview");
            int asked = requests("POST /api/im/groupMembers?page=2").size();
            // The first pull must ask for page 2; the second pull must ask for it again, since the
            // failed page was not loaded.
            assertTrue(paths(), asked > before);
            app.more("mRecyclerview");
            assertTrue(paths(), requests("POST /api/im/groupMembers?page=2").size() > asked);
        }
    }
    /** A pull to refresh drops the ticks with the old rows: 完成 then removes only the member ticked since. */
    @Test
    public void refreshedMemberListRemovesOnlyNewTicks() throws Exception {
        // User 5 creates the group, so they may remove members 31 and 32.
        IMServerAdmin.createGroup("5", "@g8del", "Public", "胰腺癌病友群");
        IMServerAdmin.addGroupMember("@g8del", "31", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        IMServerAdmin.addGroupMember("@g8del", "32", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        // Each row's account is "3" followed by the row number, giving the accounts the IM group
        // holds.
        reply("/api/im/groupMembers?page=1", "{code:200,data:{last_page:1,data:[" + rows(2, i -> "{member_Account:'3" + i
                + "',role:'Member',name:'病友" + i + "',nameCard:'',faceUrl:'',user:{info:''}}") + "]}}");
        open(new Intent(context, DeleteGroupMemberActivity.class).putExtra("groupId", "@g8del"));
        // The tick at position 1 is made before the refresh, the tick at position 2 after it.
        app.tapItem("mRecyclerview", 1);
        app.refresh("mRecyclerview");
        app.tapItem("mRecyclerview", 2);
        // The 完成 button counts ticks: 1 means the refresh dropped the first tick.
        assertEquals("完成1", text("tv_right"));
        app.tap("tv_right");
        String members = IMServerAdmin.groupMembers("@g8del").toString();
        // Only account 32, ticked after the refresh, may be removed; 31 must still be a member.
        assertTrue(members, members.contains("\"31\"") && !members.contains("\"32\""));
    }
    /** After the IM login the message tab lists a one-to-one conversation with its last message; a tap opens that chat. */
    @Test
    public void messageTabOpensConversation() {
        // Puts one text message from u9g3 to user 5 on the IM server, so a one-to-one conversation
        // exists before the app starts.
        IMServerAdmin.sendMessage("u9g3", V2TIMManager.getMessageManager().createTextMessage("复查结果出来了吗"), "5", null);
        // The backend answer that gives the IM user id and signature for the login made from the
        // main screen.
        reply("/api/im/register", "{code:200,data:{userid:'5',usersig:'sig5'}}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_message");
        app.settle(300);
        assertTrue(app.screen(), shows("复查结果出来了吗"));
        ConversationLayout conversations = (ConversationLayout) app.find("conversation_layout");
        RecyclerView rows = conversations.getConversationList();
        // Keeps the last row whose text matches; if none matches, row stays null and the click
        // ends the test with an exception.
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (withText(rows.getChildAt(i), "复查结果出来了吗") != null) {
                row = rows.getChildAt(i);
            }
        }
        row.performClick();
        app.settle(300);
        assertEquals(IMChatActivity.class, app.top().getClass());
        ChatInfo chat = (ChatInfo) app.top().getIntent().getSerializableExtra("chatInfo");
        assertEquals("u9g3", chat.getId());
        // Type 1 is the one-to-one chat type, as used with chatInfo for person chats in these
        // tests.
        assertEquals(1, chat.getType());
    }
    /** The message tab's notifications list a doctor's answer (his info a certificate) with the doctor's badge. */
    @Test
    public void notificationFromDoctorIsListed() {
        // A single read notification whose author's info carries role 2.
        reply("/api/v3000/notifications", "{code:200,data:{last_page:1,data:[{id:3,is_read:1,created_at:'2026-03-01 18:40:00',"
                + "type_text:'回答了你的问题',type:'paid_answer',content:'多吃高蛋白食物',subject:'白细胞低',user:{name:'李医生',info:{role:2}}}]}}");
        app.launch(MainActivity.class);
        app.tap("mRadioButton_message");
        app.page("mViewPager", 1);
        assertEquals("多吃高蛋白食物", text("tv_content"));
        // The badge icon is shown for this role-2 author.
        assertEquals(View.VISIBLE, app.find("img_icon").getVisibility());
    }

    /** After a further page of notifications, leaving the message tab and coming back lists each notification once. */
    @Test
    public void notificationsAfterReturnAreNotRepeated() {
        // Pages 1 and 2 each hold one reply, with id and text taken from the page number, and both
        // say there are 2 pages.
        for (int page = 1; page <= 2; page++) {
            reply("/api/v3000/notifications?type=comment&page=" + page, "{code:200,data:{last_page:2,data:[{id:" + page
                    + ",is_read:1,created_at:'2026-03-01 18:40:00',type_text:'回复了你',type:'answer',content:'第" + page
                    + "条回复',subject:'白细胞低',user:{name:'病友',info:''}}]}}");
        }
        app.launch(MainActivity.class);
        app.tap("mRadioButton_message");
        app.page("mViewPager", 1);
        app.more("mRecyclerview");
        assertTrue(app.screen(), shows("第2条回复"));
        // Opening another screen and finishing it leaves the message tab and returns to it, which
        // makes it load its data again.
        open(new Intent(context, TopicDetailActivity.class).putExtra("questionId", "12"));
        app.top().finish();
        quiet();
        RecyclerView list = (RecyclerView) app.find("mRecyclerview");
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            shown += withText(list.getChildAt(i), "第2条回复") != null ? 1 : 0;
        }
        // Only rows currently laid out are counted; the second reply may appear at most once among
        // them.
        assertTrue(app.screen(), shown <= 1);
    }

    /** From a one-to-one chat the settings screen pins the conversation and blocks the other user. */
    @Test
    public void personChatSettingsPinAndBlock() {
        // A message from u9g5 to user 5 makes the one-to-one conversation exist before the chat
        // opens.
        IMServerAdmin.sendMessage("u9g5", V2TIMManager.getMessageManager().createTextMessage("你好"), "5", null);
        ChatInfo info = chatInfo(1, "u9g5", "病友丙");
        open(new Intent(context, IMChatActivity.class).putExtra("chatInfo", info));
        app.tap("img_more");
        assertEquals(IMPersonInfoActivity.class, app.top().getClass());
        assertEquals("u9g5", app.top().getIntent().getStringExtra("account"));
        // The pin switch must mark the conversation as pinned in the conversation manager.
        app.tap("mSlidebutton_top");
        assertTrue(ConversationManagerKit.getInstance().isTopConversation("u9g5"));
        // The block switch must put u9g5 on user 5's block list on the IM server, read back below.
        app.tap("mSlidebutton_black");
        final List<String> blocked = new ArrayList<>();
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                for (V2TIMFriendInfo friend : friends) {
                    blocked.add(friend.getUserID());
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        app.settle(100);
        assertTrue(blocked.contains("u9g5"));
    }
    /** A link shared "to aidu" goes, as a link card with the note after it, to the conversation picked from the recent ones. */
    @Test
    public void shareLinkToConversation() {
        // Two recent conversations, u9g6b and u9g6, so the picker has more than one row to choose
        // from.
        IMServerAdmin.sendMessage("u9g6b", V2TIMManager.getMessageManager().createTextMessage("早"), "5", null);
        IMServerAdmin.sendMessage("u9g6", V2TIMManager.getMessageManager().createTextMessage("在吗"), "5", null);
        open(new Intent(context, ShareToAiDuActivity.class)
                .putExtra("type", "customMsg").putExtra("url", url("/topic?type=question&id=12&downloadApp=none"))
                .putExtra("des", "4 关注").putExtra("title", "术后多久可以运动").putExtra("icon", ""));
        Activity screen = app.top();
        RecyclerView list = (RecyclerView) app.find("mRecyclerview");
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Keeps the last laid-out row whose text matches u9g6.
            if (withText(list.getChildAt(i), "u9g6") != null) {
                row = list.getChildAt(i);
            }
        }
        // Picking a conversation opens the note field and the send button used next.
        row.performClick();
        app.settle(200);
        app.type("et_share_message", "你看看这个");
        app.tap("tv_share_send");
        final List<V2TIMMessage> history = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("u9g6", 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                history.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        app.settle(100);
        // Three messages: the earlier 在吗, the link card and the note; history is newest first, so
        // the note sent last is at 0 and the card at 1.
        assertEquals(3, history.size());
        assertEquals("你看看这个", history.get(0).getTextElem().getText());
        // The card is a custom message whose data holds the shared title.
        assertTrue(new String(history.get(1).getCustomElem().getData()).contains("术后多久可以运动"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
    /** The chat's "+" panel sends the link typed in the link dialog as a card with its own title, address and summary. */
    @Test
    public void groupChatSendsLinkCard() {
        // Group created by user 9 with user 5 as a member, so the link card can be sent.
        IMServerAdmin.createGroup("9", "@g7link", "Public", "肝癌病友群");
        IMServerAdmin.addGroupMember("@g7link", "5", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        open(new Intent(context, IMChatActivity.class)
                .putExtra("chatInfo", chatInfo(2, "@g7link", "肝癌病友群")));
        // more_btn opens the "+" panel and more_action opens the link dialog whose three fields
        // are typed next.
        app.tap("more_btn");
        app.tap("more_action");
        app.type("edit_link", "https://www.example.org/liver");
        app.type("edit_title", "肝癌介入治疗");
        app.type("edit_descript", "介入前后的护理");
        app.tap("tv_add");
        List<MessageInfo> shown = ((ChatLayout) app.find("chat_layout")).getMessageLayout().getDataSource();
        // The last message in the chat's data source is the one just sent.
        V2TIMMessage sent = shown.get(shown.size() - 1).getTimMessage();
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC, sent.getStatus());
        // The card is the custom message data read as UTF-8 JSON, from which the share part is
        // taken.
        CustomMessageBean.ApplicationShareBean card = new Gson().fromJson(new String(sent.getCustomElem().getData(),
                StandardCharsets.UTF_8), CustomMessageBean.class).getApplicationShare();
        assertEquals("肝癌介入治疗", card.getTitle());
        assertEquals("https://www.example.org/liver", card.getUrl());
        assertEquals("介入前后的护理", card.getSummary());
    }

    /**
     * Builds the chat extra that the chat screens read; the tests pass type 1 for one-to-one chats
     * and 2 for group chats.
     */
    static ChatInfo chatInfo(int type, String id, String name) {
        ChatInfo info = new ChatInfo();
        info.setType(type);
        info.setId(id);
        info.setChatName(name);
        return info;
    }
}
