/*
 * CardRequest whose type is always REKA; the other four values pass through unchanged.
 */
package ch.datatrans.payment;

/**
 * A payment method returned by the payment page together with an expiry.
 */
class ExpiryCardRequest extends CardRequest {

    ExpiryCardRequest(String token, Integer expiryMonth, Integer expiryYear, String cardHolder) {
        super(PaymentFlag.REKA, token, expiryMonth, expiryYear, cardHolder);
    }
}
