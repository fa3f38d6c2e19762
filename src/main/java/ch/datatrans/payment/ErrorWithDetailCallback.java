package ch.datatrans.payment;

interface ErrorWithDetailCallback extends ResultCallback, MessageListener {
    void onErrorWithDetail(Exception error, String detail);
}
