/*
 * Immutable carrier of the transaction id that an authorization call read from the server's
 * answer.
 */
package ch.datatrans.payment;

/**
 * The payment server's answer to an authorization.
 */
final class AuthorizationResult {
    private final String transactionId;

    AuthorizationResult(String transactionId) {
        this.transactionId = transactionId;
    }

    String getTransactionId() {
        return transactionId;
    }
}
