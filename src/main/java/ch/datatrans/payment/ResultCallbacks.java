/*
 * Either finishes with the transaction token, or reports a failure together with the token.
 */
package ch.datatrans.payment;

/**
 * Callbacks of the final request of a payment.
 */
interface ResultCallbacks {
    void setTokenAndFinish(String token);

    void reportFailure(Exception error, String token);
}
