package com.landatec.aidu;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landatec.aidu.activity.AskListActivity;
import com.landatec.aidu.activity.MyOrderActivity;
import com.landatec.aidu.activity.MyQuestionActivity;
import com.landatec.aidu.activity.OrderDetailActivity;
import com.landatec.aidu.activity.PublishQuestionActivity;
import com.landatec.aidu.activity.QuestionDetailActivity;
import com.landatec.aidu.activity.SelectQuestionCannerActivity;
import com.landatec.aidu.bean.WxPayResult;
import com.landatec.aidu.start.AppDriver;
import com.landatec.aidu.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs of asking a doctor (jobs.md §3 E). */
@RunWith(RobolectricTestRunner.class)
public class AskJobsTest {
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

    static final String FUTURE = "2099-01-01 00:00:00";

    /** E1: the paid-question list shows the questions; a tap opens the question with its answers. */
    @Test
    public void questionListOpensQuestionDetail() {
        backend.reply("/api/v2/paidQuestion?page=1", "{code:200,data:{last_page:1,data:[{id:31,description:'化疗后白细胞低怎么办',"
                + "answers:'2',deadline:'" + FUTURE + "',images:[],user:{name:'病友甲'}}]}}");
        backend.reply("/api/v1/users/show?id=5", "{code:200,data:{user:{id:5,name:'我',certificates:{role:1}}}}");
        backend.reply("/api/v3000/paidQuestion/31", "{code:200,data:{question:{id:31,description:'化疗后白细胞低怎么办',price:2000,"
                + "deadline:'" + FUTURE + "',images:[],user:{id:9,name:'病友甲'}},answers:{pages:1,data:[{id:1,content:'多吃高蛋白',"
                + "user:{name:'张医生',doctor:{hospital:'肿瘤医院'}}}]}}}");
        app.launch(AskListActivity.class);
        assertTrue(app.screen(), ServiceBackend.shows(app, "化疗后白细胞低怎么办"));
        assertTrue(app.screen(), ServiceBackend.shows(app, "2位医生回答"));
        app.tapItem("mRecyclerview", 1);
        app.settle(1000);
        assertEquals(QuestionDetailActivity.class, app.top().getClass());
        assertEquals("31", app.top().getIntent().getStringExtra("questionId"));
        ServiceBackend.shows(app, "20");
        assertEquals("20", ((TextView) app.find("tv_price")).getText().toString());
        assertTrue(app.screen(), ServiceBackend.shows(app, "多吃高蛋白"));
        // a patient (role 1) gets no answer button
        assertEquals(View.GONE, app.find("tv_answer").getVisibility());
    }

    static final String WX_ORDER = "{code:200,data:{appid:'wxapp',partnerid:'p',prepayid:'pp',noncestr:'n',timestamp:'1',"
            + "package:'Sign=WXPay',sign:'s',order_id:88}}";

    /**
     * E2: a question with a tag and a bounty is sent with its fields and goes to WeChat pay; the pay
     * stand-in answers nothing (unpaid) so the screen stays; once the test reports it paid, the screen
     * closes and the list reloads.
     */
    @Test
    public void publishQuestionSendsFieldsAndWaitsForPayment() {
        backend.reply("/api/v2/paidQuestion?page=1", "{code:200,data:{last_page:1,data:[]}}");
        backend.reply("/api/v2/cancers", "{code:200,data:[{id:1,name:'肺癌'},{id:2,name:'胃癌'}]}");
        backend.reply("/api/v2/paidQuestion", WX_ORDER);
        app.launch(AskListActivity.class);
        app.tap("img_ask");
        assertEquals(PublishQuestionActivity.class, app.top().getClass());
        app.type("mEdittext", "靶向药耐药后怎么办");
        app.tap("rl_cancer_tag");
        assertEquals(SelectQuestionCannerActivity.class, app.top().getClass());
        ((ViewGroup) app.find("mFlowlayout")).getChildAt(1).performClick();
        app.tap("btn_finish");
        assertEquals(PublishQuestionActivity.class, app.top().getClass());
        ServiceBackend.shows(app, "胃癌");
        assertEquals("胃癌", ((TextView) app.find("tv_cancer_tag")).getText().toString());
        app.tap("tv_publish");
        app.tap("tv_pay");
        app.settle(500);
        RecordedRequest publish = backend.await(app, "POST", "/api/v2/paidQuestion");
        assertEquals("靶向药耐药后怎么办", ServiceBackend.field(publish, "description"));
        assertEquals("胃癌", ServiceBackend.field(publish, "tags"));
        assertEquals("2000", ServiceBackend.field(publish, "price"));
        assertEquals("weixin", ServiceBackend.field(publish, "pay_type"));
        assertEquals(PublishQuestionActivity.class, app.top().getClass());

        int listRequests = backend.count("GET", "/api/v2/paidQuestion?page=1");
        EventBus.getDefault().post(new WxPayResult("SUCCESS", 0, "SUCCESS"));
        app.settle(800);
        assertEquals(AskListActivity.class, app.top().getClass());
        assertEquals(listRequests + 1, backend.awaitCount(app, "GET", "/api/v2/paidQuestion?page=1", listRequests + 1));
    }

