/*
 * Calls run only after the constructor has done the gap_init handshake and read the bridge secret,
 * which every exec and retrieveJsMessages call passes back. Replies from either call are decoded
 * into Result entries, which wait in one list until await or pending removes them.
 */
package ch.zalvofen.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.ExposedJsApi;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ch.zalvofen.cordova.shortloop.MainActivity;

/**
 * Plays the web page under Robolectric: launches MainActivity, opens the bridge as cordova.js
 * does ("gap_init") and sends calls through {@code _cordovaNative.exec}, collecting every
 * result the page would receive. It holds no logic of the app's own.
 */
public class Bridge {

    /** One result as the page receives it. */
    public static class Result {
        public final String callbackId;
        public final int status;
        public final boolean keepCallback;
        public final String message;

        Result(String callbackId, int status, boolean keepCallback, String message) {
            this.callbackId = callbackId;
            this.status = status;
            this.keepCallback = keepCallback;
            this.message = message;
        }

        public boolean ok() {
            return status == 1;
        }

        @Override
        public String toString() {
            return callbackId + " status=" + status + " keepCallback=" + keepCallback + " message=" + message;
        }
    }

    public final MainActivity activity;
    public final CordovaWebView appView;
    private final ExposedJsApi api;
    private final int secret;
    private final List<Result> received = new ArrayList<>();
    private int calls;

    public Bridge() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Field f = CordovaActivity.class.getDeclaredField("appView");
        f.setAccessible(true);
        appView = (CordovaWebView) f.get(activity);
        WebView webView = (WebView) appView.getView();
        JsPromptResult prompt = new JsPromptResult(r -> { });
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, appView.getUrl(), "", "gap_init:0", prompt);
        secret = Integer.parseInt(prompt.getStringResult());
        api = (ExposedJsApi) shadowOf(webView).getJavascriptInterface("_cordovaNative");
    }

    /** Sends one call and returns its callback id; results arrive through {@link #await}. */
    public String exec(String service, String action, String rawArgs) throws Exception {
        String callbackId = service + (++calls);
        collect(api.exec(secret, service, action, callbackId, rawArgs));
        return callbackId;
    }

    /** Sends one call and waits for its first result (null when none came in time). */
    public Result call(String service, String action, String rawArgs, long timeoutMs) throws Exception {
        return await(exec(service, action, rawArgs), timeoutMs);
    }

    /** Runs the main looper and polls the queue until a result for callbackId arrives. */
    public Result await(String callbackId, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            for (Result r : received) {
                if (r.callbackId.equals(callbackId)) {
                    received.remove(r);
                    return r;
                }
            }
            if (System.currentTimeMillis() > end) {
                return null;
            }
            // The main looper's clock moves with the wait, so delayed tasks (scan stops, timeouts) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            collect(api.retrieveJsMessages(secret, false));
            Thread.sleep(10);
        }
    }

    /** Results received so far for other calls (events on a kept callback, for instance). */
    public List<Result> pending() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        collect(api.retrieveJsMessages(secret, false));
        List<Result> out = new ArrayList<>(received);
        received.clear();
        return out;
    }

    // Decodes NativeToJsMessageQueue's packed form: "<length> <message>" repeated.
    private void collect(String packed) {
        int i = 0;
        while (packed != null && i < packed.length()) {
            int space = packed.indexOf(' ', i);
            int len = Integer.parseInt(packed.substring(i, space));
            String msg = packed.substring(space + 1, space + 1 + len);
            i = space + 1 + len;
            // Messages starting with J carry script that cordova.js would evaluate. This class
            // drops them, so no script in a reply ever runs.
            if (msg.charAt(0) == 'J') {
                continue;
            }
            int idEnd = msg.indexOf(' ', 4);
            received.add(new Result(msg.substring(4, idEnd), Integer.parseInt(msg.substring(2, 3)),
                    msg.charAt(1) == '1', decode(msg.substring(idEnd + 1))));
        }
    }

    private static String decode(String payload) {
        if (payload.isEmpty()) {
            return "";
        }
        switch (payload.charAt(0)) {
            case 's':
            case 'n':
                return payload.substring(1);
            case 'T':
                return "true";
            case 'F':
                return "false";
            case 'N':
                return "null";
            // Any other payload, JSON among them, is returned as raw text. cordova.js would parse
            // or decode these payloads instead.
            default:
                return payload;
        }
    }
}
