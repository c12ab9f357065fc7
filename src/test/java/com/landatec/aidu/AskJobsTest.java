package com.landatec.aidu;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landatec.aidu.activity.AskListActivity;
import com.landatec.aidu.activity.MyOrderActivity;
import com.landatec.aidu.activity.MyQuestionActivity;
import com.landatec.aidu.activity.OrderDetailActivity;
import com.landatec.aidu.activity.PublishQuestionActivity;
import com.landatec.aidu.activity.QuestionDetailActivity;
import com.landatec.aidu.activity.SelectQuestionCannerActivity;
import com.landatec.aidu.bean.WxPayResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs of asking a doctor. */
@RunWith(RobolectricTestRunner.class)
public class AskJobsTest extends JobsTestBase {

    @Before
    public void loggedIn() {
        logIn("5");
    }

    static final String FUTURE = "2099-01-01 00:00:00";

    /** The paid-question list shows the questions; a tap opens the question with its answers. */
    @Test
    public void questionListOpensQuestionDetail() {
        reply("/api/v2/paidQuestion?page=1", "{code:200,data:{last_page:1,data:[{id:31,description:'化疗后白细胞低怎么办',"
                + "answers:'2',deadline:'" + FUTURE + "',images:[],user:{name:'病友甲'}}]}}");
        reply("/api/v1/users/show?id=5", "{code:200,data:{user:{id:5,name:'我',certificates:{role:1}}}}");
        reply("/api/v3000/paidQuestion/31", "{code:200,data:{question:{id:31,description:'化疗后白细胞低怎么办',price:2000,"
                + "deadline:'" + FUTURE + "',images:[],user:{id:9,name:'病友甲'}},answers:{pages:1,data:[{id:1,content:'多吃高蛋白',"
                + "user:{name:'张医生',doctor:{hospital:'肿瘤医院'}}}]}}}");
        app.launch(AskListActivity.class);
        assertTrue(app.screen(), shows("化疗后白细胞低怎么办"));
        assertTrue(app.screen(), shows("2位医生回答"));
        app.tapItem("mRecyclerview", 1);
        app.settle(1000);
        assertEquals(QuestionDetailActivity.class, app.top().getClass());
        assertEquals("31", app.top().getIntent().getStringExtra("questionId"));
        assertEquals("20", text("tv_price"));
        assertTrue(app.screen(), shows("多吃高蛋白"));
        // a patient (role 1) gets no answer button
        assertEquals(View.GONE, app.find("tv_answer").getVisibility());
    }

    /** A question whose bounty ended and that runs again after a pull-down shows the running icon, not the ended one. */
    @Test
    public void reopenedQuestionShowsRunningIcon() {
        reply("/api/v2/paidQuestion?page=1", "{code:200,data:{last_page:1,data:[{id:31,description:'化疗后白细胞低怎么办',"
                + "answers:'2',deadline:'2020-01-01 00:00:00',images:[],user:{name:'病友甲'}}]}}");
        app.launch(AskListActivity.class);
        assertTrue(app.screen(), shows("悬赏已结束"));
        reply("/api/v2/paidQuestion?page=1", "{code:200,data:{last_page:1,data:[{id:31,description:'化疗后白细胞低怎么办',"
                + "answers:'2',deadline:'" + FUTURE + "',images:[],user:{name:'病友甲'}}]}}");
        app.refresh("mRecyclerview");
        assertFalse(app.screen(), shows("悬赏已结束"));
        assertFalse(((ImageView) app.find("img_time_state")).getDrawable() instanceof BitmapDrawable);
    }

    /** A list answer with an error code and no data shows its message and leaves the list open. */
    @Test
    public void questionListErrorShowsMessage() {
        reply("/api/v2/paidQuestion?page=1", "{code:500,message:'服务繁忙'}");
        app.launch(AskListActivity.class);
        assertEquals("服务繁忙", toast());
        assertEquals(AskListActivity.class, app.top().getClass());
    }

    static final String WX_ORDER = "{code:200,data:{appid:'wxapp',partnerid:'p',prepayid:'pp',noncestr:'n',timestamp:'1',"
            + "package:'Sign=WXPay',sign:'s',order_id:88}}";

