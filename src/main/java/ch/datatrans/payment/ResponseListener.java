/*
 * Single callback that receives the filled ResponseData when the payment page returns.
 */
package ch.datatrans.payment;

/**
 * Takes the data the payment page returned.
 */
interface ResponseListener {
    void onResponse(ResponseData response);
}
