/*
 * Gives every Robolectric test a shared mock HTTP server, a fresh logged-in app state and helpers
 * to script replies, read what the app sent and inspect the screen. resetApp starts the server
 * once per JVM on the host and port from the cj.server.http system property. Before each test it
 * then empties the reply table, the request log, the SPUtils store and the AppContext fields, so
 * no test sees another's leftovers. The dispatcher records each request in SENT and answers it
 * from REPLIES by path, so a test calls reply(...) before it triggers the request. sent() and
 * await() poll while idling the main looper, because the app's callbacks arrive from other
 * threads.
 */
package com.cj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.cj.app.AppContext;
import com.cj.bean.LoginResultBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app's server is a MockWebServer at the address the build hands
 * the app (cj.server.http), answering each path with the reply a test sets; a driver is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Token placed in the fake login result, so tests can check that the app copies it into its
     * requests.
     */
    public static final String TOKEN = "t-1";
    /**
     * Keyed by path without the leading '/'. It is static so the dispatcher, which is created only
     * once, sees the replies of each later test.
     */
    private static final Map<String, MockResponse> REPLIES = new HashMap<>();
    /** Requests the app sent, in order. */
    protected static final List<RecordedRequest> SENT = new CopyOnWriteArrayList<>();
    /**
     * Reused by every later test in the JVM, since the port is fixed by cj.server.http and a
     * second server could not bind to it.
     */
    private static MockWebServer server;

    @Before
    public void resetApp() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    SENT.add(request);
                    // substring(1) drops the leading '/', so a request to /driver/auth looks up
                    // "driver/auth"; a query string would stay part of the key.
                    MockResponse reply = REPLIES.get(request.getPath().substring(1));
                    // Any path no test scripted gets a 404, which tests rely on as a failed reply
                    // (for example, a failed upload).
                    return reply == null ? new MockResponse().setResponseCode(404) : reply;
                }
            });
            URI base = URI.create(System.getProperty("cj.server.http"));
            server.start(InetAddress.getByName(base.getHost()), base.getPort());
        }
        REPLIES.clear();
        SENT.clear();
        SPUtils.getInstance().clear();
        AppContext.AppWebMessage = "";
        AppContext.authenticationAgainlist.clear();
        AppContext.webStockConnected = false;
        AppContext.startSendPingPong = false;
        // Parsed through Gson like a real login: code 200, token TOKEN, user id 7, so screens read
        // a logged-in driver.
        AppContext.baseLogingResult = new Gson().fromJson(
                "{\"code\":200,\"result\":{\"token\":\"" + TOKEN + "\",\"user\":{\"id\":7}}}", LoginResultBean.class);
    }

    @After
    public void dropSocket() {
        // Disconnects the socket manager if a test created one, so the connection does not outlive
        // the test.
        if (AppContext.manager != null) {
            AppContext.manager.disConnect();
        }
    }

    /** The server answers this path (without the leading '/') with this body. */
    protected static void reply(String path, String body) {
        reply(path, new MockResponse().setBody(body));
    }

    protected static void reply(String path, MockResponse response) {
        REPLIES.put(path, response);
    }

    /**
     * Wraps a result in the success envelope; ok("\"ok\"") gives {"code":200,"result":"ok"}.
     */
    protected static String ok(String resultJson) {
        return "{\"code\":200,\"result\":" + resultJson + "}";
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void await(BooleanSupplier condition) {
        // Ten-second deadline. Each pass idles the main looper first, so callbacks the app posted
        // run before the condition is checked.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the app's request to this path and gives its form fields. */
    protected static Map<String, String> sent(String path) {
        await(() -> find(path) != null);
        Map<String, String> form = new HashMap<>();
        // The body is read from the request's okio Buffer, which drains it; a second sent() for
        // the same request finds no fields.
        String body = find(path).getBody().readUtf8();
        for (String pair : body.split("&")) {
            // Limit 2 keeps any '=' inside a value; a pair without '=' such as "b" in "a=1&b" is
            // dropped, giving {a=1}.
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(decode(kv[0]), decode(kv[1]));
            }
        }
        return form;
    }

    private static RecordedRequest find(String path) {
        for (RecordedRequest request : SENT) {
            // The first matching request wins, and the match is exact, so a request with a query
            // string is not found.
            if (request.getPath().equals("/" + path)) {
                return request;
            }
        }
        return null;
    }

    private static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /** The text of the latest toast (utilcode's ToastUtils shows it in a custom view). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Without a custom view the shadow holds the text itself; otherwise the first non-empty
        // visible text in the toast's view tree is used.
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** Waits until a toast shows this text. */
    protected static void awaitToast(String text) {
        // Written as text.equals(...) so that a missing toast (null) just counts as not yet shown.
        await(() -> text.equals(toast()));
    }

    /** Every non-empty text shown in the view tree, depth first. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() != 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The activity the given one started last, or null. */
    protected static Intent started(Activity activity) {
        // Robolectric takes the intent off its record, so calling this again does not return the
        // same intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs work the click posted to the main thread before the test
        // asserts.
        ShadowLooper.idleMainLooper();
    }
}
