package ch.datatrans.payment;

interface ResultListener extends MessageListener, TransactionListener {

    public void onResult(PaymentFlag code);
}
