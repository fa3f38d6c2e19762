/*
 * Posts the merchant id and then the transaction id to the call's URL. It reads two values from
 * the answer into a StringPair: first the redirect address, then its data.
 */
package ch.datatrans.payment;

import java.io.IOException;

/**
 * Asks for the status of a transaction: its redirect address and data.
 */
class StatusQueryCall extends HttpCall<StringPair> {
    private final String transactionId;
    private final String merchantId;

    StatusQueryCall(PaymentClient client, String transactionId, String merchantId) {
        super(client);
        this.transactionId = transactionId;
        this.merchantId = merchantId;
    }

    @Override
    StringPair perform() throws IOException {
        String answer = post(url(), merchantId, transactionId);
        return new StringPair(read(answer), read(answer));
    }
}
