package device.info;

import android.content.Context;

import device.report.sdk.core.api.SessionMode;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the device report SDK (not served here): sessions get a random id and nothing is
 * uploaded.
 */
public class DeviceReporter {
    private static final DeviceReporter INSTANCE = new DeviceReporter();

    public static DeviceReporter getInstance() {
        return INSTANCE;
    }

    public String startDefaultSession() {
        return UUID.randomUUID().toString();
    }

    public void startSession(Context context, SessionMode mode, String version, Map<String, Object> params) {
    }

    public void reportNow() {
    }
}
