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
import com.landatec.aidu.activity.MyTopicActivity;
import com.landatec.aidu.activity.PublishTopicActivity;
import com.landatec.aidu.activity.TopicDetailActivity;
import com.landatec.aidu.activity.ShareToAiDuActivity;
import com.landatec.aidu.activity.TopicHomePageActivity;
import com.landatec.aidu.start.AppDriver;
import com.landatec.aidu.utils.SDKUtils;
import com.landatec.aidu.utils.SPUtils;
import com.landatec.aidu.weight.TopicCommentDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the topic community (jobs.md §3 F). */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {
    private final ServiceBackend backend = new ServiceBackend();
    private final AppDriver app = new AppDriver(System.out);

    @Before
    public void setUp() throws IOException {
        backend.start();
        SPUtils.setParam(RuntimeEnvironment.getApplication(), "token", "t");
        SPUtils.setParam(RuntimeEnvironment.getApplication(), "userId", "5");
    }

    @After
    public void tearDown() throws IOException {
        backend.stop();
    }

    static final String TOPIC = "{code:200,data:{question:{id:12,title:'术后多久可以运动',isAnswered:false,views:'30',"
            + "followers:'4',isFollowed:false,share_url:'',tagged:[]},answers:{data:{last_page:1,total:1,data:["
            + "{id:70,content:'三个月后慢慢散步',supports:2,comments:0,user:{name:'老李'}}]}}}}";

    /** F2: a question shows with its answers; following it and writing an answer send their requests. */
    @Test
    public void questionFollowAndAnswer() {
        backend.reply("/api/v1600/questions/12", TOPIC);
        backend.reply("/api/tw/follow", "{code:200,message:'ok'}");
        backend.reply("/api/v1600/answers", "{code:200,message:'ok'}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("questionId", "12");
        ServiceBackend.open(app, intent);
        ServiceBackend.shows(app, "术后多久可以运动");
        assertEquals("术后多久可以运动", ((TextView) app.find("tv_title")).getText().toString());
        assertTrue(app.screen(), ServiceBackend.shows(app, "三个月后慢慢散步"));

        app.tap("rl_attention_question");
        RecordedRequest follow = backend.await(app, "POST", "/api/tw/follow");
        assertEquals("question", ServiceBackend.field(follow, "source_type"));
        assertEquals("12", ServiceBackend.field(follow, "source_id"));
        ServiceBackend.shows(app, "已关注");
        assertEquals("已关注", ((TextView) app.find("tv_attention_question")).getText().toString());

        app.tap("rl_write_answer");
        ((EditText) app.find("et_common_input")).setText("我术后两个月开始游泳");
        app.tap("tv_common_sure");
        RecordedRequest answer = backend.await(app, "POST", "/api/v1600/answers");
        assertEquals("12", ServiceBackend.field(answer, "question_id"));
        assertEquals("我术后两个月开始游泳", ServiceBackend.field(answer, "content"));
    }
    /** F4: a question with a chosen tag is published with its title and tag, and the screen closes with result 9. */
    @Test
    public void publishTopicWithTag() {
        backend.reply("/api/v2/search/questions", "{code:200,data:{last_page:1,data:[]}}");
        backend.reply("/api/v1600/tags/groups", "{code:200,data:[{tags:[{name:'肺癌'},{name:'化疗'}]}]}");
        backend.reply("/api/v1600/questions", "{code:200,message:'ok'}");
        ServiceBackend.open(app, new Intent(RuntimeEnvironment.getApplication(), PublishTopicActivity.class));
        Activity screen = app.top();
        app.type("edit_topic", "化疗期间可以吃海鲜吗？");
        app.tap("tv_add_tag");
        View tag = GroupJobsTest.withText(app.rootView(), "化疗");
        ((View) tag.getParent()).performClick();
        app.settle(200);
        app.tap("tv_tag_sure");
        ServiceBackend.shows(app, "+ 标签(1/3)");
        assertEquals("+ 标签(1/3)", ((TextView) app.find("tv_add_tag")).getText().toString());
        app.tap("tv_publish");
        RecordedRequest publish = backend.await(app, "POST", "/api/v1600/questions");
        assertEquals("化疗期间可以吃海鲜吗？", ServiceBackend.field(publish, "title"));
        assertEquals("化疗", ServiceBackend.field(publish, "tags[]"));
        assertTrue(screen.isFinishing());
        assertEquals(9, shadowOf(screen).getResultCode());
    }

    /** F4 rule: a title that does not end with a question mark is refused before any request. */
    @Test
    public void topicTitleMustEndWithQuestionMark() {
        backend.reply("/api/v2/search/questions", "{code:200,data:{last_page:1,data:[]}}");
        ServiceBackend.open(app, new Intent(RuntimeEnvironment.getApplication(), PublishTopicActivity.class));
        app.type("edit_topic", "化疗期间可以吃海鲜吗");
        app.tap("tv_publish");
        assertEquals("问题必须以?结尾", ShadowToast.getTextOfLatestToast());
        assertNull(backend.request("POST", "/api/v1600/questions"));
    }
    /** F5: my topics list my answers; deleting one after the two confirmations sends the delete and lowers the count. */
    @Test
    public void myTopicsDeleteAnswer() {
        backend.reply("/api/v1600/questionAndAnswers?page=1", "{code:200,data:{invitations:0,questions:[],answers:{last_page:1,total:2,"
                + "data:[{id:81,question_title:'术后多久可以运动',content:'三个月后慢慢散步'},{id:82,question_title:'化疗掉发',content:'会长回来'}]}}}");
        backend.reply("/api/v1600/answers/81", "{code:200}");
        app.launch(MyTopicActivity.class);
        ServiceBackend.shows(app, "2");
        assertEquals("2", ((TextView) app.find("tv_answer_num")).getText().toString());
        RecyclerView list = (RecyclerView) app.find("mRecyclerview");
        GroupJobsTest.withText(list.findViewHolderForAdapterPosition(0).itemView, "删除").performClick();
        app.settle(200);
        GroupJobsTest.withText(app.rootView(), "删除").performClick();
        app.settle(200);
        app.tap("btn_ios_alert_pos");
        app.settle(300);
        assertNotNull(backend.paths(), backend.await(app, "DELETE", "/api/v1600/answers/81"));
        ServiceBackend.shows(app, "1");
        assertEquals("1", ((TextView) app.find("tv_answer_num")).getText().toString());
        assertTrue(app.screen(), ServiceBackend.shows(app, "化疗掉发"));
        assertFalse(app.screen(), app.screen().contains("术后多久可以运动"));
    }
    /** F3: an answer shows; marking it useful and commenting on it send their requests and update the counts. */
    @Test
    public void answerUsefulAndComment() {
        backend.reply("/api/v1600/answers/70", "{code:200,data:{comments:[],reward:[],answer:{id:70,question_id:'12',"
                + "question:{title:'术后多久可以运动',answered:false},comments:0,supports:2,isSupported:false,isCollected:false,"
                + "content:'<p>三个月后慢慢散步</p>',created_at:'2020-05-01 10:00:00',user_id:'7',user:{id:'7',name:'老李',isFollowed:false,info:''}}}}");
        backend.reply("/api/v1600/support?source_type=answer&source_id=70", "{code:200}");
        backend.reply("/api/v1600/comments/index?page=1", "{code:200,data:{comments:{last_page:1,total:0,data:[]}}}");
        backend.reply("/api/v1600/comments", "{code:200,data:{id:5,content:'谢谢分享',user_id:'5',created_at:'2020-05-02 10:00:00',"
                + "user:{name:'我'}}}");
        ServiceBackend.open(app, new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class).putExtra("answerId", "70"));
        ServiceBackend.shows(app, "术后多久可以运动");
        assertEquals("术后多久可以运动", ((TextView) app.find("tv_title")).getText().toString());
        assertTrue(app.screen(), ServiceBackend.shows(app, "老李"));

        app.tap("rl_have_useable");
        assertNotNull(backend.await(app, "GET", "/api/v1600/support?source_type=answer&source_id=70"));
        assertTrue(app.screen(), ServiceBackend.shows(app, "有用 3"));

        app.tap("rl_comment");
        Dialog comments = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TopicCommentDialog && d.isShowing()) {
                comments = d;
            }
        }
        assertNotNull(comments);
        ((EditText) comments.findViewById(R.id.edit_content)).setText("谢谢分享");
        comments.findViewById(R.id.tv_publish).performClick();
        app.settle(500);
        RecordedRequest comment = backend.await(app, "POST", "/api/v1600/comments");
        assertEquals("谢谢分享", ServiceBackend.field(comment, "content"));
        assertEquals("answer", ServiceBackend.field(comment, "source_type"));
        assertEquals("70", ServiceBackend.field(comment, "source_id"));
        assertEquals("7", ServiceBackend.field(comment, "to_user_id"));
        assertEquals("全部 1 条评论", ((TextView) comments.findViewById(R.id.tv_comment_num)).getText().toString());
    }
    /** F1: the topic home's recommended tab lists answers with their counts; a tap on one opens that answer. */
    @Test
    public void topicHomeOpensRecommendedAnswer() {
        backend.reply("/api/v1600/answer/recommend?page=1", "{code:200,data:{last_page:1,data:[{id:'70',question_id:'12',"
                + "question_title:'术后多久可以运动',content:'三个月后慢慢散步',supports:'2',comments:'0',collections:'1',"
                + "share_url:'https://h5.example/topic?x=1',question:{answers:'1',followers:'4'}}]}}");
        app.launch(TopicHomePageActivity.class);
        assertTrue(app.screen(), ServiceBackend.shows(app, "术后多久可以运动"));
        assertTrue(app.screen(), ServiceBackend.shows(app, "2 赞同 · 0 评论 · 1 收藏"));
        app.tapItem("mRecyclerview", 1);
        assertEquals(AnswerDetailActivity.class, app.top().getClass());
        assertEquals("70", app.top().getIntent().getStringExtra("answerId"));
    }
    /** F1: sharing a recommended answer "to aidu" from the board opens the in-app share with that question's title and link. */
    @Test
    public void topicHomeSharesAnswerToAidu() {
        SDKUtils.initSDK(RuntimeEnvironment.getApplication());
        backend.reply("/api/v1600/answer/recommend?page=1", "{code:200,data:{last_page:1,data:[{id:'70',question_id:'12',"
                + "question_title:'术后多久可以运动',content:'三个月后慢慢散步',supports:'2',comments:'0',collections:'1',"
                + "share_url:'https://h5.example/topic?x=1',question:{answers:'1',followers:'4'}}]}}");
        app.launch(TopicHomePageActivity.class);
        assertTrue(app.screen(), ServiceBackend.shows(app, "术后多久可以运动"));
        app.tap("tv_share");
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = board.getListView();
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
        assertEquals("https://h5.example/topic?type=question&id=12&downloadApp=none", app.top().getIntent().getStringExtra("url"));
    }
    /** F1: on the waiting-for-an-answer tab, "写回答" on a question sends the answer for that question. */
    @Test
    public void waitingQuestionGetsAnswer() {
        backend.reply("/api/v1600/questions?no_answer=1&page=1", "{code:200,data:{last_page:1,data:[{id:14,title:'放疗后皮肤发红怎么护理',"
                + "answers:0,followers:3},{id:15,title:'化疗期间能打疫苗吗',answers:0,followers:1}]}}");
        backend.reply("/api/v1600/answers", "{code:200,message:'ok'}");
        app.launch(TopicHomePageActivity.class);
        ((ViewPager) app.find("mViewPager")).setCurrentItem(2, false);
        assertTrue(app.screen(), ServiceBackend.shows(app, "放疗后皮肤发红怎么护理"));
        View write = null;
        RecyclerView list = null;
        for (RecyclerView candidate : recyclers(app.rootView())) {
            if (GroupJobsTest.withText(candidate, "放疗后皮肤发红怎么护理") != null) {
                list = candidate;
            }
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (GroupJobsTest.withText(list.getChildAt(i), "放疗后皮肤发红怎么护理") != null) {
                write = GroupJobsTest.withText(list.getChildAt(i), "写回答");
            }
        }
        write.performClick();
        app.settle(200);
        app.type("et_common_input", "每天涂保湿霜，别晒太阳");
        app.tap("tv_common_sure");
        RecordedRequest answer = backend.await(app, "POST", "/api/v1600/answers");
        assertEquals("14", ServiceBackend.field(answer, "question_id"));
        assertEquals("每天涂保湿霜，别晒太阳", ServiceBackend.field(answer, "content"));
    }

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
