package com.landatec.aidu;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.start.AppDriver;
import com.landatec.aidu.utils.SDKUtils;
import com.lzy.okgo.OkGo;
import com.landatec.aidu.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the job tests share: a backend on the port the app points at, answering each request path
 * that starts with a key of {@link #replies} with its JSON (any other with code 404), a record of
 * the requests and of the EventBus events, and a driver that goes through the screens.
 */
public abstract class JobsTestBase {

    protected MockWebServer server;
    protected final Map<String, String> replies = new LinkedHashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final List<String> bodies = new ArrayList<>();
    protected final List<String> events = new ArrayList<>();
    protected Application app;
    protected AppDriver driver;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                    bodies.add(request.getBody().readUtf8());
                }
                for (Map.Entry<String, String> reply : replies.entrySet()) {
                    if (request.getPath().startsWith(reply.getKey())) {
                        return new MockResponse().setBody(reply.getValue());
                    }
                }
                return new MockResponse().setBody("{\"code\":404,\"msg\":\"none\"}");
            }
        });
        server.start(Integer.getInteger("backend.port"));
        // An earlier test's looper reset may have dropped ButterKnife's post that turns clicks back on,
        // and screens of earlier tests would still answer this test's events.
        java.lang.reflect.Field clicksOn = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicksOn.setAccessible(true);
        clicksOn.setBoolean(null, true);
        java.lang.reflect.Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        EventBus.getDefault().register(this);
        driver = new AppDriver(System.out);
    }

    @After
    public void stopBackend() throws Exception {
        // Closes the screens the test opened, so none stays subscribed to the next test's events.
        for (int i = 0; i < 30 && driver.top() != null; i++) {
            driver.top().finish();
            driver.settle(0);
        }
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Subscribe
    public void onEvent(EventBean bean) {
        synchronized (events) {
            events.add(bean.getTag());
        }
    }

    protected void logIn() {
        SPUtils.setParam(app, "token", "t");
        SPUtils.setParam(app, "userId", "7");
    }

    /** A user who agreed to the privacy policy: the SDKs are started as LaunchActivity starts them. */
    protected void agreed() {
        SPUtils.setChatParam(app, "isShowPrivacyDialog", true);
        SDKUtils.initSDK(app);
    }

    /**
     * Lets the app run until its HTTP client has no call left (twice in a row, as a reply may
     * send the next request) and the replies have been handed to the screens, at most 10 s.
     */
    protected void quiet() {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        int calm = 0;
        while (calm < 2 && System.currentTimeMillis() < end) {
            driver.settle(50);
            calm = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? calm + 1 : 0;
        }
    }

    protected Activity top() {
        quiet();
        return driver.top();
    }

    protected String toast() {
        quiet();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first request whose path starts with pathStart. */
    protected RecordedRequest sent(String pathStart) {
        quiet();
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                if (r.getPath().startsWith(pathStart)) {
                    return r;
                }
            }
        }
        throw new AssertionError("no request to " + pathStart + " in " + requests);
    }

    protected boolean wasSent(String pathStart) {
        quiet();
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                if (r.getPath().startsWith(pathStart)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The decoded body of the first request to pathStart. */
    protected String body(String pathStart) throws UnsupportedEncodingException {
        RecordedRequest r = sent(pathStart);
        synchronized (requests) {
            return URLDecoder.decode(bodies.get(requests.indexOf(r)), "UTF-8");
        }
    }

    protected String text(String id) {
        quiet();
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** Taps the list row that holds the first view with this id, as a finger on that row does. */
    protected void tapRowOf(String id) {
        View view = driver.find(id);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        driver.settle(300);
    }

    /** Whether a visible view of the top window shows exactly this text. */
    protected boolean shows(String text) {
        quiet();
        return shows(driver.rootView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
