/*
 * Takes every URL whose scheme is neither http nor https and passes it to the ResultListener. Each
 * such URL is always claimed, so the web view never loads it.
 */
package ch.datatrans.payment;

/**
 * Hands an address the payment page goes to that is no web page (a payment app's) to the
 * payment, which opens the app.
 */
class ResultUrlHandler implements UrlInterceptor {
    private final ResultListener listener;

    ResultUrlHandler(boolean testMode, ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldInterceptUrl(String url) {
        return !url.startsWith("http:") && !url.startsWith("https:");
    }

    @Override
    public boolean handleUrl(String url) {
        listener.deliverMessage(url);
        return true;
    }
}
