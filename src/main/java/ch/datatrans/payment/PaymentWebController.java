package ch.datatrans.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import java.util.Collection;

/**
 * Helper that manages WebView.
 */
class PaymentWebController {
    private static final String logTag;

    static {
        char[] chars = "".toCharArray();
        for (int j = 0; j < chars.length; j++) {
            chars[j] = (char) (chars[j] ^ (j % 5 == 0 ? 0x44 : (j % 5 == 1 ? 0x34 : (j % 5 == 2 ? 0x30 : (j % 5 == 3 ? 0x11 : 0x3f)))));
        }
        logTag = new String(chars).intern();
    }

    /** Data source reference */
    private final DataSource paymentContext;
    /** Web page listeners */
    private final Collection<UrlInterceptor> listeners;
    /** Loading progress host */
    private final ProgressHelper progress;
    /** Web client instance */
    private PaymentWebClient webClient;
    /** Result handler */
    private final ErrorCallback resultHandler;
    /** WebView instance */
    private WebHost webView;

    /**
     * Static factory.
     * @param controller controller instance
     * @return web view instance
     */
    static WebHost createWebViewOf(final PaymentWebController controller) {
        return controller.createWebView();
    }

    /**
     * Returns the data source of the controller.
     * @param controller controller instance
     * @return data source
     */
    static DataSource getPaymentContext(final PaymentWebController controller) {
        return controller.paymentContext;
    }

    /**
     * Returns the current WebView of the controller.
     * @param controller controller instance
     * @return web view instance
     */
    static WebHost getWebView(final PaymentWebController controller) {
        return controller.webView;
    }

    /**
     * Sets the current WebView of the controller.
     * @param controller controller instance
     * @param webView web view instance
     * @return the given web view
     */
    static WebHost setWebView(final PaymentWebController controller, final WebHost webView) {
        controller.webView = webView;
        return webView;
    }

    /**
     * Creates WebView.
     * @return WebView instance
     */
    @SuppressLint("SetJavaScriptEnabled")
    private WebHost createWebView() {
        Context context = this.paymentContext.getContext();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            context = context.getApplicationContext();
        }
        WebHost webView = new WebHost(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.setTimeout(40 * 1000);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        this.webClient = new PaymentWebClient(this.listeners, this.progress, this.resultHandler);
        webView.setWebViewClient(this.webClient);
        webView.setWebChromeClient(new WebChromeClient());
        return webView;
    }

    /**
     * Creates new instance.
     * @param paymentContext data source
     * @param progress loading host
     * @param listeners web page listeners
     * @param callback error callback
     */
    PaymentWebController(final DataSource paymentContext, final ProgressHelper progress,
                                final Collection<UrlInterceptor> listeners, final ErrorCallback callback) {
        this.paymentContext = paymentContext;
        this.progress = progress;
        this.listeners = listeners;
        this.resultHandler = callback;
    }

    /**
     * Loads payment page with given parameters.
     * @param request content
     * @param width page width
     * @param script page script
     */
    void loadPage(final HttpBody request, final int width, final String script) {
        Runnable command = new LoadPageTask(this, script, width, request);
        new Handler(Looper.getMainLooper()).post(command);
        this.progress.show();
    }

    /**
     * Stops current load, hides progress and posts the release of the WebView.
     */
    void stopAndRelease() {
        try {
            this.webView.stopLoading();
            this.webClient.reset();
            this.progress.hide();
            Runnable command = new ReleaseWebViewTask(this);
            new Handler(Looper.getMainLooper()).post(command);
        } catch (final Exception exc) {
            PaymentLogger.logError(logTag, exc);
        }
    }

    /**
     * Loads payment page with given parameters.
     * @param request content
     */
    void loadPage(final HttpBody request) {
        this.loadPage(request, 0, null);
    }
}
