/*
 * Adds an error callback, with the transaction token, to the response and lifecycle callbacks.
 */
package ch.datatrans.payment;

/**
 * Told how a payment page ended: with its result, an error or a cancel.
 */
interface TransactionListener extends ResponseListener, LifecycleListener {
    void onError(Exception error, String token);
}
