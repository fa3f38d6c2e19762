/*
 * ConnectionException subtype that marks an error as one the user may retry; it is built from a
 * message and a cause.
 */
package ch.datatrans.payment;

/**
 * An error the user may retry: the payment asks whether to retry or cancel.
 */
class RecoverableException extends ConnectionException {

    RecoverableException(String message, Throwable cause) {
        super(message, cause);
    }
}
