package ch.zalvofen.cordova.shortloop.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.callebex.sdk.service.CalleBexService;

import org.jdeferred.Promise;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ch.zalvofen.cordova.shortloop.ShortloopApplication;
import ch.zalvofen.cordova.shortloop.api.request.InitData;
import ch.zalvofen.cordova.shortloop.api.request.KeyConfig;
import ch.zalvofen.cordova.shortloop.api.request.KeyList;
import ch.zalvofen.cordova.shortloop.obu.exception.ShortloopException;
import ch.zalvofen.host.CallebexKeyServer;

/** init, enableKeys and connect's key part, through the adapter ObuManager makes for CALLEBEX. */
@RunWith(RobolectricTestRunner.class)
public class OtaKeyControllerTest {

    private CallebexKeyServer server;
    private CalleBexService sdk;
    private OtaKeyController controller;
    private CallebexKeyServer.Customer customer;

    @Before
    public void start() throws Exception {
        server = new CallebexKeyServer();
        sdk = server.startSdk();
        customer = server.customer("Bearer c");
        controller = new OtaKeyController((ShortloopApplication) RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.close();
    }

    /** Waits for the promise; returns its failure as JSON, or null when it resolved. */
    private static JSONObject settle(Promise<?, ShortloopException, ?> promise) throws Exception {
        CallebexKeyServer.await(() -> !promise.isPending());
        final Object[] failure = new Object[1];
        promise.fail(e -> failure[0] = e);
        return failure[0] == null ? null : ((ShortloopException) failure[0]).toJson();
    }

    private InitData init(String authorization, boolean forceAuth) throws Exception {
        return new InitData(new JSONObject("{\"deviceId\":\"dev-7\",\"testMode\":true,\"forceAuth\":" + forceAuth
                + ",\"vendorInitOptions\":[{\"unitType\":{\"id\":\"OTA-KEYS_CSM_G1\"},\"config\":{\"url\":\"" + server.tokenUrl()
                + "\",\"method\":\"POST\",\"headers\":[{\"name\":\"Authorization\",\"value\":\"" + authorization + "\"}]}}]}"));
    }

    @Test
    public void initOpensASessionWithTheCustomersDeviceTokenAndReusesIt() throws Exception {
        JSONObject refused = settle(controller.sendCommandSet(init("Bearer nobody", false)));
        assertEquals("GENERAL_TECHNICAL_ERROR", refused.getString("reason"));
        assertFalse(sdk.isAuthenticated());

        assertEquals(null, settle(controller.sendCommandSet(init("Bearer c", false))));
        assertTrue(sdk.isAuthenticated());
        assertEquals(null, settle(controller.sendCommandSet(init("Bearer c", false))));
        assertEquals(1, server.sessionsOpened());
    }

    @Test
    public void enableKeysEnablesTheListedKeysNotYetEnabled() throws Exception {
        long vehicle = server.addVehicle("VEH-1");
        long listed = server.addKey(customer, "K1", vehicle);
        long other = server.addKey(customer, "K2", vehicle);
        settle(controller.sendCommandSet(init("Bearer c", false)));

        assertEquals(null, settle(controller.sendEvent(new KeyList(new JSONObject("{\"keys\":[\"K1\",\"K9\"]}")))));
        assertTrue(server.isEnabled(listed));
        assertFalse(server.isEnabled(other));
        assertTrue(sdk.getOtaKey(listed, null).isEnabled());
        assertFalse(sdk.getOtaKey(other, null).isEnabled());

        server.expire(other);
        JSONObject refused = settle(controller.sendEvent(new KeyList(new JSONObject("{\"keys\":[\"K1\",\"K2\"]}"))));
        assertEquals("KEY_INVALID", refused.getString("reason"));
        assertEquals("ERROR_KEY_IS_CLOSED", refused.getJSONObject("vendorDetails").getString("errorMessage"));
    }

    @Test
    public void connectFetchesEnablesAndUsesTheKey() throws Exception {
        long id = server.addKey(customer, "K1", server.addVehicle("VEH-1"));
        settle(controller.sendCommandSet(init("Bearer c", false)));

        // The Bluetooth link is not in the build yet, so the connection itself fails.
        JSONObject failure = settle(controller.sendConfig(new KeyConfig(new JSONObject("{\"key\":\"K1\"}"))));
        assertEquals("CONNECTION_ERROR", failure.getString("reason"));
        assertTrue(server.isEnabled(id));
        assertEquals("K1", sdk.getUsedKey().getExtId());
        assertTrue(sdk.getOtaKey(id, null).isUsed());
        CallebexKeyServer.await(() -> server.loggedMethods().contains("switchToKey"));
    }
}
