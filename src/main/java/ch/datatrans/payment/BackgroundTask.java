/*
 * When run, reads the controller's transaction id at that moment, not at construction, and hands
 * it to the controller's listener as token.
 */
package ch.datatrans.payment;

/**
 * Passes the transaction that a loaded payment reached on to the payment.
 */
class BackgroundTask implements Runnable {
    final PaymentController controller;

    BackgroundTask(PaymentController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.getListener().setToken(controller.getTransactionId());
    }
}
