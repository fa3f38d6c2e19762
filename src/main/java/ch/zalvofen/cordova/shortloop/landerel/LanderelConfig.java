/*
 * Reads a device id and the Landerel vendor options from the init data into one config object. Any
 * missing key or wrongly typed JSON value becomes an InvalidArgumentsException, so construction
 * either fills the device id or throws.
 */
package ch.zalvofen.cordova.shortloop.landerel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ch.zalvofen.cordova.shortloop.obu.exception.InvalidArgumentsException;
import ch.zalvofen.cordova.shortloop.api.request.InitData;

public class LanderelConfig {

    private String deviceId;
    private String appKey;
    private String unitTypeId;

    public LanderelConfig(InitData initData) throws InvalidArgumentsException {
        JSONObject data = initData.getData();
        try {
            deviceId = data.getString("deviceId");
            JSONArray vendorInitOptions = data.getJSONArray("vendorInitOptions");
            // Each entry overwrites unitTypeId and appKey, so with two entries the second one's
            // values remain. An empty array leaves appKey null without any error.
            for (int i = 0; i < vendorInitOptions.length(); i++) {
                JSONObject vendorInitOption = vendorInitOptions.getJSONObject(i);
                unitTypeId = vendorInitOption.getJSONObject("unitType").getString("id");
                JSONObject configData = vendorInitOption.getJSONObject("config");
                appKey = configData.getString("appKey");
            }

        } catch (JSONException ex) {
            throw new InvalidArgumentsException(ex);
        }
        if (deviceId == null) {
            throw new InvalidArgumentsException("Missing mandatory deviceId parameter");
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppKey() {
        return appKey;
    }

}
