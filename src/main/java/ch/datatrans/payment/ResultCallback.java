/*
 * Callback that receives a String message together with a BaseRequest.
 */
package ch.datatrans.payment;

interface ResultCallback {
    void deliverResult(String message, BaseRequest request);
}
