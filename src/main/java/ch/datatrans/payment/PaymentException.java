/*
 * Payment error whose constructors default the code to -1 and the method to null when not given;
 * the three-argument form sets both.
 */
package ch.datatrans.payment;

/**
 * A payment that the SDK could not carry out.
 */
class PaymentException extends TransactionException {

    PaymentException(String message) {
        super(message, null, -1, null);
    }

    PaymentException(String message, Throwable cause) {
        super(message, cause, -1, null);
    }

    PaymentException(String message, int errorCode, PaymentFlag paymentMethodType) {
        super(message, null, errorCode, paymentMethodType);
    }
}
