package com.landatec.aidu;

import android.os.Looper;
import android.widget.TextView;

import com.landatec.aidu.start.AppDriver;
import com.landatec.aidu.utils.SPUtils;
import com.lzy.okgo.OkGo;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the record, paid-service and clinical-trial job tests share: a logged-in user, the backend on the
 * tests' port answering by path prefix, the requests it saw, and the app driven through AppDriver.
 */
abstract class ScreenJobsBase {
    MockWebServer server;
    final Map<String, String> replies = new LinkedHashMap<>();
    final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<RecordedRequest>());
    AppDriver app;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                for (Map.Entry<String, String> reply : replies.entrySet()) {
                    if (path.startsWith(reply.getKey())) {
                        return new MockResponse().setBody(reply.getValue());
                    }
                }
                return new MockResponse().setBody("{\"code\":404,\"msg\":\"not found\"}");
            }
        });
        server.start(Integer.getInteger("backend.port"));
        // An earlier test's looper reset may have dropped ButterKnife's post that turns clicks back on.
        Field clicksOn = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicksOn.setAccessible(true);
        clicksOn.setBoolean(null, true);
        // Screens of earlier tests are never destroyed, so their subscriptions would still answer this test's events.
        for (String table : new String[]{"subscriptionsByEventType", "typesBySubscriber"}) {
            Field subscriptions = EventBus.class.getDeclaredField(table);
            subscriptions.setAccessible(true);
            ((Map<?, ?>) subscriptions.get(EventBus.getDefault())).clear();
        }
        SPUtils.setParam(RuntimeEnvironment.getApplication(), "token", "t");
        app = new AppDriver(System.out);
    }

    @After
    public void tearDown() throws Exception {
        // Runs what the main looper still holds (ButterKnife re-enables clicks that way) before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }

    /** Lets the app run until its HTTP client has had no call twice in a row (replies may send the next request), at most 10 s. */
    void quiet() {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        int calm = 0;
        while (calm < 2 && System.currentTimeMillis() < end) {
            app.settle(50);
            calm = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? calm + 1 : 0;
        }
    }

    RecordedRequest request(String pathStart) {
        quiet();
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                if (r.getPath().startsWith(pathStart)) {
                    return r;
                }
            }
        }
        throw new AssertionError("no request to " + pathStart + " in " + paths());
    }

    List<String> paths() {
        List<String> list = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                list.add(r.getMethod() + " " + r.getPath());
            }
        }
        return list;
    }

    String text(String id) {
        quiet();
        return ((TextView) app.find(id)).getText().toString();
    }

}
