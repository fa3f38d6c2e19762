package device.info;

import device.report.sdk.core.api.SessionMode;

import java.util.Map;

/**
 * Stand-in for the device report SDK (not served by any registry): one device report: the app
 * (package and version) it comes from and the session it belongs to.
 */
public class ReportRequest {
    private String packageName;
    private String versionName;
    private String sessionId;
    private SessionMode mode;
    private String appVersion;
    private Map<String, Object> data;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionMode getMode() {
        return mode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Map<String, Object> getData() {
        return data;
    }

    void setSession(String sessionId, SessionMode mode, String appVersion, Map<String, Object> data) {
        this.sessionId = sessionId;
        this.mode = mode;
        this.appVersion = appVersion;
        this.data = data;
    }
}
