/*
 * Reports a failed app launch to the processor as an error with no token.
 */
package ch.datatrans.payment;

/**
 * Passes the failure to open a payment app on to the payment.
 */
class MessageForwarder implements ErrorCallback {
    final PaymentProcessor owner;

    MessageForwarder(PaymentProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Exception error) {
        owner.onError(error, null);
    }
}
