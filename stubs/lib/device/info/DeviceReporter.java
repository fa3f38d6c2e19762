package device.info;

import android.content.Context;
import android.content.pm.PackageManager;

import device.report.sdk.core.api.SessionMode;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device report SDK (not served by any registry). A session gets a random id; its
 * report holds the app's package and version with the session's data. There is no report server
 * to upload to: a sent report is kept in {@link #getSentReports()}.
 */
public class DeviceReporter {
    private static final DeviceReporter INSTANCE = new DeviceReporter();

    private final List<ReportRequest> sent = new CopyOnWriteArrayList<ReportRequest>();
    private String sessionId;
    private ReportRequest report;

    public static DeviceReporter getInstance() {
        return INSTANCE;
    }

    public synchronized String startDefaultSession() {
        sessionId = UUID.randomUUID().toString();
        report = null;
        return sessionId;
    }

    public synchronized void startSession(Context context, SessionMode mode, String version, Map<String, Object> params) {
        report = new ReportRequest();
        report.setPackageName(context.getPackageName());
        try {
            report.setVersionName(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // a report without the version
        }
        report.setSession(sessionId, mode, version, params);
    }

    public synchronized void reportNow() {
        if (report != null) {
            sent.add(report);
            report = null;
        }
    }

    /** The reports sent, oldest first. */
    public List<ReportRequest> getSentReports() {
        return sent;
    }
}
