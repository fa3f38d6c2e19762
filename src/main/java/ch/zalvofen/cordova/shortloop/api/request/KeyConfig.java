/*
 * Parses the connect request. A mandatory non-empty "key" is required, and
 * "refreshKeyFromVendorBackend" is an optional flag.
 */
package ch.zalvofen.cordova.shortloop.api.request;

import ch.zalvofen.cordova.shortloop.obu.exception.InvalidArgumentsException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configuration data for connecting to a vehicle.
 */
public class KeyConfig {

    private String key;

    private boolean refreshKey;

    public KeyConfig(JSONObject data) throws InvalidArgumentsException {
        try {
            // getString throws when "key" is absent, and that becomes an
            // InvalidArgumentsException.
            key = data.getString("key");
            // An absent or non-boolean flag falls back to false instead of failing.
            refreshKey = data.optBoolean("refreshKeyFromVendorBackend", false);
        } catch (JSONException e) {
            throw new InvalidArgumentsException(e);
        }
        // Catches the case getString lets through: a present but empty string such as "".
        if (key == null || key.isEmpty()) {
            throw new InvalidArgumentsException("Missing mandatory parameter 'key'");
        }
    }

    public String getKey() {
        return key;
    }

    public boolean getRefreshKey() {
        return refreshKey;
    }
}
