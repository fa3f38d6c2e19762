/*
 * Runnable that calls PaymentProcessor.request for its owner, so the final request can be posted
 * to another thread.
 */
package ch.datatrans.payment;

/**
 * Sends the final request of a payment once a step has reached its transaction.
 */
class StateRunnable implements Runnable {
    final PaymentProcessor owner;

    StateRunnable(PaymentProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PaymentProcessor.request(owner);
    }
}
