/*
 * Builds the query for one payment with a single attempt of the given method and posts it. The
 * transaction id and the start data are read from the answer into a StringPair.
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.util.Collections;

/**
 * Registers a payment and returns its transaction id and the data that starts it.
 */
class SubmitCall extends HttpCall<StringPair> {
    private final Payment payment;
    private final PaymentFlag type;
    private final Options options;

    SubmitCall(PaymentClient client, Payment payment, PaymentFlag type, Options options) {
        super(client);
        this.payment = payment;
        this.type = type;
        this.options = options;
    }

    @Override
    StringPair perform() throws IOException {
        String query;
        try {
            // The attempt list holds only this call's method, and the last argument is passed as
            // null.
            query = client.buildQueryString(payment, options, Collections.singletonList(new PaymentAttempt(type)), null);
        } catch (PaymentException e) {
            // The PaymentException is wrapped in an IOException, so perform keeps its declared
            // signature and callers see it as an I/O failure.
            throw new IOException(e);
        }
        String answer = post(query);
        return new StringPair(read(answer), read(answer));
    }
}
