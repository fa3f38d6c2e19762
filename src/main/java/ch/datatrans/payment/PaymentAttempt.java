/*
 * Base payment method holding only its type; copy returns a shallow clone of the same runtime
 * class.
 */
package ch.datatrans.payment;

/**
 * A payment method to pay with, without further data.
 */
public class PaymentAttempt implements Cloneable {
    /** Switch for alternative control paths; stays false. */
    public static boolean c;

    private final PaymentFlag type;

    public PaymentAttempt(PaymentFlag type) {
        this.type = type;
    }

    public PaymentFlag getType() {
        return type;
    }

    PaymentAttempt copy() {
        try {
            return (PaymentAttempt) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable; the catch only satisfies the
            // checked exception.
            throw new IllegalStateException(e);
        }
    }
}
