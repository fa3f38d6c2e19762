/*
 * Robolectric tests that start a payment through ListenerHub for one flow each, then drive the
 * main looper until the hub reaches a final state. The static await and idle helpers are also used
 * by DeviceReportSessionTest in the same package.
 */
package ch.datatrans.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import ch.zalvofen.cordova.datatrans.ErrorDialogStrings;
import ch.zalvofen.cordova.shortloop.MainActivity;
import ch.zalvofen.host.PaymentServer;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The flows the payment dispatches to outside parts, each ending as the SDK maps that part's answer:
 * Google Pay's sheet left (canceled), Samsung Pay absent from the device (failed with its code).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentFlowsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of building MainActivity, whose instance every hub receives
        // through its DataSource.
        PaymentServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void googlePaySheetLeftCancelsThePayment() throws Exception {
        ListenerHub hub = hub(PaymentFlag.GOOGLE_PAY);
        hub.getOptions().setGooglePayConfig(new GooglePayConfig());
        hub.start();
        Intent sheet = null;
        // Polls up to 300 idle rounds for the next activity the flow starts; if none starts, sheet
        // stays null and the assertion below throws a NullPointerException.
        for (int i = 0; i < 300 && sheet == null; i++) {
            idle();
            sheet = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PaymentActivity.class.getName(), sheet.getComponent().getClassName());
        Robolectric.buildActivity(PaymentActivity.class, sheet).create();
        assertEquals(ProcessState.CANCELED, await(hub));
    }

    @Test
    public void samsungPayFailsWithItsCodeAndIsNotAvailableUnconfigured() throws Exception {
        ListenerHub hub = hub(PaymentFlag.SAMSUNG_PAY);
        hub.getOptions().setSamsungPayConfig(new CustomerInfo("service-1", "1100007006", "Shop",
                Arrays.asList(PaymentFlag.VISA, PaymentFlag.MASTERCARD)));
        hub.start();
        assertEquals(ProcessState.FAILED, await(hub));
        // The cast requires getError to return a TransactionException, whose code must equal the
        // Samsung Pay SDK's not-installed constant.
        assertEquals(SpaySdk.ERROR_SPAY_NOT_INSTALLED, ((TransactionException) hub.getError()).getErrorCode());

        // Same flow without setSamsungPayConfig: it still fails, but with code -1 rather than an
        // SDK code.
        ListenerHub unconfigured = hub(PaymentFlag.SAMSUNG_PAY);
        unconfigured.start();
        assertEquals(ProcessState.FAILED, await(unconfigured));
        assertEquals(-1, ((TransactionException) unconfigured.getError()).getErrorCode());
    }

    /**
     * Every flow test uses the same Payment arguments and varies only the PaymentAttempt flag.
     */
    private ListenerHub hub(PaymentFlag type) {
        return new ListenerHub(new DataSource(new ErrorDialogStrings(), activity),
                new Payment("1100007006", "R-1", "CHF", 1000, null), new PaymentAttempt(type));
    }

    /** Waits until the payment has ended and returns its state. */
    static ProcessState await(ListenerHub hub) throws InterruptedException {
        // 300 idle rounds give about 3 s. The first final state is returned at once; on timeout
        // the current state is returned, so the caller's assertion shows it.
        for (int i = 0; i < 300; i++) {
            idle();
            ProcessState state = hub.getState();
            if (state == ProcessState.FINISHED || state == ProcessState.CANCELED || state == ProcessState.FAILED) {
                return state;
            }
        }
        return hub.getState();
    }

    static void idle() throws InterruptedException {
        // Runs every task already queued on the main looper; the real-time sleep then gives other
        // threads time to post more before the next round.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}
