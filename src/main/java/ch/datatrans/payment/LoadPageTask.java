/*
 * Builds and shows the payment page view: a fresh web view stored in the controller, set up with
 * script and width, then attached.
 */
package ch.datatrans.payment;

/**
 * Shows the payment page and posts the payment's form to it (on the UI thread).
 */
class LoadPageTask implements Runnable {
    final PaymentWebController controller;
    final String script;
    final int width;
    final HttpBody request;

    LoadPageTask(PaymentWebController controller, String script, int width, HttpBody request) {
        this.controller = controller;
        this.script = script;
        this.width = width;
        this.request = request;
    }

    @Override
    public void run() {
        WebHost webView = PaymentWebController.setWebView(controller, PaymentWebController.createWebViewOf(controller));
        webView.setScript(script, width);
        PaymentWebController.getPaymentContext(controller).show(webView);
        // Posting last means the page loads only in a view that is already on screen with its
        // script set.
        webView.postUrl(request.getUrl(), request.getData());
    }
}
