/*
 * Runnable that looks up the owner's payment context and web view through PaymentWebController's
 * static accessors and releases that web view.
 */
package ch.datatrans.payment;

 class ReleaseWebViewTask implements Runnable {
    final PaymentWebController owner;

    ReleaseWebViewTask(PaymentWebController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PaymentWebController.getPaymentContext(owner).release(PaymentWebController.getWebView(owner));
    }
}
