/*
 * Receives the payment credential on success, or an error code on failure.
 */
package ch.datatrans.payment;

/**
 * Told how a Samsung Pay payment ended: the payment credential, or Samsung Pay's error code.
 */
interface PaymentCallback {
    void onSuccess(String paymentCredential);

    void onFailure(int errorCode);
}
