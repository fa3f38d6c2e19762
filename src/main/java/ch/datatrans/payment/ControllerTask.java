/*
 * Runnable that, when run, hands its PaymentProcessor to the static PaymentProcessor.process.
 */
package ch.datatrans.payment;

class ControllerTask implements Runnable {
    final PaymentProcessor controller;

    ControllerTask(PaymentProcessor controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        PaymentProcessor.process(this.controller);
    }
}