    /** E4: a doctor's answered questions show his answer; deleting it after confirming sends the delete and reloads the list. */
    @Test
    public void doctorDeletesOwnAnswer() {
        backend.reply("/api/v2/answeredQuestion?page=1", "{code:200,data:{last_page:1,data:[{id:'31',description:'化疗后白细胞低怎么办',"
                + "answers:[{id:'71',content:'多吃高蛋白'}]}]}}");
        backend.reply("/api/v2/professionalAnswer/71", "{code:200}");
        app.launch(MyQuestionActivity.class);
        assertTrue(app.screen(), ServiceBackend.shows(app, "我的回答：多吃高蛋白"));
        int loads = backend.count("GET", "/api/v2/answeredQuestion?page=1");
        GroupJobsTest.withText(app.rootView(), "删除回答").performClick();
        app.settle(200);
        app.tap("btn_ios_alert_pos");
        app.settle(500);
        assertNotNull(backend.paths(), backend.await(app, "DELETE", "/api/v2/professionalAnswer/71"));
        assertEquals(loads + 1, backend.awaitCount(app, "GET", "/api/v2/answeredQuestion?page=1", loads + 1));
    }

    /**
     * E5: an unpaid question order opens its order screen after the question is found unanswered;
     * paying asks the server for a WeChat order of that order id, and the unpaid stand-in leaves the screen open.
     */
    @Test
    public void unpaidQuestionOrderPays() {
        backend.reply("/api/v3000/questionOrder?page=1", "{code:200,data:{last_page:1,data:[{id:501,price:2000,order_status:0,"
                + "status_name:'待支付',source_id:31,source_type:'PaidQuestion',expired_at:'" + FUTURE + "',"
                + "source:{id:31,description:'化疗后白细胞低怎么办',created_at:'2020-05-01 10:00:00',deadline:'" + FUTURE + "'}}]}}");
        backend.reply("/api/v3000/paidQuestion/31", "{code:200,data:{question:{id:31,description:'化疗后白细胞低怎么办',price:2000,"
                + "deadline:'" + FUTURE + "',images:[],user:{id:5,name:'我'}},answers:{pages:1,data:[]}}}");
        backend.reply("/api/v2/refreshOrder/501", WX_ORDER);
        app.launch(MyOrderActivity.class);
        assertTrue(app.screen(), ServiceBackend.shows(app, "待支付"));
        assertTrue(app.screen(), ServiceBackend.shows(app, "20.0元"));
        app.tapItem("mRecyclerview", 1);
        backend.await(app, "GET", "/api/v3000/paidQuestion/31");
        assertEquals(OrderDetailActivity.class, app.top().getClass());
        ServiceBackend.shows(app, "¥20.00");
        assertEquals("¥20.00", ((TextView) app.find("tv_price")).getText().toString());
        app.tap("tv_pay");
        app.tap("tv_pay");
        assertNotNull(backend.paths(), backend.await(app, "GET", "/api/v2/refreshOrder/501?pay_type=weixin"));
        app.settle(300);
        assertEquals(OrderDetailActivity.class, app.top().getClass());
    }

