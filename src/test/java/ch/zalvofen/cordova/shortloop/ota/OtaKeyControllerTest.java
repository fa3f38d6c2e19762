/*
 * Runs OtaKeyController against a CallebexKeyServer and the SDK it starts, with customer "Bearer
 * c" created before the controller, so init calls sending that Authorization header are accepted
 * and others refused. Each test turns a controller promise into null or the failure's JSON through
 * settle(), then checks the reason and vendorDetails, the SDK's authentication, the server's
 * session count, or the box's lock and clock. connected() is the shared start of the box tests: a
 * vehicle, key K1, an installed box, init, and a connect with K1 that must resolve.
 */
package ch.zalvofen.cordova.shortloop.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Delete;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VirtualKey;
import com.callebex.sdk.database.dao.KeyDao;
import com.callebex.sdk.service.CalleBexService;

import org.jdeferred.Promise;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import ch.zalvofen.cordova.shortloop.ShortloopApplication;
import ch.zalvofen.cordova.shortloop.api.request.InitData;
import ch.zalvofen.cordova.shortloop.api.request.KeyConfig;
import ch.zalvofen.cordova.shortloop.api.request.KeyList;
import ch.zalvofen.cordova.shortloop.api.request.VehicleRequest;
import ch.zalvofen.cordova.shortloop.obu.exception.ShortloopException;
import ch.zalvofen.host.CallebexBox;
import ch.zalvofen.host.CallebexKeyServer;

/** The CALLEBEX jobs through the adapter ObuManager makes for CALLEBEX, with the key server and box stand-ins. */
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
        // Polls until the promise is no longer pending; a fail callback added to a settled
        // jdeferred promise runs at once, so failure[0] is filled before the return.
        CallebexKeyServer.await(() -> !promise.isPending());
        // A one-element array, because the lambda can only write through an effectively final
        // local.
        final Object[] failure = new Object[1];
        promise.fail(e -> failure[0] = e);
        return failure[0] == null ? null : ((ShortloopException) failure[0]).toJson();
    }

    private InitData init(String authorization, boolean forceAuth) throws Exception {
        // testMode is always true; forceAuth varies, and the single OTA-KEYS_CSM_G1 option makes
        // the token request a POST to the server's token URL with the given Authorization header.
        return new InitData(new JSONObject("{\"deviceId\":\"dev-7\",\"testMode\":true,\"forceAuth\":" + forceAuth
                + ",\"vendorInitOptions\":[{\"unitType\":{\"id\":\"OTA-KEYS_CSM_G1\"},\"config\":{\"url\":\"" + server.tokenUrl()
                + "\",\"method\":\"POST\",\"headers\":[{\"name\":\"Authorization\",\"value\":\"" + authorization + "\"}]}}]}"));
    }

    @Test
    public void initOpensASessionWithTheCustomersDeviceTokenAndReusesIt() throws Exception {
        // "Bearer nobody" matches no customer, so the token request is refused and no session
        // opens.
        JSONObject refused = settle(controller.init(init("Bearer nobody", false)));
        assertEquals("GENERAL_TECHNICAL_ERROR", refused.getString("reason"));
        assertFalse(sdk.isAuthenticated());

        assertEquals(null, settle(controller.init(init("Bearer c", false))));
        assertTrue(sdk.isAuthenticated());
        // Repeating init with the same header reuses the open session, so sessionsOpened stays 1;
        // forceAuth true then opens a second one, making it 2.
        assertEquals(null, settle(controller.init(init("Bearer c", false))));
        assertEquals(1, server.sessionsOpened());
        assertEquals(null, settle(controller.init(init("Bearer c", true))));
        assertEquals(2, server.sessionsOpened());
    }

    @Test
    public void enableKeysRefusesAClosedKey() throws Exception {
        long vehicle = server.addVehicle("VEH-1");
        server.addKey(customer, "K1", vehicle);
        long other = server.addKey(customer, "K2", vehicle);
        settle(controller.init(init("Bearer c", false)));

        // Only K2 is expired and only after init, yet the request naming both keys fails as a
        // whole with KEY_INVALID.
        server.expire(other);
        JSONObject refused = settle(controller.enableKeys(new KeyList(new JSONObject("{\"keys\":[\"K1\",\"K2\"]}"))));
        assertEquals("KEY_INVALID", refused.getString("reason"));
        assertEquals("ERROR_KEY_IS_CLOSED", refused.getJSONObject("vendorDetails").getString("errorMessage"));
    }

    /** Inits, then connects with key K1 of the vehicle whose box is in range, its doors locked. */
    private CallebexBox connected() throws Exception {
        long vehicle = server.addVehicle("VEH-1");
        server.addKey(customer, "K1", vehicle);
        CallebexBox box = new CallebexBox(server, vehicle).install(RuntimeEnvironment.getApplication());
        settle(controller.init(init("Bearer c", false)));
        // The box tests rely on this connect resolving; a failure here stops them before any
        // action.
        assertEquals(null, settle(controller.connect(new KeyConfig(new JSONObject("{\"key\":\"K1\"}")))));
        return box;
    }

    private static VehicleRequest part(String part) {
        return new VehicleRequest(new JSONObject(Collections.singletonMap("part", part)));
    }

    @Test
    public void aVirtualKeyWithAnotherTokenIsRefused() throws Exception {
        CallebexBox box = connected();
        // Looks up the stored key behind the key in use, deletes its virtual keys and saves a
        // single one with tokens of the test's choosing, which the test expects the box to refuse.
        Key key = KeyDao.findKey(sdk.getUsedKey().getOtaId(), null);
        new Delete().from(VirtualKey.class).where("Key = ?", key).execute();
        new VirtualKey(key, "00112233445566778899AABBCCDDEEFF", "00112233445566778899AABBCCDDEEFF").save();
        JSONObject refused = settle(controller.unlock(part("DOORS")));
        assertEquals("CONNECTION_ERROR", refused.getString("reason"));
        assertEquals("TOKENS_NOT_MATCHING", refused.getJSONObject("vendorDetails").getString("errorMessage"));
        // The refused unlock leaves the doors locked.
        assertTrue(box.locked);
    }

    @Test
    public void theBoxClockGetsTheServersSignedTimeAndAnActionRefusedWithoutItRunsAgain() throws Exception {
        // The server's clock runs 3600000 ms ahead, so its signed time differs from the phone's by
        // that much; for example, at phone time T the box must read between T + 3540000 and T +
        // 3660000.
        server.setClockSkew(3600000);
        CallebexBox box = connected();
        CallebexKeyServer.await(() -> box.time() != null);
        assertTrue(Math.abs(box.time() - System.currentTimeMillis() - 3600000) < 60000);

        // Clearing the box's clock makes the first unlock fail; the test expects the controller to
        // give the box the server's time again and run the unlock once more, ending unlocked.
        box.resetClock();
        assertEquals(null, settle(controller.unlock(part("DOORS"))));
        assertFalse(box.locked);
        assertTrue(Math.abs(box.time() - System.currentTimeMillis() - 3600000) < 60000);
    }
}
