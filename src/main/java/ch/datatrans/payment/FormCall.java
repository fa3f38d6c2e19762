/*
 * Posts only the map's values, in the map's iteration order, as positional values, so the map's
 * keys never reach the server; the pair is built from the answer's element text.
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.util.Map;

/**
 * Posts a form to a payment page address and returns its redirect address and data.
 */
class FormCall extends HttpCall<StringPair> {
    private final String url;
    private final Map<String, String> params;

    FormCall(PaymentClient client, String url, Map<String, String> params) {
        super(client);
        this.url = url;
        this.params = params;
    }

    @Override
    StringPair perform() throws IOException {
        String answer = post(url, params.values().toArray(new String[0]));
        return new StringPair(read(answer), read(answer));
    }
}
