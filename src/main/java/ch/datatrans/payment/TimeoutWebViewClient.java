/*
 * Wraps an optional WebViewClient delegate, forwarding each callback when a delegate is set and
 * returning false from boolean callbacks when none is. On top of forwarding, it adds a load
 * timeout: each page start restarts a Timer that runs a TimeoutTask built from this client. The
 * timer is cancelled when the timed page finishes, on an HTTP auth request, on an SSL error and on
 * a load error. After any page finishes, an optional script is formatted with the viewport width
 * and a scale, then injected into the page. The methods that touch the timer are synchronized
 * because the TimerTask runs on the Timer's own thread.
 */
package ch.datatrans.payment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.drarenex.RatioFormat;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Decorator which adds a timeout and forwards all calls to a delegate.
 */
@SuppressWarnings("deprecation")
class TimeoutWebViewClient extends WebViewClient {

    /**
     * Zero or a negative value disables the timeout, so restartTimer only cancels.
     */
    private int timeoutMillis;
    /**
     * Null while no timeout is pending. A new Timer is built for each restart because a cancelled
     * Timer cannot schedule again.
     */
    private Timer timer;
    private Handler handler;
    final WebHost owner;
    private WebViewClient delegate;
    private WebView webView;
    /**
     * The URL whose load is being timed; it is cleared when that page finishes.
     */
    private String currentUrl;
    private String script;
    private int viewportWidth;

    private final static String PREFIX = decode("");

    TimeoutWebViewClient(
            final WebHost owner,
            final WebView webView) {

        this.owner = owner;
        this.webView = webView;
        // The no-argument Handler constructor binds to the constructing thread's Looper and throws
        // if that thread has none, so this client must be created on a thread with a Looper.
        handler = new Handler();

    }

    // Reverses the XOR masking of the string constants of this class.
    private static String decode(final String value) {
        final char[] chars = value.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;
            switch (index % 5) {
                case 0:
                    mask = 88;
                    break;
                case 1:
                    mask = 42;
                    break;
                case 2:
                    mask = 31;
                    break;
                case 3:
                    mask = 50;
                    break;
                default:
                    mask = 80;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
            index++;
        }
        return new String(chars).intern();
    }

    WebViewClient getDelegate() {
        return delegate;
    }

    void setDelegate(final WebViewClient newDelegate) {
        delegate = newDelegate;
    }

    Handler getHandler() {
        return handler;
    }

    WebView getWebView() {
        return webView;
    }

    synchronized void cancelTimer() {
        if (timer != null) {
            // Timer.cancel discards the scheduled task and lets the timer thread end; nulling the
            // field marks that no timeout is pending.
            timer.cancel();
            timer = null;
        }
    }

    private synchronized void restartTimer() {
        // Cancelling first keeps at most one timer per client, so a new page start replaces any
        // pending timeout.
        cancelTimer();

        if (timeoutMillis > 0) {

            timer = new Timer();
            final TimerTask timeoutTask = new TimeoutTask(this);
            // Runs once after timeoutMillis; for example, 30000 fires 30 seconds after the last
            // page start unless cancelled first.
            timer.schedule(timeoutTask, timeoutMillis);
        }
    }

    synchronized void setTimeoutMillis(final int millis) {
        // The new value applies from the next restartTimer and does not change an already
        // scheduled timer.
        timeoutMillis = millis;
    }

    String getCurrentUrl() {
        return currentUrl;
    }

    void setCurrentUrl(final String value) {
        currentUrl = value;
        // Every URL change restarts the countdown from zero.
        restartTimer();
    }

