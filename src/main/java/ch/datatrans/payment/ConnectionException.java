/*
 * Refused-payment error that may carry a detail text; when both codes are given, the error code
 * wins over the status code.
 */
package ch.datatrans.payment;

/**
 * A payment that the payment server or page refused, with its status and error code.
 */
class ConnectionException extends PaymentException {
    private final String detail;

    ConnectionException(String message, int errorCode, PaymentFlag paymentMethodType) {
        this(message, null, errorCode, null, paymentMethodType);
    }

    ConnectionException(String message, Throwable cause) {
        super(message, cause);
        this.detail = null;
    }

    ConnectionException(String message, String detail, int statusCode, Integer errorCode, PaymentFlag paymentMethodType) {
        // Status 500 with error code 1003 stores 1003; a null error code stores 500.
        super(message, errorCode != null ? errorCode : statusCode, paymentMethodType);
        this.detail = detail;
    }

    String getDetail() {
        return detail;
    }
}