    /**
     * A question with a tag and a bounty is sent with its fields and goes to WeChat pay; the pay
     * stand-in answers nothing (unpaid) so the screen stays; once the test reports it paid, the screen
     * closes and the list reloads.
     */
    @Test
    public void publishQuestionSendsFieldsAndWaitsForPayment() {
        reply("/api/v2/paidQuestion?page=1", "{code:200,data:{last_page:1,data:[]}}");
        reply("/api/v2/cancers", "{code:200,data:[{id:1,name:'肺癌'},{id:2,name:'胃癌'}]}");
        reply("/api/v2/paidQuestion", WX_ORDER);
        app.launch(AskListActivity.class);
        app.tap("img_ask");
        assertEquals(PublishQuestionActivity.class, app.top().getClass());
        app.type("mEdittext", "靶向药耐药后怎么办");
        app.tap("rl_cancer_tag");
        assertEquals(SelectQuestionCannerActivity.class, app.top().getClass());
        ((ViewGroup) app.find("mFlowlayout")).getChildAt(1).performClick();
        app.tap("btn_finish");
        assertEquals(PublishQuestionActivity.class, app.top().getClass());
        assertEquals("胃癌", text("tv_cancer_tag"));
        app.tap("tv_publish");
        app.tap("tv_pay");
        app.settle(500);
        RecordedRequest publish = sent("POST /api/v2/paidQuestion");
        assertEquals("靶向药耐药后怎么办", field(publish, "description"));
        assertEquals("胃癌", field(publish, "tags"));
        assertEquals("2000", field(publish, "price"));
        assertEquals("weixin", field(publish, "pay_type"));
        assertEquals(PublishQuestionActivity.class, app.top().getClass());

        int listRequests = requests("GET /api/v2/paidQuestion?page=1").size();
        EventBus.getDefault().post(new WxPayResult("SUCCESS", 0, "SUCCESS"));
        app.settle(800);
        assertEquals(AskListActivity.class, app.top().getClass());
        assertEquals(listRequests + 1, requests("GET /api/v2/paidQuestion?page=1").size());
    }

    /** A doctor's answered questions show his answer; deleting it after confirming sends the delete and reloads the list. */
    @Test
    public void doctorDeletesOwnAnswer() {
        reply("/api/v2/answeredQuestion?page=1", "{code:200,data:{last_page:1,data:[{id:'31',description:'化疗后白细胞低怎么办',"
                + "answers:[{id:'71',content:'多吃高蛋白'}]}]}}");
        reply("/api/v2/professionalAnswer/71", "{code:200}");
        app.launch(MyQuestionActivity.class);
        assertTrue(app.screen(), shows("我的回答：多吃高蛋白"));
        int loads = requests("GET /api/v2/answeredQuestion?page=1").size();
        withText(app.rootView(), "删除回答").performClick();
        app.settle(200);
        app.tap("btn_ios_alert_pos");
        app.settle(500);
        sent("DELETE /api/v2/professionalAnswer/71");
        assertEquals(loads + 1, requests("GET /api/v2/answeredQuestion?page=1").size());
    }

    /**
     * An unpaid question order opens its order screen after the question is found unanswered;
     * paying asks the server for a WeChat order of that order id, and the unpaid stand-in leaves the screen open.
     */
    @Test
    public void unpaidQuestionOrderPays() {
        reply("/api/v3000/questionOrder?page=1", "{code:200,data:{last_page:1,data:[{id:501,price:2000,order_status:0,"
                + "status_name:'待支付',source_id:31,source_type:'PaidQuestion',expired_at:'" + FUTURE + "',"
                + "source:{id:31,description:'化疗后白细胞低怎么办',created_at:'2020-05-01 10:00:00',deadline:'" + FUTURE + "'}}]}}");
        reply("/api/v3000/paidQuestion/31", "{code:200,data:{question:{id:31,description:'化疗后白细胞低怎么办',price:2000,"
                + "deadline:'" + FUTURE + "',images:[],user:{id:5,name:'我'}},answers:{pages:1,data:[]}}}");
        reply("/api/v2/refreshOrder/501", WX_ORDER);
        app.launch(MyOrderActivity.class);
        assertTrue(app.screen(), shows("待支付"));
        assertTrue(app.screen(), shows("20.0元"));
        app.tapItem("mRecyclerview", 1);
        sent("GET /api/v3000/paidQuestion/31");
        assertEquals(OrderDetailActivity.class, app.top().getClass());
        assertEquals("¥20.00", text("tv_price"));
        app.tap("tv_pay");
        app.tap("tv_pay");
        sent("GET /api/v2/refreshOrder/501?pay_type=weixin");
        app.settle(300);
        assertEquals(OrderDetailActivity.class, app.top().getClass());
    }

