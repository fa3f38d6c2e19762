package ch.zalvofen.cordova.shortloop.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Delete;
import com.callebex.sdk.csm.VehicleAction;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ch.zalvofen.cordova.shortloop.ShortloopApplication;
import ch.zalvofen.cordova.shortloop.api.model.VehicleStatus;
import ch.zalvofen.cordova.shortloop.api.request.InitData;
import ch.zalvofen.cordova.shortloop.api.request.KeyConfig;
import ch.zalvofen.cordova.shortloop.api.request.KeyList;
import ch.zalvofen.cordova.shortloop.api.request.Subscription;
import ch.zalvofen.cordova.shortloop.api.request.VehicleRequest;
import ch.zalvofen.cordova.shortloop.obu.ObuAdapter;
import ch.zalvofen.cordova.shortloop.obu.VehicleState;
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

    /** Inits, then connects with key K1 of the vehicle whose box is in range. */
    private CallebexBox connected(boolean locked) throws Exception {
        long vehicle = server.addVehicle("VEH-1");
        server.addKey(customer, "K1", vehicle);
        CallebexBox box = new CallebexBox(server, vehicle).install(RuntimeEnvironment.getApplication());
        box.locked = locked;
        settle(controller.sendCommandSet(init("Bearer c", false)));
        assertEquals(null, settle(controller.sendConfig(new KeyConfig(new JSONObject("{\"key\":\"K1\"}")))));
        return box;
    }

    private static VehicleRequest part(String part) {
        return new VehicleRequest(new JSONObject(Collections.singletonMap("part", part)));
    }

    @Test
    public void connectEnablesTheKeyReadsTheDoorsAndDisconnects() throws Exception {
        CallebexBox box = connected(false);
        assertTrue(sdk.isConnectedToVehicle());
        assertEquals("K1", sdk.getUsedKey().getExtId());
        assertTrue(sdk.getOtaKey(sdk.getUsedKey().getOtaId(), null).isUsed());
        // the doors were found unlocked, so the engine is enabled too
        CallebexKeyServer.await(() -> box.engineEnabled);

        assertEquals(null, settle(controller.disconnect()));
        assertFalse(sdk.isConnectedToVehicle());
        assertEquals("NOT_CONNECTED", settle(controller.executeCommand(part("DOORS"))).getJSONObject("vendorDetails").getString("errorMessage"));
    }

    @Test
    public void doorsAndEngineFollowTheCommandsAndAWrongTokenIsRefused() throws Exception {
        CallebexBox box = connected(true);
        assertFalse(box.engineEnabled);
        assertEquals(null, settle(controller.executeCommand(part("DOORS"))));
        assertFalse(box.locked);
        assertEquals(null, settle(controller.executeQuery(part("DOORS"))));
        assertTrue(box.locked);
        assertEquals(null, settle(controller.executeCommand(part("ENGINE"))));
        assertTrue(box.engineEnabled);
        assertEquals(null, settle(controller.executeQuery(part("ENGINE"))));
        assertFalse(box.engineEnabled);

        Key key = KeyDao.findKey(sdk.getUsedKey().getOtaId(), null);
        new Delete().from(VirtualKey.class).where("Key = ?", key).execute();
        new VirtualKey(key, "00112233445566778899AABBCCDDEEFF", "00112233445566778899AABBCCDDEEFF").save();
        JSONObject refused = settle(controller.executeCommand(part("DOORS")));
        assertEquals("CONNECTION_ERROR", refused.getString("reason"));
        assertEquals("TOKENS_NOT_MATCHING", refused.getJSONObject("vendorDetails").getString("errorMessage"));
        assertTrue(box.locked);
    }

    @Test
    public void statusReadsDoorsAndEngineFromTheBoxSynthesis() throws Exception {
        CallebexBox box = connected(true);
        box.engineRunning = true;
        Promise<VehicleStatus, ShortloopException, Void> status = controller.queryUnit(new VehicleRequest(new JSONObject()));
        assertEquals(null, settle(status));
        assertEquals("{\"doors\":\"LOCKED\",\"engine\":\"RUNNING\"}", value(status).toJson().toString());

        box.locked = false;
        box.engineRunning = false;
        status = controller.queryUnit(part("DOORS"));
        assertEquals(null, settle(status));
        assertEquals(VehicleStatus.DoorState.UNLOCKED, value(status).getDoors());
        CallebexKeyServer.await(() -> server.syntheses(sdk.getUsedKey().getOtaId()) >= 2);
    }

    private static <T> T value(Promise<T, ShortloopException, ?> promise) {
        final List<T> done = new ArrayList<>();
        promise.done(done::add);
        return done.get(0);
    }

    @Test
    public void subscribersGetWhatTheBoxDoesUntilTheyUnsubscribe() throws Exception {
        CallebexBox box = connected(true);
        final List<VehicleState> first = new ArrayList<>();
        final List<VehicleState> second = new ArrayList<>();
        controller.subscribe(new Subscription(new JSONObject("{\"subscriptionId\":7}")), collect(first));
        controller.subscribe(new Subscription(new JSONObject("{\"subscriptionId\":8}")), collect(second));

        box.act(VehicleAction.UNLOCK_DOORS);
        CallebexKeyServer.await(() -> second.contains(VehicleState.DOORS_UNLOCKED));
        assertTrue(first.contains(VehicleState.DOORS_UNLOCKED));

        controller.unsubscribe(new Subscription(new JSONObject("{\"subscriptionId\":7}")));
        box.act(VehicleAction.LOCK_DOORS);
        CallebexKeyServer.await(() -> second.contains(VehicleState.DOORS_LOCKED));
        assertFalse(first.contains(VehicleState.DOORS_LOCKED));

        settle(controller.disconnect());
        assertEquals(VehicleState.DISCONNECTED, second.get(second.size() - 1));
    }

    private static ObuAdapter.Callback<VehicleState> collect(final List<VehicleState> states) {
        return new ObuAdapter.Callback<VehicleState>() {
            @Override
            public void onResult(VehicleState state) {
                states.add(state);
            }

            @Override
            public void onError(ShortloopException error) {
                throw new AssertionError(error);
            }
        };
    }

    @Test
    public void theBoxClockGetsTheServersSignedTimeAndAnActionRefusedWithoutItRunsAgain() throws Exception {
        server.setClockSkew(3600000);
        CallebexBox box = connected(true);
        CallebexKeyServer.await(() -> box.time() != null);
        assertTrue(Math.abs(box.time() - System.currentTimeMillis() - 3600000) < 60000);

        box.resetClock();
        assertEquals(null, settle(controller.executeCommand(part("DOORS"))));
        assertFalse(box.locked);
        assertTrue(Math.abs(box.time() - System.currentTimeMillis() - 3600000) < 60000);
    }
}
