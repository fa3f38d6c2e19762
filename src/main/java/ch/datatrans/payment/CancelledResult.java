/*
 * Exception for a user cancel: no message, no cause, code -1, no method.
 */
package ch.datatrans.payment;

/**
 * The user left the payment.
 */
class CancelledResult extends TransactionException {

    CancelledResult() {
        super(null, null, -1, null);
    }
}
