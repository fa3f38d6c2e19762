/*
 * Prepares a wallet payment for a PaymentController2: with progress shown, it submits the payment
 * through the owner's transport with PaymentFlag.WALLET. It stores the first returned id on the
 * owner and the second on the controller of the owner's host, then starts accepting the payment
 * with the same data. Any exception goes to the owner's view together with the owner's current
 * transaction id.
 */
package ch.datatrans.payment;

 class ProcessPaymentTask implements  Runnable {
    final PaymentController2 owner;
    final Payment payment;
    final Options options;
    final PaymentOptions paymentOptions;

    ProcessPaymentTask(PaymentController2 owner, Payment payment, Options options, PaymentOptions paymentOptions) {
        this.owner = owner;
        this.payment = payment;
        this.options = options;
        this.paymentOptions = paymentOptions;
    }

    @Override
    public void run() {
        try {
            PaymentController2.getProgress(owner).show();

            StringPair ids = PaymentController2.getTransport(owner).submitPayment(payment, PaymentFlag.WALLET, options);

            PaymentController2.setTransactionId(owner, ids.getFirst());
            PaymentController2.setTransactionId(PaymentController2.getHost(owner).getController(), ids.getSecond());
            // next step start accepting payment with prepared data
            PaymentController2.startPaymentFor(owner, payment, options, paymentOptions);
        } catch (Exception error) {
            PaymentController2.getView(owner).onError(error, PaymentController2.getTransactionId(owner));
        }
    }
}