    /** E3: after the bounty ends and while adoption is open, the asker sees the adopt choice on an answer and adopting sends it. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void askerAdoptsBestAnswer() {
        backend.reply("/api/v1/users/show?id=5", "{code:200,data:{user:{id:5,name:'我',certificates:{role:1}}}}");
        backend.reply("/api/v3000/paidQuestion/31", "{code:200,data:{question:{id:31,description:'化疗后白细胞低怎么办',price:2000,"
                + "deadline:'2020-01-01 00:00:00',adopt_deadline:'" + FUTURE + "',can_adopt:true,images:[],user:{id:5,name:'我'}},"
                + "answers:{pages:1,data:[{id:1,content:'多吃高蛋白',user_id:9,reward:false,user:{name:'张医生',doctor:{hospital:'肿瘤医院'}}}]}}}");
        backend.reply("/api/v3000/adopt/1", "{code:200}");
        ServiceBackend.open(app, new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("questionId", "31"));
        app.settle(500);
        ServiceBackend.shows(app, "悬赏已结束");
        assertEquals("悬赏已结束", ((TextView) app.find("tv_time")).getText().toString());
        assertEquals(View.VISIBLE, app.find("tv_remind").getVisibility());
        assertTrue(app.screen(), ServiceBackend.shows(app, "多吃高蛋白"));
        assertEquals(View.VISIBLE, app.find("check_choice_answer").getVisibility());
        app.tap("check_choice_answer");
        assertNotNull(backend.paths(), backend.await(app, "GET", "/api/v3000/adopt/1"));
    }

    /** E2 rule: a question without a tag is refused before any upload, order or payment. */
    @Test
    public void questionWithoutTagRefused() {
        ServiceBackend.open(app, new Intent(RuntimeEnvironment.getApplication(), PublishQuestionActivity.class));
        app.type("mEdittext", "靶向药耐药后怎么办");
        app.tap("tv_publish");
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        assertNull(backend.request("POST", "/api/v2/paidQuestion"));
        assertNull(backend.request("GET", "/api/v2/sts"));
    }
}

/** A MockWebServer on the backend port that answers each path prefix with its JSON and records the requests. */
class ServiceBackend {
    final MockWebServer server = new MockWebServer();
    final Map<String, String> replies = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<RecordedRequest>());

    void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                String best = null;
                synchronized (replies) {
                    for (String prefix : replies.keySet()) {
                        if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                            best = prefix;
                        }
                    }
                }
                if (best == null) {
                    return new MockResponse().setResponseCode(404).setBody("{code:404,message:'none'}");
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(replies.get(best));
            }
        });
        server.start(Integer.getInteger("backend.port"));
    }

    /** Starts the screen as another screen of the app would, and lets the driver take it over. */
    static void open(AppDriver app, Intent intent) {
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle(500);
    }

    void stop() throws IOException {
        server.shutdown();
    }

    void reply(String pathPrefix, String json) {
        replies.put(pathPrefix, json);
    }

    /** The last recorded request with this method whose path starts with the prefix, or null. */
    RecordedRequest request(String method, String pathPrefix) {
        RecordedRequest found = null;
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                if (r.getMethod().equals(method) && r.getPath().startsWith(pathPrefix)) {
                    found = r;
                }
            }
        }
        return found;
    }

    /**
     * Lets the app run until a request with this method and path prefix has come in (at most 10 s),
     * and a little longer so that its reply is handled; returns it (null if none came).
     */
    RecordedRequest await(AppDriver app, String method, String pathPrefix) {
        long end = System.currentTimeMillis() + 10000;
        RecordedRequest found = request(method, pathPrefix);
        while (found == null && System.currentTimeMillis() < end) {
            app.settle(100);
            found = request(method, pathPrefix);
        }
        app.settle(300);
        return found;
    }

    /** Lets the app run until n requests of this kind have come in (at most 10 s); returns how many came. */
    int awaitCount(AppDriver app, String method, String pathPrefix, int n) {
        long end = System.currentTimeMillis() + 10000;
        while (count(method, pathPrefix) < n && System.currentTimeMillis() < end) {
            app.settle(100);
        }
        app.settle(200);
        return count(method, pathPrefix);
    }

    /** Lets the app run until the screen on top shows the text (at most 10 s); tells whether it does. */
    static boolean shows(AppDriver app, String text) {
        text = text.replace('\n', ' ');
        long end = System.currentTimeMillis() + 10000;
        while (!app.screen().contains(text) && System.currentTimeMillis() < end) {
            app.settle(100);
        }
        return app.screen().contains(text);
    }

    int count(String method, String pathPrefix) {
        int n = 0;
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                if (r.getMethod().equals(method) && r.getPath().startsWith(pathPrefix)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Form field of a recorded POST body (url-encoded or multipart). */
    static String field(RecordedRequest request, String name) {
        assertNotNull("no request", request);
        String body = request.getBody().clone().readUtf8();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && decode(pair.substring(0, eq)).equals(name)) {
                return decode(pair.substring(eq + 1));
            }
        }
        String marker = "name=\"" + name + "\"";
        int at = body.indexOf(marker);
        if (at >= 0) {
            int start = body.indexOf("\r\n\r\n", at) + 4;
            return body.substring(start, body.indexOf("\r\n", start));
        }
        return null;
    }

    private static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    String paths() {
        StringBuilder s = new StringBuilder();
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                s.append(r.getMethod()).append(' ').append(r.getPath()).append('\n');
            }
        }
        return s.toString();
    }
}
