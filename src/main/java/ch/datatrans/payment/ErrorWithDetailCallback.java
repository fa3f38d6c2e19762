/*
 * Adds an error callback with a detail string to the result, message and token callbacks.
 */
package ch.datatrans.payment;

interface ErrorWithDetailCallback extends ResultCallback, MessageCallback, TokenCallback {
    void onErrorWithDetail(Exception error, String detail);
}
