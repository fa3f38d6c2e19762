package ch.datatrans.payment;

/**
 * Authorizes the payment and reports the result to the listener.
 * Runs on the executor of the flow.
 * If exception, invokes an error listener.
 */
class PaymentWorkerTask implements Runnable {

    final PaymentFlow owner;
    final String transactionId;

    PaymentWorkerTask(PaymentFlow owner, String transactionId) {
        this.owner = owner;
        this.transactionId = transactionId;
    }

    @Override
    public void run() {

        try {
            PaymentFlow.getProgress(owner).show();

            final AuthorizationResult response = PaymentFlow.getClient(owner).authorizeAmc(transactionId, PaymentFlow.getPayment(owner), PaymentFlag.GOOGLE_PAY);
            PaymentFlow.setTransactionId(owner, response.getTransactionId());

            PaymentFlow.getProgress(owner).hide();

            final BaseRequest paymentRequest;
            paymentRequest = PaymentFlow.buildResultFor(owner);
            PaymentFlow.getListener(owner).setResult(PaymentFlow.getTransactionId(owner), paymentRequest);

        } catch (Exception e) {
            PaymentFlow.getListener(owner).onError(e, PaymentFlow.getTransactionId(owner));
        }
    }
}
