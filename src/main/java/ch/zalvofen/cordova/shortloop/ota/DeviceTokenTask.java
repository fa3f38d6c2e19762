/*
 * Exchanges an access device token for a device token by calling the configured CalleBex auth
 * endpoint in a background task. The device_token field of the JSON reply becomes the task's
 * deferred result.
 */
package ch.zalvofen.cordova.shortloop.ota;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.cordova.LOG;
import org.jdeferred.android.DeferredAsyncTask;
import org.json.JSONException;
import org.json.JSONObject;

class DeviceTokenTask extends DeferredAsyncTask<Void, Void, String> {

    private static String TAG = "ch.zalvofen.cordova.shortloop.ota.DeviceTokenTask";

    private CallebexConfig config;
    private String accessDeviceToken;

    DeviceTokenTask(CallebexConfig config, String accessDeviceToken) {
        this.config = config;
        this.accessDeviceToken = accessDeviceToken;
    }

    @Override
    protected String doInBackgroundSafe(Void... voids) throws IOException, JSONException {
        OkHttpClient client = new OkHttpClient();
        JSONObject body = new JSONObject();
        body.put("access_device_token", accessDeviceToken);
        body.put("obu_id", config.getUnitTypeId());
        body.put("device_id", config.getDeviceId());
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody okBody = RequestBody.create(JSON, body.toString());
        Request request = new Request.Builder()
                .url(config.getAuthUrl())
                .headers(Headers.of(config.getHeaders()))
                .method(config.getMethod(), okBody)
                .build();
        Response response = client.newCall(request).execute();
        JSONObject responseData = new JSONObject(response.body().string());
        String deviceToken = responseData.getString("device_token");
        LOG.d(TAG, "DeviceToken received");
        return deviceToken;
    }
}
