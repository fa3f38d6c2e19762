/*
 * WebView that keeps its own TimeoutWebViewClient installed at all times. Timeout and script
 * settings go to that wrapper, and a client set from outside becomes the wrapper's delegate
 * instead of replacing it.
 */
package ch.datatrans.payment;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebView of the payment page; its client is wrapped in a {@link TimeoutWebViewClient}.
 */
class WebHost extends WebView {
    private final TimeoutWebViewClient timeoutClient;

    WebHost(Context context) {
        super(context);
        timeoutClient = new TimeoutWebViewClient(this, this);
        // Calls super because the overridden setWebViewClient only sets a delegate; the wrapper
        // has to be the client the WebView actually calls.
        super.setWebViewClient(timeoutClient);
    }

    /** Reports a page that has not finished loading after the given time. */
    void setTimeout(int millis) {
        timeoutClient.setTimeoutMillis(millis);
    }

    void setScript(String script, int viewportWidthPixels) {
        timeoutClient.setScript(script, viewportWidthPixels);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Does not call super, so the timeout wrapper stays installed.
        timeoutClient.setDelegate(client);
    }
}
