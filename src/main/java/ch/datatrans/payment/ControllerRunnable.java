/*
 * Runnable adapter that passes its PaymentProcessor to the static PaymentProcessor.process when
 * run.
 */
package ch.datatrans.payment;

class ControllerRunnable implements Runnable {
    final PaymentProcessor controller;

    ControllerRunnable(PaymentProcessor controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        PaymentProcessor.process(this.controller);
    }
}
