/*
 * Robolectric test that runs one wallet payment and checks the single device report it causes. It
 * builds the activity, fakes its version name and notes the report count. It then starts the
 * payment and idles the main looper until a new report appears.
 */
package ch.datatrans.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import ch.zalvofen.cordova.datatrans.ErrorDialogStrings;
import ch.zalvofen.cordova.shortloop.MainActivity;
import ch.zalvofen.host.PaymentServer;

import device.info.DeviceReporter;
import device.info.ReportRequest;
import device.report.sdk.core.api.SessionMode;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A payment with a stored wallet account starts a device report session, whose id the payment
 * request carries, and reports the app (its version) with the session id.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceReportSessionTest {

    @Test
    public void storedWalletPaymentReportsTheDeviceInItsSession() throws Exception {
        PaymentServer.start();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Writes the version straight into the shadow package info; the report is expected to
        // carry it as its app version.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "3.2.1";
        List<ReportRequest> sent = DeviceReporter.getInstance().getSentReports();
        // The reporter is a shared singleton, so earlier reports may already exist; counting them
        // first lets the test look only at the one this payment adds.
        int before = sent.size();

        new ListenerHub(new DataSource(new ErrorDialogStrings(), activity),
                new Payment("1100007006", "R-1", "CHF", 1000, null),
                new BaseRequest(PaymentFlag.WALLET, "wallet-alias-1")).start();
        // Runs at most 300 rounds of idle, each doing main looper work and then sleeping 10 ms, so
        // about 3 s of waiting before the asserts run anyway.
        for (int i = 0; i < 300 && sent.size() == before; i++) {
            PaymentFlowsTest.idle();
        }

        assertEquals(before + 1, sent.size());
        ReportRequest report = sent.get(before);
        assertEquals(activity.getPackageName(), report.getPackageName());
        assertEquals(SessionMode.DEFAULT, report.getMode());
        assertNotNull(report.getSessionId());
        assertEquals(report.getSessionId(), report.getData().get(""));
        assertEquals("3.2.1", report.getAppVersion());
    }
}
