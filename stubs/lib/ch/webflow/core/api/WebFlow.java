package ch.webflow.core.api;

import android.app.Activity;

/**
 * Stand-in for the web flow SDK (not served here): no flow runs, each one ends as canceled.
 */
public class WebFlow {

    public static WebFlow fromData(String data) {
        return new WebFlow();
    }

    public void start(String data, WebFlowListener listener, Activity activity) {
        listener.onResult(WebFlowResult.CANCEL);
    }

    public void resume(String data, WebFlowListener listener, Activity activity) {
        listener.onResult(WebFlowResult.CANCEL);
    }
}
