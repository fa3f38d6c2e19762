/*
 * Reads the non-empty "keys" array of a request into a String array. Any JSON failure is reported
 * as InvalidArgumentsException.
 */
package ch.zalvofen.cordova.shortloop.api.request;

import ch.zalvofen.cordova.shortloop.obu.exception.InvalidArgumentsException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyList {

    private String[] keys;

    public KeyList(JSONObject data) throws InvalidArgumentsException {
        try {
            JSONArray keysArray = data.getJSONArray("keys");
            final int length = keysArray.length();
            // An empty array is rejected here. This exception is not a JSONException, so it passes
            // the catch below unchanged.
            if (length < 1) {
                throw new InvalidArgumentsException("No keys");
            }
            keys = new String[length];
            for (int i = 0; i < length; i++) {
                // optString does not throw, so an unusual entry becomes a string instead of
                // failing the whole list.
                keys[i] = keysArray.optString(i);
            }
        } catch (JSONException e) {
            throw new InvalidArgumentsException(e);
        }
    }

    public String[] getKeys() {
        return keys;
    }
}
