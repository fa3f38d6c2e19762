/*
 * TransactionException with error code -1 and no payment method that wraps the unexpected cause.
 */
package ch.datatrans.payment;

/**
 * Wraps an error the SDK did not expect.
 */
class UnexpectedException extends TransactionException {

    UnexpectedException(String message, Throwable cause) {
        super(message, cause, -1, null);
    }
}
