package ch.datatrans.payment;

 class ReloadWebViewTask implements Runnable {
    final PaymentWebController owner;

    ReloadWebViewTask(PaymentWebController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PaymentWebController.getPaymentContext(owner).reload(PaymentWebController.getWebView(owner));
    }
}
