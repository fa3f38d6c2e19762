/*
 * WebViewClient for the payment page. Each URL the page navigates to is offered to the
 * interceptors in order; page starts show the progress indicator and page finishes hide it. Load
 * errors reach the ErrorCallback as an HttpException. After reset, navigation is swallowed and no
 * progress or error is reported.
 */
package ch.datatrans.payment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.util.Collection;

/**
 * Shows progress while the payment page loads, hands each address it goes to to the
 * interceptors, and reports load errors.
 */
class PaymentWebClient extends WebViewClient {
    private final Collection<UrlInterceptor> interceptors;
    private final ProgressHelper progress;
    private final ErrorCallback callback;
    /**
     * Set by reset and never cleared in this class.
     */
    private boolean done;

    PaymentWebClient(Collection<UrlInterceptor> interceptors, ProgressHelper progress, ErrorCallback callback) {
        this.interceptors = interceptors;
        this.progress = progress;
        this.callback = callback;
    }

    /** Stops reporting: the page has ended. */
    void reset() {
        done = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true keeps the WebView from loading anything once the page has ended.
        if (done) {
            return true;
        }
        for (UrlInterceptor interceptor : interceptors) {
            // The first interceptor that both matches and handles the URL ends the loop. One that
            // matches but returns false lets later ones try. If none takes the URL, the WebView
            // loads it itself.
            if (interceptor.shouldInterceptUrl(url) && interceptor.handleUrl(url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (!done) {
            progress.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs even after reset, so an indicator shown earlier is still hidden.
        progress.hide();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (!done) {
            // The failing URL becomes the message of the wrapped IOException.
            callback.onError(new HttpException(description, new IOException(failingUrl)));
        }
    }
}