    void setScript(
            final String script,
            final int viewportWidthPixels
    ) {
        this.script = script;
        // The script stays set until replaced and is injected after every finished page while it
        // is non-null.
        this.viewportWidth = viewportWidthPixels;
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onLoadResource(android.webkit.WebView, java.lang.String)
     */
    @Override
    public void onLoadResource(final WebView view, final String url) {

        if (delegate != null) {
            delegate.onLoadResource(view, url);
        }
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onFormResubmission(android.webkit.WebView, android.os.Message, android.os.Message)
     */
    @Override
    public void onFormResubmission(final WebView view, final Message dontResend, final Message resend) {

        if (delegate != null) {
            delegate.onFormResubmission(view, dontResend, resend);
        }
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onReceivedHttpAuthRequest(android.webkit.WebView, android.webkit.HttpAuthHandler, java.lang.String, java.lang.String)
     */
    @Override
    public void onReceivedHttpAuthRequest(
            final WebView view,
            final HttpAuthHandler handler,
            final String host, final String realm) {

        // The timer is stopped when an HTTP auth request arrives and is not restarted here; only a
        // later page start arms it again.
        cancelTimer();

        if (delegate != null) {
            delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
     */
    @Override
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public synchronized void onPageFinished(
            final WebView view,
            final String url) {

        // Only the finish of the page being timed stops the timer; a finish reported for a
        // different URL leaves it running.
        if (isSameUrlIgnoringFragment(currentUrl, url)) {
            currentUrl = null;
            cancelTimer();
        }
        if (script != null) {

            final DisplayMetrics metrics = webView.getContext().getResources().getDisplayMetrics();
            final float pixelDensity = metrics.density;
            final float scale;
            // On KitKat and later the scale equals the viewport width. Earlier versions use the
            // view width in density-independent pixels: for example, 1080 px / 3.0 density = 360.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                scale = viewportWidth;
            } else {
                scale = webView.getWidth() / pixelDensity;
            }

            // Build the script to run in the loaded page
            final String formatted = RatioFormat.formatRatio(viewportWidth, scale, script);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Below KitKat, evaluateJavascript does not exist, so the script is loaded as a
                // URL with PREFIX in front. From KitKat on it is evaluated directly, with no
                // result callback.
                webView.loadUrl(PREFIX + formatted);
            } else {
                webView.evaluateJavascript(formatted, null);
            }
        }

        if (delegate != null) {
            delegate.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedSslError(
            final WebView view,
            final SslErrorHandler handler,
            final SslError error) {

        // An SSL error stops the timer before the delegate decides how to handle the error.
        cancelTimer();

        if (delegate != null) {
            delegate.onReceivedSslError(view, handler, error);
        }
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#shouldOverrideKeyEvent(android.webkit.WebView, android.view.KeyEvent)
     */
    @Override
    public boolean shouldOverrideKeyEvent(final WebView view, final KeyEvent event) {

        if (delegate != null) {
            return delegate.shouldOverrideKeyEvent(view, event);
        } else {
            return false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

        if (delegate != null) {
            return delegate.shouldOverrideUrlLoading(view, url);
        } else {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView, java.lang.String, android.graphics.Bitmap)
     */
    @Override
    public synchronized void onPageStarted(
            final WebView view,
            final String url,
            final Bitmap favicon) {

        setCurrentUrl(url);

        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        }
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onReceivedError(android.webkit.WebView, int, java.lang.String, java.lang.String)
     */
    @Override
    public void onReceivedError(
            final WebView view,
            final int errorCode,
            final String description,
            final String failingUrl) {

        cancelTimer();
        // On a load error, loading is stopped as well as the timer, before the delegate is
        // notified.
        webView.stopLoading();

        if (delegate != null) {
            delegate.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onUnhandledKeyEvent(final WebView view, final KeyEvent event) {

        if (delegate != null) {
            delegate.onUnhandledKeyEvent(view, event);
        }
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onScaleChanged(android.webkit.WebView, float, float)
     */
    @Override
    public void onScaleChanged(final WebView view, final float oldScale, final float newScale) {

        if (delegate != null) {
            delegate.onScaleChanged(view, oldScale, newScale);
        }
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onTooManyRedirects(android.webkit.WebView, android.os.Message, android.os.Message)
     */
    @Override
    public void onTooManyRedirects(final WebView view, final Message cancelMsg, final Message continueMsg) {

        if (delegate != null) {
            delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void doUpdateVisitedHistory(final WebView view, final String url, final boolean isReload) {

        if (delegate != null) {
            delegate.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    /**
     * True if both URLs are equal or url2 only adds a #fragment to url1.
     */
    private boolean isSameUrlIgnoringFragment(
            final String url1,
            final String url2) {

        // If either URL is null, the result is false.
        if (null != url1 && null != url2) {
            if (url1.equals(url2)) {
                return true;
            } else if (url2.startsWith(url1) && '#' == (url2.charAt(url1.length()))) {
                return true;
            }
        }
        return false;
    }
}
