/*
 * Reports payment success with the payment, its attempts and options, or an error with the method
 * and options.
 */
package ch.datatrans.payment;

import java.util.List;

interface PaymentCallback2 extends CancelCallbacks {
    void onPaymentSuccess(Payment payment, List<PaymentAttempt> items, PaymentOptions options);
    void onPaymentError(PaymentMethod method, PaymentOptions options);
}
