/*
 * Callback that receives a single exception when an operation fails.
 */
package ch.datatrans.payment;

interface ErrorCallback {
    void onError(Exception error);
}
