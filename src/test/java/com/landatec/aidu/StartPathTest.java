package com.landatec.aidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.landatec.aidu.activity.InputPhoneActivity;
import com.landatec.aidu.activity.InputVerificationCodeActivity;
import com.landatec.aidu.activity.LaunchActivity;
import com.landatec.aidu.activity.LoginActivity;
import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.start.AppDriver;
import com.landatec.aidu.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The program's start (issue 12): the splash's jump rules and the login by SMS code that ends on
 * MainActivity. MainActivity's tabs are in MainActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private final Backend backend = new Backend();
    private final Events events = new Events();
    private AppDriver app;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        freshEventBus();
        EventBus.getDefault().register(events);
        backend.start();
        app = new AppDriver(System.out);
    }

    @After
    public void tearDown() throws IOException {
        backend.stop();
    }

    /** Without a token, or with is_need_login still "0", the splash clears the session, posts "login_out" and opens LoginActivity. */
    @Test
    public void splashWithoutSessionClearsItAndOpensLogin() {
        SPUtils.setParam(context, "userId", "42");
        app.launch(LaunchActivity.class);
        waitForTop(app, LoginActivity.class);
        assertEquals("", SPUtils.getParam(context, "userId", ""));
        assertTrue(events.tags.contains("login_out"));

        events.tags.clear();
        SPUtils.setParam(context, "token", "t");
        SPUtils.setParam(context, "is_need_login", "0");
        SPUtils.setChatParam(context, "isShowPrivacyDialog", true);
        AppDriver again = new AppDriver(System.out);
        again.launch(LaunchActivity.class);
        waitForTop(again, LoginActivity.class);
        again.settle(300);
        assertEquals("", SPUtils.getParam(context, "token", ""));
        assertTrue(events.tags.contains("login_out"));
        assertEquals(LoginActivity.class, again.top().getClass());
    }

    /** With a token and is_need_login "1" nothing is cleared, and LoginActivity goes straight on to MainActivity. */
    @Test
    public void splashWithSessionGoesThroughLoginToMain() {
        SPUtils.setParam(context, "token", "t");
        SPUtils.setParam(context, "is_need_login", "1");
        SPUtils.setChatParam(context, "isShowPrivacyDialog", true);
        app.launch(LaunchActivity.class);
        waitForTop(app, MainActivity.class);
        assertEquals("t", SPUtils.getParam(context, "token", ""));
        assertFalse(events.tags.contains("login_out"));
    }

    /** Phone number, SMS code request, code entry, login reply: the token and user id are stored and MainActivity opens. */
    @Test
    public void smsCodeLoginStoresSessionAndOpensMain() {
        SPUtils.setChatParam(context, "isShowPrivacyDialog", true);
        backend.reply("/api/ajax/sendSmsCode", "{code:200,message:'ok'}");
        backend.reply("/api/v1/login", "{code:200,data:{token:'tok-sms',user:{id:'42',invitation_code:'INV1',"
                + "mobile:'13800138000',name:'小明',oldUser:true}}}");
        app.launch(LoginActivity.class);
        ((CheckBox) app.find("mCheckBox")).setChecked(true);
        app.tap("img_use_phone");
        assertEquals(InputPhoneActivity.class, app.top().getClass());

        app.type("edit_phone", "13800138000");
        ((CheckBox) app.find("mCheckBox")).setChecked(true);
        app.tap("tv_get_code");
        waitForTop(app, InputVerificationCodeActivity.class);
        assertTrue(backend.body("POST", "/api/ajax/sendSmsCode").contains("mobile=13800138000"));

        firstEditText(app.find("mVerifyCodeView")).setText("123456");
        waitForTop(app, MainActivity.class);
        String login = backend.body("POST", "/api/v1/login");
        assertTrue(login, login.contains("mobile=13800138000") && login.contains("code=123456"));
        assertEquals("tok-sms", SPUtils.getParam(context, "token", ""));
        assertEquals("42", SPUtils.getParam(context, "userId", ""));
        assertEquals("1", SPUtils.getParam(context, "is_need_login", ""));
        assertTrue(events.tags.contains("loginSuccess"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    static void waitForTop(final AppDriver app, final Class<?> cls) {
        waitUntil(app, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app.top() != null && app.top().getClass() == cls;
            }
        });
    }

    /** Lets the app run until the condition holds (at most 15 s of real time), so slow machines wait longer instead of failing. */
    static void waitUntil(AppDriver app, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met; " + app.screen());
                }
                app.settle(50);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Each test gets its own default EventBus, so screens left registered by earlier tests hear nothing. */
    static void freshEventBus() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Records the tags of the EventBeans posted. */
    public static class Events {
        final List<String> tags = Collections.synchronizedList(new ArrayList<String>());

        @Subscribe
        public void onEvent(EventBean bean) {
            tags.add(bean.getTag());
        }
    }

    /** A MockWebServer on the backend port answering each path prefix with its JSON (404 otherwise), keeping the requests. */
    static class Backend {
        final MockWebServer server = new MockWebServer();
        final Map<String, String> replies = Collections.synchronizedMap(new LinkedHashMap<String, String>());
        final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<RecordedRequest>());
        final Map<RecordedRequest, String> bodies = Collections.synchronizedMap(new LinkedHashMap<RecordedRequest, String>());

        void start() throws IOException {
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    requests.add(request);
                    bodies.put(request, request.getBody().readUtf8());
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

        void stop() throws IOException {
            server.shutdown();
        }

        void reply(String pathPrefix, String json) {
            replies.put(pathPrefix, json);
        }

        /** The (URL-decoded) body of the last request of that method whose path starts with the prefix. */
        String body(String method, String pathPrefix) {
            String found = null;
            synchronized (requests) {
                for (RecordedRequest r : requests) {
                    if (r.getMethod().equals(method) && r.getPath().startsWith(pathPrefix)) {
                        found = bodies.get(r);
                    }
                }
            }
            assertNotNull("no " + method + " " + pathPrefix, found);
            try {
                return java.net.URLDecoder.decode(found, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
    }
}
