/*
 * Checked payment error that carries a numeric code, the payment method it concerns and an
 * optional transaction token.
 */
package ch.datatrans.payment;

/**
 * An error of a payment, with its error code and the payment method it concerns.
 */
public class TransactionException extends Exception {
    private final int errorCode;
    /**
     * Not final, so setPaymentMethodType can change it after construction. That matters when it
     * was built with null, as UnexpectedException does.
     */
    private PaymentFlag paymentMethodType;
    private String token;

    TransactionException(String message, Throwable cause, int errorCode, PaymentFlag paymentMethodType) {
        super(message, cause);
        this.errorCode = errorCode;
        this.paymentMethodType = paymentMethodType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    PaymentFlag getPaymentMethodType() {
        return paymentMethodType;
    }

    void setPaymentMethodType(PaymentFlag paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    /** The transaction the error belongs to, if the server gave one. */
    String getToken() {
        return token;
    }
}
