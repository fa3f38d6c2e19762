/*
 * Posts the merchant id, card alias, currency and refund flag as text to the call's URL, and turns
 * the transaction id in the answer into a StatusMessage.
 */
package ch.datatrans.payment;

import java.io.IOException;

/**
 * Authorizes a stored card (or checks it, for a zero amount) and returns the server's status.
 */
class ReversalCall extends HttpCall<StatusMessage> {
    private final boolean refund;
    private final String alias;
    private final String currency;

    ReversalCall(PaymentClient client, boolean refund, String alias, String currency) {
        super(client);
        this.refund = refund;
        this.alias = alias;
        this.currency = currency;
    }

    @Override
    StatusMessage perform() throws IOException {
        // Boolean.toString sends the flag as "true" or "false".
        String answer = post(url(), merchantId(), alias, currency, Boolean.toString(refund));
        String transactionId = read(answer);
        // Success depends only on whether a transaction id was read. A null id gives a failed
        // status that also carries null.
        return new StatusMessage(transactionId != null, transactionId);
    }
}
