package com.landatec.aidu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landatec.aidu.bean.EventBean;
import com.landatec.aidu.start.AppDriver;
import com.landatec.aidu.utils.SDKUtils;
import com.landatec.aidu.utils.SPUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.IntFunction;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What every test shares: the backend on the port the app points at, a record of its requests and of
 * the EventBus events, and the app driven through AppDriver ({@link #app}).
 * <p>
 * The backend answers a request with the JSON given by {@link #reply} for the longest path prefix that
 * the request's path starts with, and any other with HTTP 404 and a JSON body. A request is looked up
 * by "pathStart" (any method) or by "METHOD pathStart", e.g. "POST /api/v1/users/profiles".
 */
public abstract class JobsTestBase {

    private MockWebServer server;
    private final Map<String, String> replies = Collections.synchronizedMap(new HashMap<String, String>());
    private final List<RecordedRequest> requests = Collections.synchronizedList(new ArrayList<RecordedRequest>());
    protected final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    protected Application context;
    protected AppDriver app;

    @Before
    public void startBackend() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String best = null;
                synchronized (replies) {
                    for (String prefix : replies.keySet()) {
                        if (request.getPath().startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                            best = prefix;
                        }
                    }
                    if (best != null) {
                        return new MockResponse().setHeader("Content-Type", "application/json").setBody(replies.get(best));
                    }
                }
                return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/json")
                        .setBody("{\"code\":404,\"message\":\"none\"}");
            }
        });
        server.start(Integer.getInteger("backend.port"));
        // An earlier test's looper reset may have dropped ButterKnife's post that turns clicks back on,
        // and screens of earlier tests would still answer this test's events on the old bus.
        Field clicksOn = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicksOn.setAccessible(true);
        clicksOn.setBoolean(null, true);
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        EventBus.getDefault().register(this);
        app = new AppDriver(System.out);
    }

    @After
    public void stopBackend() throws Exception {
        server.shutdown();
        EventBus.getDefault().unregister(this);
        // Closes the screens the test opened, so none stays subscribed to the next test's events.
        for (int i = 0; app != null && i < 30 && app.top() != null; i++) {
            app.top().finish();
            app.settle(0);
        }
    }

    @Subscribe
    public void onEvent(EventBean bean) {
        events.add(bean.getTag());
    }

    /** From now on the backend answers paths that start with pathStart (unless a longer prefix matches) with json. */
    protected void reply(String pathStart, String json) {
        replies.put(pathStart, json);
    }

    /** The rows row(1) to row(count), comma-separated, as the items of a JSON array. */
    protected static String rows(int count, IntFunction<String> row) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            rows.append(i > 1 ? "," : "").append(row.apply(i));
        }
        return rows.toString();
    }

    /** Answers the comments of a post (api/tw/comment) with lastPage pages of ten rows. */
    protected void replyCommentPages(String sourceType, int sourceId, int lastPage) {
        for (int page = 1; page <= lastPage; page++) {
            final int p = page;
            String rows = rows(10, i -> "{id:" + (p * 100 + i) + ",user:{name:'度友'},content:'第" + p + "页评论" + i
                    + "',created_at:'2026-12-17 09:30:00'}");
            reply("/api/tw/comment?source_type=" + sourceType + "&source_id=" + sourceId + "&page=" + page,
                    "{code:200,data:{last_page:" + lastPage + ",data:[" + rows + "]}}");
        }
    }

    /** The backend's address for this path. */
    protected String url(String path) {
        return server.url(path).toString();
    }

    protected void logIn(String userId) {
        SPUtils.setParam(context, "token", "t");
        SPUtils.setParam(context, "userId", userId);
    }

    /** A user who agreed to the privacy policy: the SDKs are started as LaunchActivity starts them. */
    protected void agreed() {
        SPUtils.setChatParam(context, "isShowPrivacyDialog", true);
        SDKUtils.initSDK(context);
    }

    /** Starts the screen as another screen of the app would, and returns it once it has settled. */
    protected Activity open(Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle(500);
        return top();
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
            app.settle(50);
            calm = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? calm + 1 : 0;
        }
    }

    /** Lets the app run until the condition holds, at most 15 s, so that slow machines wait longer instead of failing. */
    protected void waitUntil(Callable<Boolean> condition) {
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

    protected void waitForTop(final Class<? extends Activity> screen) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app.top() != null && app.top().getClass() == screen;
            }
        });
    }

    /** The picture picker on top hands back this one picture as its selection and closes. */
    protected void pick(LocalMedia picture) {
        Activity picker = top();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(picture);
        picker.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        picker.finish();
        app.settle(300);
    }

    protected Activity top() {
        quiet();
        return app.top();
    }

    protected String toast() {
        quiet();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The requests so far, in order, to pathStart or to "METHOD pathStart". */
    protected List<RecordedRequest> requests(String request) {
        quiet();
        List<RecordedRequest> found = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                if (request.startsWith("/") ? r.getPath().startsWith(request) : (r.getMethod() + " " + r.getPath()).startsWith(request)) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    protected boolean wasSent(String request) {
        return !requests(request).isEmpty();
    }

    /** The last request to pathStart or to "METHOD pathStart", waiting for it at most 10 s. */
    protected RecordedRequest sent(String request) {
        long end = System.currentTimeMillis() + 10000;
        List<RecordedRequest> found = requests(request);
        while (found.isEmpty() && System.currentTimeMillis() < end) {
            app.settle(100);
            found = requests(request);
        }
        if (found.isEmpty()) {
            throw new AssertionError("no request to " + request + " in " + paths());
        }
        return found.get(found.size() - 1);
    }

    /** The URL-decoded body of the last request to pathStart or to "METHOD pathStart". */
    protected String body(String request) {
        return decode(sent(request).getBody().clone().readUtf8());
    }

    /** A form field of a request body, URL-encoded or multipart; null if it has none of that name. */
    protected static String field(RecordedRequest request, String name) {
        String body = request.getBody().clone().readUtf8();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && decode(pair.substring(0, eq)).equals(name)) {
                return decode(pair.substring(eq + 1));
            }
        }
        int at = body.indexOf("name=\"" + name + "\"");
        if (at >= 0) {
            int start = body.indexOf("\r\n\r\n", at) + 4;
            return body.substring(start, body.indexOf("\r\n", start));
        }
        return null;
    }

    private static String decode(String form) {
        try {
            return URLDecoder.decode(form, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** Each request so far as "METHOD path", one a line. */
    protected String paths() {
        StringBuilder s = new StringBuilder();
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                s.append(r.getMethod()).append(' ').append(r.getPath()).append('\n');
            }
        }
        return s.toString();
    }

    protected String text(String id) {
        quiet();
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Taps the list row that holds the first view with this id, as a finger on that row does. */
    protected void tapRowOf(String id) {
        View view = app.find(id);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.settle(300);
    }

    /** Whether a visible view of the top window shows a text that holds this one. */
    protected boolean shows(String text) {
        quiet();
        return find(app.rootView(), text, false) != null;
    }

    /** The first visible view under root (itself included) whose text is exactly this one, or null. */
    protected static View withText(View root, String text) {
        return find(root, text, true);
    }

    private static View find(View view, String text, boolean whole) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (whole ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
