/*
 * Derives three return addresses by appending /success, /error and /cancel to the page address,
 * and classifies any URL by prefix match against them. It also reports the platform name, the OS
 * release and the device model.
 */
package ch.datatrans.payment;

import android.os.Build;

/**
 * Tells the payment page's result, failure and cancel addresses apart, and describes the device.
 * The gateway's own return paths are not in the tree: the page returns below its own address.
 */
final class PaymentOptions {
    private final String resultUrl;
    private final String failureUrl;
    private final String cancelUrl;

    /** testMode: the sandbox and the production page share the one address setting. */
    PaymentOptions(String pageUrl, boolean testMode) {
        // Matching is by startsWith, so "pageUrl/success?x=1" still counts as a result address.
        resultUrl = pageUrl + "/success";
        failureUrl = pageUrl + "/error";
        cancelUrl = pageUrl + "/cancel";
    }

    boolean isResultUrl(String url) {
        return url.startsWith(resultUrl);
    }

    boolean isFailureUrl(String url) {
        return url.startsWith(failureUrl);
    }

    boolean isCancelUrl(String url) {
        return url.startsWith(cancelUrl);
    }

    String getPlatform() {
        return "android";
    }

    String getVersion() {
        return Build.VERSION.RELEASE;
    }

    String getModel() {
        return Build.MODEL;
    }
}
