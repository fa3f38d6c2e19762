/*
 * Runnable that hands its owner back to PaymentProcessor.process, so that the step can be posted
 * to a thread or handler.
 */
package ch.datatrans.payment;

/**
 * Carries a resumed payment on with its next step.
 */
class StartRunnable implements Runnable {
    final PaymentProcessor owner;

    StartRunnable(PaymentProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PaymentProcessor.process(owner);
    }
}
