/*
 * Receives the transaction token together with the request that describes the payment method used.
 */
package ch.datatrans.payment;

/**
 * Takes the payment method a step has paid with.
 */
interface SuccessCallbacks {
    void setResult(String token, BaseRequest request);
}