    /** After the bounty ends and while adoption is open, the asker sees the adopt choice on an answer and adopting sends it. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void askerAdoptsBestAnswer() {
        reply("/api/v1/users/show?id=5", "{code:200,data:{user:{id:5,name:'我',certificates:{role:1}}}}");
        reply("/api/v3000/paidQuestion/31", "{code:200,data:{question:{id:31,description:'化疗后白细胞低怎么办',price:2000,"
                + "deadline:'2020-01-01 00:00:00',adopt_deadline:'" + FUTURE + "',can_adopt:true,images:[],user:{id:5,name:'我'}},"
                + "answers:{pages:1,data:[{id:1,content:'多吃高蛋白',user_id:9,reward:false,user:{name:'张医生',doctor:{hospital:'肿瘤医院'}}}]}}}");
        reply("/api/v3000/adopt/1", "{code:200}");
        open(new Intent(context, QuestionDetailActivity.class).putExtra("questionId", "31"));
        app.settle(500);
        assertEquals("悬赏已结束", text("tv_time"));
        assertEquals(View.VISIBLE, app.find("tv_remind").getVisibility());
        assertTrue(app.screen(), shows("多吃高蛋白"));
        assertEquals(View.VISIBLE, app.find("check_choice_answer").getVisibility());
        app.tap("check_choice_answer");
        sent("GET /api/v3000/adopt/1");
    }

    /** Rule: a question without a tag is refused before any upload, order or payment. */
    @Test
    public void questionWithoutTagRefused() {
        open(new Intent(context, PublishQuestionActivity.class));
        app.type("mEdittext", "靶向药耐药后怎么办");
        app.tap("tv_publish");
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        assertFalse(paths(), wasSent("POST /api/v2/paidQuestion"));
        assertFalse(paths(), wasSent("GET /api/v2/sts"));
    }

    /** Rule: a tagged question of only spaces, with no picture, is refused before any upload, order or payment. */
    @Test
    public void blankQuestionRefused() {
        reply("/api/v2/cancers", "{code:200,data:[{id:1,name:'肺癌'}]}");
        open(new Intent(context, PublishQuestionActivity.class));
        app.type("mEdittext", "   ");
        app.tap("rl_cancer_tag");
        ((ViewGroup) app.find("mFlowlayout")).getChildAt(0).performClick();
        app.tap("btn_finish");
        app.tap("tv_publish");
        assertEquals("请输入要发布的内容", toast());
        assertFalse(paths(), wasSent("GET /api/v2/sts"));
        assertFalse(paths(), wasSent("POST /api/v2/paidQuestion"));
    }

    /** After a pull-down on a question, its answers page again (the pull had closed paging). */
    @Test
    public void answersPageAfterRefresh() {
        reply("/api/v1/users/show?id=5", "{code:200,data:{user:{id:5,name:'我',certificates:{role:1}}}}");
        String rows = rows(10, i -> "{id:" + i + ",content:'回答" + i + "',user:{name:'医生'}}");
        reply("/api/v3000/paidQuestion/31", "{code:200,data:{question:{id:31,description:'化疗后白细胞低怎么办',price:2000,"
                + "deadline:'" + FUTURE + "',images:[],user:{id:9,name:'病友甲'}},answers:{pages:2,data:[" + rows + "]}}}");
        open(new Intent(context, QuestionDetailActivity.class).putExtra("questionId", "31"));
        app.refresh("mSmartRefreshLayout");
        app.more("mSmartRefreshLayout");
        sent("GET /api/v3000/paidQuestion/31?pageSize=10&page=2");
    }
}
