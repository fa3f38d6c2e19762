/*
 * Adds a result event carrying a PaymentFlag to the message and transaction callbacks.
 */
package ch.datatrans.payment;

interface ResultListener extends MessageCallback, TransactionListener {

    public void onResult(PaymentFlag code);
}
