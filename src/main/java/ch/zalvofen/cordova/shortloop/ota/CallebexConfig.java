/*
 * Parses the CalleBex init data into the settings needed to request a device token. These are the
 * device id, the test and force-auth flags, and the auth endpoint's URL, HTTP method, headers and
 * unit type taken from the vendor options. JSON errors, a missing URL and a missing device id all
 * surface as InvalidArgumentsException. The getters return the parsed values as they are.
 */
package ch.zalvofen.cordova.shortloop.ota;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ch.zalvofen.cordova.shortloop.api.request.InitData;
import ch.zalvofen.cordova.shortloop.obu.exception.InvalidArgumentsException;

public class CallebexConfig {

    private String authUrl;
    private String deviceId;
    private boolean testMode;
    private boolean forceAuth;
    private String unitTypeId;
    private String method;
    /**
     * Initialised here, so getHeaders never returns null, even when no header entries are given.
     */
    private Map<String, String> headers = new HashMap<>();

    public CallebexConfig(InitData initData) throws InvalidArgumentsException {
        JSONObject data = initData.getData();
        try {
            deviceId = data.getString("deviceId");
            // Both flags are optional and default to false when the key is absent.
            testMode = data.optBoolean("testMode", false);
            forceAuth = data.optBoolean("forceAuth", false);

            JSONArray vendorInitOptions = data.getJSONArray("vendorInitOptions");
            // Later entries overwrite the URL, method and unit type, while the headers from every
            // entry pile up in one map. A repeated header name keeps the last value seen.
            for (int i = 0; i < vendorInitOptions.length(); i++) {
                JSONObject vendorInitOption = vendorInitOptions.getJSONObject(i);
                unitTypeId = vendorInitOption.getJSONObject("unitType").getString("id");
                JSONObject configData = vendorInitOption.getJSONObject("config");
                authUrl = configData.getString("url");
                method = configData.getString("method");
                JSONArray headerArray = configData.getJSONArray("headers");
                for (int j = 0; j < headerArray.length(); j++) {
                    JSONObject header = headerArray.getJSONObject(j);
                    headers.put(header.getString("name"), header.getString("value"));
                }
            }
        } catch (JSONException ex) {
            throw new InvalidArgumentsException(ex);
        }
        // Reached only after parsing succeeds. An empty vendorInitOptions array leaves authUrl
        // null and leads to this error, which lists every missing name in one message.
        List<String> missing = new ArrayList<>();
        if (authUrl == null) {
            missing.add("authUrl");
        }
        if (deviceId == null) {
            missing.add("deviceToken");
        }
        if (missing.size() > 0) {
            throw new InvalidArgumentsException("Missing mandatory parameters " + missing.toString());
        }
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isForceAuth() {
        return forceAuth;
    }

    /**
     * Returns the field itself, so a caller that changes the map also changes this config.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public String getUnitTypeId() {
        return unitTypeId;
    }
}
