/*
 * Adds to the token callback an abort with its error and token.
 */
package ch.datatrans.payment;

/**
 * Callbacks of a step that loads a transaction.
 */
interface LoadCallbacks extends TokenCallback {
    void onAbort(Exception error, String token);
}
