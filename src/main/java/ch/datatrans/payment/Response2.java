/*
 * Immutable holder of a card registration answer. PostRequestCall fills it, and
 * PaymentMethodInfo.parseResponse reads its alias and masked number to build a MaskedCardInfo.
 */
package ch.datatrans.payment;

/**
 * The payment server's answer to a card registration.
 */
final class Response2 {
    private final String transactionId;
    private final String alias;
    private final String maskedNumber;

    Response2(String transactionId, String alias, String maskedNumber) {
        this.transactionId = transactionId;
        this.alias = alias;
        this.maskedNumber = maskedNumber;
    }

    String getTransactionId() {
        return transactionId;
    }

    String getAlias() {
        return alias;
    }

    String getMaskedNumber() {
        return maskedNumber;
    }
}
