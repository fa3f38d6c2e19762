/*
 * Posts the device id as the only value to the given address and parses the whole answer as one
 * JSON object. An answer that is not a JSON object throws JSONException, rethrown as IOException
 * like network errors.
 */
package ch.datatrans.payment;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a registered payment as JSON.
 */
class JsonCall extends HttpCall<JSONObject> {
    private final String url;
    private final String deviceId;

    JsonCall(PaymentClient client, String url, String deviceId) {
        super(client);
        this.url = url;
        this.deviceId = deviceId;
    }

    @Override
    JSONObject perform() throws IOException {
        try {
            return new JSONObject(post(url, deviceId));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
