package ch.zalvofen.cordova.shortloop.api.request;

import org.json.JSONObject;

/**
 * The initialData data object. A plain JSON data object.
 */
public class InitData {
    /**
     * Stored by reference and not validated. Callers read whatever fields they need.
     */
    private JSONObject data;

    public InitData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
