/*
 * Delivers a Google Pay result request and the current transaction id to the flow's listener, then
 * clears the PaymentFlow singleton.
 */
package ch.datatrans.payment;

class PaymentSubmitTask implements Runnable {

    @Override
    public void run() {

        final BaseRequest request;

        request = PaymentFlow.buildResultFor(owner);

        PaymentFlow.getListener(owner).setResult(PaymentFlow.getTransactionId(owner), request);
        // Clearing the instance afterwards lets a new PaymentFlow be created.
        PaymentFlow.setInstance(null);
    }

    final PaymentFlow owner;

    PaymentSubmitTask(PaymentFlow owner)
    {
        this.owner = owner;
    }
}
