/*
 * Drives the Datatrans plugin's pay action through the Cordova bridge, with a PaymentServer
 * started before each test. Card and alias payments fail to send and must show a Network error
 * dialog. Payment-method and method-list payments end in an exception at encodeForm, which the
 * plugin manager logs. Malformed input is answered with an error object carrying code 998, and
 * cancelling the error dialog gives 999.
 */
package ch.zalvofen.cordova.datatrans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import ch.zalvofen.host.Bridge;
import ch.zalvofen.host.PaymentServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * Datatrans pay through the bridge. The SDK's hidden strings are blank: its requests and its
 * payment page stop at the blank charset of their forms (HttpCall, HttpBody).
 */
@RunWith(RobolectricTestRunner.class)
public class DatatransPayTest {
    /**
     * A 1000 CHF amount with requestAlias; tests derive variants of it by string replacement.
     */
    private static final String CONFIG =
            "{\"merchantId\":\"1100007006\",\"refno\":\"R-1\",\"currencyCode\":\"CHF\",\"amount\":1000,\"requestAlias\":true}";
    private static final String CARD =
            "{\"paymentMethodType\":\"VIS\",\"cardNumber\":\"4242424242424242\",\"expYear\":2030,\"expMonth\":12,\"cvv\":123}";

    private Bridge bridge;

    @Before
    public void setUp() throws Exception {
        PaymentServer.start();
        bridge = new Bridge();
    }

    @Test
    public void cardPaymentThatCannotBeSentAsksToRetryAndRetries() throws Exception {
        String id = bridge.exec("Datatrans", "pay", "[" + CONFIG + "," + CARD + "]");
        // exec returns the callback id without waiting, so the dialog can be handled while the
        // call is still open.
        AlertDialog dialog = networkErrorDialog(id);
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second wait takes the first dialog as its baseline. It only succeeds once retrying
        // shows a new Network error dialog, and no result may arrive meanwhile.
        assertTrue(networkErrorDialog(id) != dialog);
    }

    @Test
    public void aliasPaymentCanceledOnTheErrorDialogGives999() throws Exception {
        String id = bridge.exec("Datatrans", "pay", "[" + CONFIG + ",{\"paymentMethodType\":\"ECA\",\"alias\":\"70323122544311173\","
                + "\"expYear\":2030,\"expMonth\":12,\"maskedCC\":\"520000xxxxxx0007\",\"cardHolder\":\"A. Muster\"}]");
        networkErrorDialog(id).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertError(bridge.await(id, 3000), 999);
    }

    @Test
    public void methodPaymentStopsAtTheBlankCharsetOfItsPage() throws Exception {
        assertPageStopped(bridge.call("Datatrans", "pay", "[" + CONFIG + ",{\"paymentMethodType\":\"PEF\"}]", 3000), "startChargeFor");
    }

    @Test
    public void methodListSkipsUnknownIdsAndStopsAtTheBlankCharsetOfItsPage() throws Exception {
        assertPageStopped(bridge.call("Datatrans", "pay", "[" + CONFIG + ",[\"PAP\",\"XYZ\",\"TWI\"]]", 3000), "startBrowserWithList");
        // A list holding only unknown ids is refused with 998 instead of reaching the page step.
        assertError(bridge.call("Datatrans", "pay", "[" + CONFIG + ",[\"XYZ\"]]", 3000), 998);
    }

    @Test
    public void badInputGives998() throws Exception {
        // The cases, in order, are: no config, empty config, amount 0, unknown method type, a VIS
        // card with only expYear, and cvv given as the string x.
        assertError(bridge.call("Datatrans", "pay", "[" + CARD + "]", 3000), 998);
        assertError(bridge.call("Datatrans", "pay", "[{}," + CARD + "]", 3000), 998);
        assertError(bridge.call("Datatrans", "pay", "[" + CONFIG.replace("1000", "0") + "," + CARD + "]", 3000), 998);
        assertError(bridge.call("Datatrans", "pay", "[" + CONFIG + ",{\"paymentMethodType\":\"XYZ\"}]", 3000), 998);
        assertError(bridge.call("Datatrans", "pay", "[" + CONFIG + ",{\"paymentMethodType\":\"VIS\",\"expYear\":2030}]", 3000), 998);
        assertError(bridge.call("Datatrans", "pay", "[" + CONFIG + "," + CARD.replace("123", "\"x\"") + "]", 3000), 998);
    }

    private static void assertError(Bridge.Result result, int code) throws Exception {
        assertNotNull(result);
        // 9 is the ordinal of Cordova's PluginResult.Status.ERROR, and the message must parse as
        // JSON with a numeric code.
        assertEquals(9, result.status);
        assertEquals(code, new JSONObject(result.message).getInt("code"));
    }

    /**
     * The page's request was built by the processor's step and failed at the blank charset: the
     * exception leaves the plugin, and Cordova logs it and answers with its (blank) message.
     */
    private static void assertPageStopped(Bridge.Result result, String step) {
        assertEquals(9, result.status);
        assertEquals("", result.message);
        Throwable stop = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PluginManager")) {
            // Keeps the last logged throwable, so an earlier log entry does not hide the one from
            // this call.
            stop = item.throwable != null ? item.throwable : stop;
        }
        assertNotNull(stop);
        // The innermost frame must be encodeForm, and the named processor step must appear further
        // down the stack.
        assertEquals("encodeForm", stop.getStackTrace()[0].getMethodName());
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals(step)));
    }

    /** Waits for the network error dialog, checking that the call has no result meanwhile. */
    private AlertDialog networkErrorDialog(String callbackId) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        // Up to 100 rounds of 30 ms each, about three seconds in all.
        for (int i = 0; i < 100; i++) {
            assertNull(bridge.await(callbackId, 30));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // ProgressDialog is an AlertDialog subclass, so it is excluded explicitly; the
            // baseline dialog and hidden dialogs are skipped too.
            if (dialog != before && dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()) {
                assertEquals("Network error", ((org.robolectric.shadows.ShadowAlertDialog)
                        org.robolectric.shadow.api.Shadow.extract(dialog)).getTitle().toString());
                return (AlertDialog) dialog;
            }
        }
        throw new AssertionError("no network error dialog");
    }
}
