/*
 * TransactionException with error code -1 and no payment method, with or without the parse failure
 * as its cause.
 */
package ch.datatrans.payment;

/**
 * The payment server's answer could not be read.
 */
class XmlParseException extends TransactionException {

    XmlParseException(String message) {
        super(message, null, -1, null);
    }

    XmlParseException(String message, Throwable cause) {
        super(message, cause, -1, null);
    }
}
