/*
 * Drives the topic community screens under Robolectric, each test starting from the login done in
 * the @Before hook. A test first registers canned server replies by path with reply, then opens a
 * screen with open or app.launch and acts on views found by their id names. It then checks what
 * went out through sent, field, wasSent and requests, and checks what is shown through text, shows
 * and withText. The TOPIC reply is shared by the question tests, and recyclers collects the
 * visible lists where one id is not enough to find a row.
 */
package com.landatec.aidu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import com.landatec.aidu.activity.AnswerDetailActivity;
import com.landatec.aidu.activity.BeInvitedAnswerActivity;
import com.landatec.aidu.activity.MyTopicActivity;
import com.landatec.aidu.activity.PersonChatActivity;
import com.landatec.aidu.activity.PublishTopicActivity;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.activity.ShareToAiDuActivity;
import com.landatec.aidu.activity.TopicHomePageActivity;
import com.landatec.aidu.activity.TopicPersonalDetailActivity;
import com.landatec.aidu.bean.ChatUserBean;
import com.landatec.aidu.michat.UserManager;
import com.landatec.aidu.utils.SDKUtils;
import com.landatec.aidu.weight.TopicCommentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the topic community. */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest extends JobsTestBase {

    /**
     * Runs before each test, so every screen opens after logIn with id "5"; the chat test's
     * ChatUserBean for 我 reuses that same id.
     */
    @Before
    public void loggedIn() {
        logIn("5");
    }

    /**
     * One question, id 12, neither followed nor answered, tagged 康复, with a single answer page
     * (last_page 1, total 1) that holds answer 70; isFollowed false is why a follow tap can turn
     * the label into 已关注.
     */
    static final String TOPIC = "{code:200,data:{question:{id:12,title:'术后多久可以运动',isAnswered:false,views:'30',"
            + "followers:'4',isFollowed:false,share_url:'',tagged:[{tag:{name:'康复'}}]},answers:{data:{last_page:1,total:1,data:["
            + "{id:70,content:'三个月后慢慢散步',supports:2,comments:0,user:{name:'老李'}}]}}}}";

    /** A question shows with its tags and answers; following it and writing an answer send their requests. */
    @Test
    public void questionFollowAndAnswer() {
        // Replies must be registered before the taps that send their requests; the answer path
        // here matches only the POST made by tv_common_sure.
        reply("/api/v1600/questions/12", TOPIC);
        reply("/api/tw/follow", "{code:200,message:'ok'}");
        reply("/api/v1600/answers", "{code:200,message:'ok'}");
        Intent intent = new Intent(context, TopicDetailActivity.class).putExtra("questionId", "12");
        open(intent);
        // tv_title comes from question.title, and 康复 below from tagged[0].tag.name.
        assertEquals("术后多久可以运动", text("tv_title"));
        assertTrue(app.screen(), shows("三个月后慢慢散步"));
        assertTrue(app.screen(), shows("康复"));

        // The follow request names its target by type and id, here "question" and the "12" passed
        // as the questionId extra.
        app.tap("rl_attention_question");
        RecordedRequest follow = sent("POST /api/tw/follow");
        assertEquals("question", field(follow, "source_type"));
        assertEquals("12", field(follow, "source_id"));
        assertEquals("已关注", text("tv_attention_question"));

        // The write-answer tap opens a common input; its text is set directly rather than typed,
        // then tv_common_sure sends it.
        app.tap("rl_write_answer");
        ((EditText) app.find("et_common_input")).setText("我术后两个月开始游泳");
        app.tap("tv_common_sure");
        RecordedRequest answer = sent("POST /api/v1600/answers");
        assertEquals("12", field(answer, "question_id"));
        assertEquals("我术后两个月开始游泳", field(answer, "content"));
    }

    /** Inviting a listed user after following the question sends the invitation without the follow's fields. */
    @Test
    public void inviteAfterFollowSendsOnlyTheInvitation() {
        reply("/api/v1600/questions/12", TOPIC);
        reply("/api/tw/follow", "{code:200,message:'ok'}");
        reply("/api/v1600/attentionUsers", "{code:200,data:{last_page:1,data:[{id:8,name:'王医生',isInvited:false,info:''}]}}");
        reply("/api/v1600/invitations", "{code:200}");
        open(new Intent(context, TopicDetailActivity.class).putExtra("questionId", "12"));
        app.tap("rl_attention_question");
        sent("POST /api/tw/follow");
        app.tap("rl_invite_answer");
        // The invitation goes to the one listed user, id 8 王医生, whose isInvited is false.
        app.tap("img_invite", 1);
        RecordedRequest invite = sent("POST /api/v1600/invitations");
        assertEquals("8", field(invite, "to_user_id"));
        // source_type belongs to the follow request just sent, so its absence shows the invitation
        // form does not carry the follow's fields over.
        assertNull(field(invite, "source_type"));
    }

    /** Rule: when the question fails to load, pulling for more answers leaves the screen open. */
    @Test
    public void questionLoadMoreAfterFailedLoad() {
        // No reply is registered for the question here, unlike the other TopicDetailActivity
        // tests, so the screen starts from a load that fails.
        open(new Intent(context, TopicDetailActivity.class).putExtra("questionId", "12"));
        // Waiting for the page-1 request makes sure the failed load has happened before the pull.
        sent("/api/v1600/questions/12?page=1");
        app.more("mSmartRefreshLayout");
        // The only check is that the activity is still on top after the pull.
        assertEquals(TopicDetailActivity.class, top().getClass());
    }
    /** A question with a chosen tag is published with its title and tag, and the screen closes with result 9. */
    @Test
    public void publishTopicWithTag() {
        // The tag groups give the two tags 肺癌 and 化疗 to pick from; the search reply is empty.
        reply("/api/v2/search/questions", "{code:200,data:{last_page:1,data:[]}}");
        reply("/api/v1600/tags/groups", "{code:200,data:[{tags:[{name:'肺癌'},{name:'化疗'}]}]}");
        reply("/api/v1600/questions", "{code:200,message:'ok'}");
        open(new Intent(context, PublishTopicActivity.class));
        Activity screen = app.top();
        app.type("edit_topic", "化疗期间可以吃海鲜吗？");
        app.tap("tv_add_tag");
        View tag = withText(app.rootView(), "化疗");
        ((View) tag.getParent()).performClick();
        // Lets the selection settle before 确定 is tapped.
        app.settle(200);
        app.tap("tv_tag_sure");
        // The label counts the chosen tags against three, so one tag reads "+ 标签(1/3)".
        assertEquals("+ 标签(1/3)", text("tv_add_tag"));
        app.tap("tv_publish");
        RecordedRequest publish = sent("POST /api/v1600/questions");
        assertEquals("化疗期间可以吃海鲜吗？", field(publish, "title"));
        // With one chosen tag the tags[] array field holds the single value 化疗.
        assertEquals("化疗", field(publish, "tags[]"));
        assertTrue(screen.isFinishing());
        // The screen finishes itself and hands result code 9 to whatever started it.
        assertEquals(9, shadowOf(screen).getResultCode());
    }

    /** Rule: a title that does not end with a question mark is refused before any request. */
    @Test
    public void topicTitleMustEndWithQuestionMark() {
        reply("/api/v2/search/questions", "{code:200,data:{last_page:1,data:[]}}");
        open(new Intent(context, PublishTopicActivity.class));
        app.type("edit_topic", "化疗期间可以吃海鲜吗");
        app.tap("tv_publish");
        // The title lacks the full-width ？ that publishTopicWithTag's title ends with, so it is
        // refused even though the toast names a plain "?".
        assertEquals("问题必须以?结尾", ShadowToast.getTextOfLatestToast());
        // paths() serves as the failure message, listing what was sent.
        assertFalse(paths(), wasSent("POST /api/v1600/questions"));
    }
    /** My topics list my answers; deleting one after the two confirmations sends the delete and lowers the count. */
    @Test
    public void myTopicsDeleteAnswer() {
        // Two answers and total 2, so the count starts at "2" and deleting 81 should leave "1"
        // with only 82's 化疗掉发 shown.
        reply("/api/v1600/questionAndAnswers?page=1", "{code:200,data:{invitations:0,questions:[],answers:{last_page:1,total:2,"
                + "data:[{id:81,question_title:'术后多久可以运动',content:'三个月后慢慢散步'},{id:82,question_title:'化疗掉发',content:'会长回来'}]}}}");
        reply("/api/v1600/answers/81", "{code:200}");
        app.launch(MyTopicActivity.class);
        assertEquals("2", text("tv_answer_num"));
        RecyclerView list = (RecyclerView) app.find("mRecyclerview");
        // Three taps in turn: the row's own 删除, the 删除 in the menu it opens, then the alert's
        // positive button.
        withText(list.findViewHolderForAdapterPosition(0).itemView, "删除").performClick();
        app.settle(200);
        withText(app.rootView(), "删除").performClick();
        app.settle(200);
        app.tap("btn_ios_alert_pos");
        app.settle(300);
        // The delete names the answer by id in its path.
        sent("DELETE /api/v1600/answers/81");
        assertEquals("1", text("tv_answer_num"));
        assertTrue(app.screen(), shows("化疗掉发"));
        assertFalse(app.screen(), app.screen().contains("术后多久可以运动"));
    }

    /** Rule: when my topics fail to load, pulling for more answers leaves the screen open. */
    @Test
    public void myTopicsLoadMoreAfterFailedLoad() {
        // The first page comes back with code 500, so the list starts from a failed load.
        reply("/api/v1600/questionAndAnswers?page=1", "{code:500,message:'服务繁忙'}");
        app.launch(MyTopicActivity.class);
        sent("/api/v1600/questionAndAnswers?page=1");
        app.more("mSmartRefreshLayout");
        assertEquals(MyTopicActivity.class, top().getClass());
    }
    /** My topics show my own questions as cards, labelled so; a card opens its question. */
    @Test
    public void myQuestionCardOpensTheQuestion() {
        // One question and no answers, so only the question appears, on the stacked cards.
        reply("/api/v1600/questionAndAnswers?page=1", "{code:200,data:{invitations:0,questions:[{id:12,title:'术后多久可以运动'}],"
                + "answers:{last_page:1,total:0,data:[]}}}");
        reply("/api/v1600/questions/12", TOPIC);
        app.launch(MyTopicActivity.class);
        // The card is the title's parent, and 我的提问 must sit inside that same card.
        View card = (View) withText(app.find("mStackCardsView"), "术后多久可以运动").getParent();
        assertNotNull(app.screen(), withText(card, "我的提问"));
        card.performClick();
        app.settle(300);
        assertEquals(TopicDetailActivity.class, app.top().getClass());
        // The question is passed on as the string extra questionId "12".
        assertEquals("12", app.top().getIntent().getStringExtra("questionId"));
    }

    /** An answer shows; marking it useful and commenting on it send their requests and update the counts. */
    @Test
    public void answerUsefulAndComment() {
        // supports 2 and isSupported false, so one tap on 有用 should show 3; content is HTML.
        reply("/api/v1600/answers/70", "{code:200,data:{comments:[],reward:[],answer:{id:70,question_id:'12',"
                + "question:{title:'术后多久可以运动',answered:false},comments:0,supports:2,isSupported:false,isCollected:false,"
                + "content:'<p>三个月后慢慢散步</p>',created_at:'2020-05-01 10:00:00',user_id:'7',user:{id:'7',name:'老李',isFollowed:false,info:''}}}}");
        // The support is a GET with source_type and source_id in its query, not a form POST.
        reply("/api/v1600/support?source_type=answer&source_id=70", "{code:200}");
        reply("/api/v1600/comments/index?page=1", "{code:200,data:{comments:{last_page:1,total:0,data:[]}}}");
        reply("/api/v1600/comments", "{code:200,data:{id:5,content:'谢谢分享',user_id:'5',created_at:'2020-05-02 10:00:00',"
                + "user:{name:'我'}}}");
        open(new Intent(context, AnswerDetailActivity.class).putExtra("answerId", "70"));
        assertEquals("术后多久可以运动", text("tv_title"));
        assertTrue(app.screen(), shows("老李"));

        app.tap("rl_have_useable");
        sent("GET /api/v1600/support?source_type=answer&source_id=70");
        // The count goes from the reply's 2 up by one to 3.
        assertTrue(app.screen(), shows("有用 3"));

        app.tap("rl_comment");
        // The comment box is a TopicCommentDialog; the loop keeps the last one found still
        // showing.
        Dialog comments = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TopicCommentDialog && d.isShowing()) {
                comments = d;
            }
        }
        assertNotNull(comments);
        ((EditText) comments.findViewById(R.id.edit_content)).setText("谢谢分享");
        comments.findViewById(R.id.tv_publish).performClick();
        // Gives the comment's POST and its reply time to finish before the request and count are
        // checked.
        app.settle(500);
        RecordedRequest comment = sent("POST /api/v1600/comments");
        assertEquals("谢谢分享", field(comment, "content"));
        assertEquals("answer", field(comment, "source_type"));
        assertEquals("70", field(comment, "source_id"));
        // to_user_id is the answer's author, user_id "7", not the logged-in "5".
        assertEquals("7", field(comment, "to_user_id"));
        // The count rises from the answer's comments 0 to 1 once the reply with comment 5 comes
        // in.
        assertEquals("全部 1 条评论", ((TextView) comments.findViewById(R.id.tv_comment_num)).getText().toString());
    }
    /** The topic home's recommended tab lists answers with their counts; a tap on one opens that answer. */
    @Test
    public void topicHomeOpensRecommendedAnswer() {
        // share_url is built with url(); most number fields here are strings.
        reply("/api/v1600/answer/recommend?page=1", "{code:200,data:{last_page:1,data:[{id:'70',question_id:'12',"
                + "question_title:'术后多久可以运动',content:'三个月后慢慢散步',supports:'2',comments:'0',collections:'1',"
                + "share_url:'" + url("/topic?x=1") + "',question:{answers:'1',followers:'4'}}]}}");
        app.launch(TopicHomePageActivity.class);
        assertTrue(app.screen(), shows("术后多久可以运动"));
        // The counts line joins supports 2, comments 0 and collections 1.
        assertTrue(app.screen(), shows("2 赞同 · 0 评论 · 1 收藏"));
        app.tapItem("mRecyclerview", 1);
        assertEquals(AnswerDetailActivity.class, app.top().getClass());
        // The answer's id "70" is passed on as the string extra answerId.
        assertEquals("70", app.top().getIntent().getStringExtra("answerId"));
    }
    /** Sharing a recommended answer "to aidu" from the board opens the in-app share with that question's title and link. */
    @Test
    public void topicHomeSharesAnswerToAidu() {
        // initSDK is called first here; topicHomeOpensRecommendedAnswer, which never opens the
        // share board, does not call it.
        SDKUtils.initSDK(context);
        reply("/api/v1600/answer/recommend?page=1", "{code:200,data:{last_page:1,data:[{id:'70',question_id:'12',"
                + "question_title:'术后多久可以运动',content:'三个月后慢慢散步',supports:'2',comments:'0',collections:'1',"
                + "share_url:'" + url("/topic?x=1") + "',question:{answers:'1',followers:'4'}}]}}");
        app.launch(TopicHomePageActivity.class);
        assertTrue(app.screen(), shows("术后多久可以运动"));
        app.tap("tv_share");
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = board.getListView();
        // Items are matched by their String.valueOf text, and the last match wins.
        int aidu = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if ("癌度".equals(String.valueOf(items.getAdapter().getItem(i)))) {
                aidu = i;
            }
        }
        items.performItemClick(null, aidu, aidu);
        app.settle(500);
        assertEquals(ShareToAiDuActivity.class, app.top().getClass());
        assertEquals("术后多久可以运动", app.top().getIntent().getStringExtra("title"));
        // The link is not the share_url as given: /topic?x=1 becomes
        // /topic?type=question&id=12&downloadApp=none, rebuilt from question id 12.
        assertEquals(url("/topic?type=question&id=12&downloadApp=none"), app.top().getIntent().getStringExtra("url"));
    }
    /** On the waiting-for-an-answer tab, "写回答" on a question sends the answer for that question. */
    @Test
    public void waitingQuestionGetsAnswer() {
        // Two unanswered questions, 14 and 15, so picking the right row decides which question_id
        // is sent.
        reply("/api/v1600/questions?no_answer=1&page=1", "{code:200,data:{last_page:1,data:[{id:14,title:'放疗后皮肤发红怎么护理',"
                + "answers:0,followers:3},{id:15,title:'化疗期间能打疫苗吗',answers:0,followers:1}]}}");
        reply("/api/v1600/answers", "{code:200,message:'ok'}");
        app.launch(TopicHomePageActivity.class);
        ((ViewPager) app.find("mViewPager")).setCurrentItem(2, false);
        assertTrue(app.screen(), shows("放疗后皮肤发红怎么护理"));
        View write = null;
        RecyclerView list = null;
        // The pager can hold several lists; recyclers returns only shown ones, and the list
        // holding question 14's title is kept.
        for (RecyclerView candidate : recyclers(app.rootView())) {
            if (withText(candidate, "放疗后皮肤发红怎么护理") != null) {
                list = candidate;
            }
        }
        // Only attached children are searched, and 写回答 is looked up inside the row of question 14,
        // not 15.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), "放疗后皮肤发红怎么护理") != null) {
                write = withText(list.getChildAt(i), "写回答");
            }
        }
        write.performClick();
        app.settle(200);
        app.type("et_common_input", "每天涂保湿霜，别晒太阳");
        app.tap("tv_common_sure");
        RecordedRequest answer = sent("POST /api/v1600/answers");
        // The answer carries the id of the chosen row, 14.
        assertEquals("14", field(answer, "question_id"));
        assertEquals("每天涂保湿霜，别晒太阳", field(answer, "content"));
    }
    /** A waiting-for-an-answer page that fails to load is asked for again by the next pull up. */
    @Test
    public void failedWaitingPageIsAskedAgain() {
        // Page 1 has ten rows and last_page 2, so a pull up asks for page 2.
        reply("/api/v1600/questions?no_answer=1&page=1", "{code:200,data:{last_page:2,data:["
                + rows(10, i -> "{id:" + i + ",title:'问题" + i + "',answers:0,followers:1}") + "]}}");
        // Page 2 fails with code 500, so the first pull ends without its rows.
        reply("/api/v1600/questions?no_answer=1&page=2", "{code:500,message:'服务繁忙'}");
        app.launch(TopicHomePageActivity.class);
        ((ViewPager) app.find("mViewPager")).setCurrentItem(2, false);
        app.more("mRecyclerview");
        sent("GET /api/v1600/questions?no_answer=1&page=2");
        // Counts the page-2 requests after the failure; the next pull must raise that count.
        int asked = requests("GET /api/v1600/questions?no_answer=1&page=2").size();
        app.more("mRecyclerview");
        assertTrue(paths(), requests("GET /api/v1600/questions?no_answer=1&page=2").size() > asked);
    }

    /** 被邀请问题: a further page refused with an error code and no data shows the message and is asked for again by the next pull up. */
    @Test
    public void refusedInvitationsPageIsAskedAgain() {
        // Page 1 has ten invitations, ids 30 plus i, over questions i, with last_page 2.
        reply("/api/v1600/invitations?page=1", "{code:200,data:{last_page:2,data:[" + rows(10, i -> "{id:'" + (30 + i)
                + "',question_id:'" + i + "',question:{title:'问题" + i + "',views:'1',answers:'0',user:{name:'晴天'}}}") + "]}}");
        // Page 2 has an error code and a message but no data.
        reply("/api/v1600/invitations?page=2", "{code:401,message:'登录已过期'}");
        open(new Intent(context, BeInvitedAnswerActivity.class));
        app.more("mRecyclerview");
        sent("GET /api/v1600/invitations?page=2");
        // The toast shows the server's message as given.
        assertEquals("登录已过期", toast());
        int asked = requests("GET /api/v1600/invitations?page=2").size();
        app.more("mRecyclerview");
        assertTrue(paths(), requests("GET /api/v1600/invitations?page=2").size() > asked);
    }

    /** A topic person's page opens the 私信 chat; a text and a picture sent there are still listed, as text and picture, when the chat is opened again. */
    @Test
    public void reopenedPersonChatKeepsSentPicture() {
        // User 7's page, whose 私信 button opens the chat with that user.
        reply("/api/v1/users/show?id=7", "{code:200,data:{user:{id:7,name:'老李',avatar_url:'',age:'50'}}}");
        open(new Intent(context, TopicPersonalDetailActivity.class).putExtra("id", "7"));
        app.tap("mBtn_dialogue");
        assertEquals(PersonChatActivity.class, top().getClass());
        app.type("mEditText", "你好");
        // The text goes through the screen's own send button; the picture is sent below through
        // UserManager.
        app.tap("btn_send");
        // As uploadPic sends a picture once its upload has finished.
        UserManager.getInstance().sendMsg("7", url("/aidu/walk.png").getBytes(), "PIC_FILE",
                new ChatUserBean("", "我", "5", "5"), new ChatUserBean("", "老李", "7", "7"));
        // Leaving the chat and opening it again from the same page shows whether both messages are
        // still listed.
        app.back();
        app.tap("mBtn_dialogue");
        RecyclerView chat = (RecyclerView) app.find("mRecyclerview");
        // The text and the picture, between the list's header and footer rows.
        assertEquals(app.screen(), 2 + 2, chat.getAdapter().getItemCount());
        // Position 2 is the picture row, after the header at 0 and the text at 1, and its img_pic
        // must show.
        assertEquals(View.VISIBLE, chat.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_pic).getVisibility());
        // Scrolls to the text row so it is attached before it is looked up by its text.
        chat.scrollToPosition(1);
        app.settle(100);
        assertNotNull(app.screen(), withText(chat, "你好"));
    }

    /**
     * Walks the view tree depth-first, parent before children, adding each RecyclerView for which
     * isShown is true; isShown also checks the ancestors, so lists inside a hidden page are left
     * out.
     */
    static java.util.List<RecyclerView> recyclers(View view) {
        java.util.List<RecyclerView> found = new java.util.ArrayList<>();
        if (view instanceof RecyclerView && view.isShown()) {
            found.add((RecyclerView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found.addAll(recyclers(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
