/*
 * Posts the parameter values to the given URL and reads three fields from the answer into a
 * Response2: transaction id, alias and masked number, in that order.
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.util.Map;

/**
 * Registers a card at the payment server; the answer holds the transaction and the card alias.
 */
class PostRequestCall extends HttpCall<Response2> {
    private final String url;
    private final Map<String, String> params;

    PostRequestCall(PaymentClient client, String url, Map<String, String> params) {
        super(client);
        this.url = url;
        this.params = params;
    }

    @Override
    Response2 perform() throws IOException {
        // Only the map's values are sent, in the map's iteration order; the keys are not sent.
        String answer = post(url, params.values().toArray(new String[0]));
        return new Response2(read(answer), read(answer), read(answer));
    }
}
