/*
 * Adds a server token to a payment method; both copy methods return one shallow clone that shares
 * the token.
 */
package ch.datatrans.payment;

/**
 * A payment method with the token (alias or account reference) the server gave for it.
 */
public class BaseRequest extends PaymentAttempt {
    private final String token;

    public BaseRequest(PaymentFlag type, String token) {
        super(type);
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public BaseRequest copyAsPaymentMethod() {
        // The cast holds because clone keeps the runtime class.
        return (BaseRequest) super.copy();
    }

    public PaymentAttempt copyAsPaymentData() {
        return copyAsPaymentMethod();
    }
}
