/*
 * Sends every Shortloop plugin action through the Cordova bridge and checks the answers against
 * two in-process vehicles. One is a LanderelBox with id 7 and vehicle 4711; the other is a
 * CallebexBox whose vehicle VEH-1 holds key K1 on a CallebexKeyServer. Before each test the
 * Landerel host is reset, the bridge is built, both boxes are installed on its application and the
 * server's SDK is started; after each test the host stops and the server closes. Actions before
 * init are refused with NOT_INITIALIZED, so most tests call init first. Results are checked with
 * ok for success and error for status 9 with a JSON message.
 */
package ch.zalvofen.cordova.shortloop;

import static ch.landerel.ccorebtlib.LanderelHost.USER;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.callebex.sdk.csm.VehicleAction;
import com.callebex.sdk.service.CalleBexService;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import ch.landerel.ccorebtlib.CAppLib;
import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.Car;
import ch.landerel.ccorebtlib.LanderelHost;
import ch.landerel.ccorebtlib.util.HexUtil;
import ch.zalvofen.cordova.shortloop.obu.exception.TechnicalException;
import ch.zalvofen.host.Bridge;
import ch.zalvofen.host.CallebexBox;
import ch.zalvofen.host.CallebexKeyServer;
import ch.zalvofen.host.LanderelBox;

/** Every Shortloop action as the page sends it, through the bridge, to each vendor's adapter. */
@RunWith(RobolectricTestRunner.class)
public class ShortloopTest {

    private static final String LANDEREL = "LANDEREL_C-COMPACT";
    private static final String CALLEBEX = "OTA-KEYS_CSM_G1";
    /**
     * Begins with a comma because call() appends field fragments right after the unitType member.
     */
    private static final String RESERVATION = ",\"reservationId\":\"1001\"";

    private Bridge bridge;
    private LanderelBox box;
    private CallebexBox callebexBox;
    private CallebexKeyServer server;
    private CalleBexService sdk;
    /**
     * The server id of key K1, used to query its enabled and used state.
     */
    private long key;

    @Before
    public void start() throws Exception {
        LanderelHost.reset();
        bridge = new Bridge();
        box = new LanderelBox("C0:FF:EE:00:00:01", "Box", 7, 4711).install(bridge.activity.getApplication());
        server = new CallebexKeyServer();
        sdk = server.startSdk();
        long vehicle = server.addVehicle("VEH-1");
        key = server.addKey(server.customer("Bearer t"), "K1", vehicle);
        callebexBox = new CallebexBox(server, vehicle).install(bridge.activity.getApplication());
    }

    @After
    public void stop() {
        LanderelHost.stop();
        server.close();
    }

    private Bridge.Result call(String action, String unitType, String fields) throws Exception {
        // Wraps unitType and the given fields into the one-object argument array, so fields must
        // be empty or start with a comma.
        return bridge.call("Shortloop", action, "[{\"unitType\":{\"id\":\"" + unitType + "\"}" + fields + "}]", 20000);
    }

    /** init; each entry carries both vendors' config keys, as both configs read every entry. */
    private Bridge.Result init(String deviceId, String... unitTypes) throws Exception {
        StringJoiner entries = new StringJoiner(",");
        for (String unitType : unitTypes) {
            entries.add("{\"unitType\":{\"id\":\"" + unitType + "\"},\"config\":{\"appKey\":\"a-42\",\"url\":\""
                    + server.tokenUrl() + "\",\"method\":\"POST\",\"headers\":[{\"name\":\"Authorization\",\"value\":\"Bearer t\"}]}}");
        }
        // testMode is always true here. The deviceId is the id the Landerel side takes over as its
        // user, as initReachesEachVendorAndBothInOneCall checks.
        return bridge.call("Shortloop", "init", "[{\"deviceId\":\"" + deviceId + "\",\"testMode\":true,\"vendorInitOptions\":["
                + entries + "]}]", 20000);
    }

    private static JSONObject error(Bridge.Result result) throws Exception {
        // Puts the message into the failure text, so an unexpected success shows its content.
        assertEquals(result.message, 9, result.status);
        return new JSONObject(result.message);
    }

    /** Subscribes to CALLEBEX events; returns the subscriber's callback id. */
    private String subscribe(int subscriptionId) throws Exception {
        return bridge.exec("Shortloop", "subscribeToEvents",
                "[{\"unitType\":{\"id\":\"" + CALLEBEX + "\"},\"subscriptionId\":" + subscriptionId + "}]");
    }

    /** The events the subscriber's callback received until none came for a second. */
    private List<String> events(String subscriber) throws Exception {
        List<String> seen = new ArrayList<>();
        // Each await waits up to one second, and a null ends the loop. Events already read are
        // consumed, so the next call returns only newer ones.
        for (Bridge.Result event; (event = bridge.await(subscriber, 1000)) != null; ) {
            // Events must keep the callback open, or later events could not reach the same
            // subscriber.
            assertTrue(event.keepCallback);
            seen.add(event.message);
        }
        return seen;
    }

    private static String doors(Bridge.Result status) throws Exception {
        ok(status);
        return new JSONObject(status.message).getString("doors");
    }

    private static void ok(Bridge.Result result) {
        assertTrue(String.valueOf(result), result.ok());
    }

    @Test
    public void initReachesEachVendorAndBothInOneCall() throws Exception {
        // Device id 12ab is refused for the Landerel unit, and the library service stays stopped.
        JSONObject refused = error(init("12ab", LANDEREL));
        assertEquals("NOT_INITIALIZED", refused.getString("reason"));
        assertEquals("0.95", refused.getJSONObject("vendorDetails").getString("sdkVersion"));
        assertEquals(LANDEREL, refused.getJSONObject("vendorDetails").getString("id"));
        assertEquals(CAppLib.LibraryState.STOPPED, CAppLib.serviceState);

        CLibService.userId = null; // a static: an earlier test may have set it
        ok(init(USER, LANDEREL, CALLEBEX));
        // The user id reaches CLibService asynchronously, hence the wait.
        LanderelHost.run(() -> USER.equals(CLibService.userId), 5000);
        assertArrayEquals(HexUtil.hexToBytes(USER, true), CLibService.userIdBytes);
        assertTrue(sdk.isAuthenticated());
    }

    @Test
    public void unlockLockAndStatusFollowTheLanderelBox() throws Exception {
        ok(init(USER, LANDEREL));
        // Registers reservation 1001 for box 7, vehicle 4711, so the reservationId in the calls
        // resolves to this box.
        LanderelHost.reserve(1001, 7, 4711);
        ok(call("unlockInVehicle", LANDEREL, RESERVATION + ",\"part\":\"DOORS\""));
        assertArrayEquals(CLibService.userIdBytes, box.loggedInUser);
        assertEquals("UNLOCKED", doors(call("getVehicleStatus", LANDEREL, RESERVATION)));
        ok(call("lockInVehicle", LANDEREL, RESERVATION + ",\"part\":\"DOORS\""));
        assertNull(box.loggedInUser);
        assertEquals("LOCKED", doors(call("getVehicleStatus", LANDEREL, RESERVATION)));

        ok(call("unlockInVehicle", LANDEREL, RESERVATION + ",\"part\":\"DOORS\""));
        assertEquals("UNLOCKED", doors(call("getVehicleStatus", LANDEREL, RESERVATION)));
        box.setState(false, null); // the user logs out with the key card
        // The doors status follows the car's auth state, so it reads LOCKED only after the logout
        // has reached CAppLib.
        LanderelHost.run(() -> CAppLib.car.getAuthState() == Car.AuthState.LOGGED_OUT, 5000);
        assertEquals("LOCKED", doors(call("getVehicleStatus", LANDEREL, RESERVATION)));
    }

    @Test
    public void connectAndDisconnectLinkTheBox() throws Exception {
        ok(init(USER, CALLEBEX));
        callebexBox.locked = false;
        ok(call("connectToVehicle", CALLEBEX, ",\"key\":\"K1\""));
        assertTrue(sdk.isConnectedToVehicle());
        assertEquals("K1", sdk.getUsedKey().getExtId());
        assertTrue(sdk.getOtaKey(key, null).isUsed());
        assertTrue(callebexBox.engineEnabled); // the doors were found unlocked, so the engine is enabled too
        ok(call("disconnectFromVehicle", CALLEBEX, ""));
        assertFalse(sdk.isConnectedToVehicle());
        // After disconnecting, a door action is refused and the vendor details name the reason.
        JSONObject refused = error(call("unlockInVehicle", CALLEBEX, ",\"part\":\"DOORS\""));
        assertEquals("NOT_CONNECTED", refused.getJSONObject("vendorDetails").getString("errorMessage"));
    }

    @Test
    public void connectingAgainWithAKeyRefreshWhileConnectedLinksTheBoxAgain() throws Exception {
        ok(init(USER, CALLEBEX));
        ok(call("connectToVehicle", CALLEBEX, ",\"key\":\"K1\""));
        // A second connect with key refresh while already connected must still leave the SDK
        // linked and the box answering status.
        ok(call("connectToVehicle", CALLEBEX, ",\"key\":\"K1\",\"refreshKeyFromVendorBackend\":true"));
        assertTrue(sdk.isConnectedToVehicle());
        assertEquals("LOCKED", doors(call("getVehicleStatus", CALLEBEX, "")));
    }

    @Test
    public void aCallMadeWhileAnotherIsPendingLeavesThatOneItsOwnAnswer() throws Exception {
        ok(init(USER, CALLEBEX));
        String connect = bridge.exec("Shortloop", "connectToVehicle",
                "[{\"unitType\":{\"id\":\"" + CALLEBEX + "\"},\"key\":\"K1\"}]");
        // A blocking status call made while the connect is pending. Its own result is not checked,
        // only that the connect still gets its answer afterwards.
        call("getVehicleStatus", CALLEBEX, "");
        ok(bridge.await(connect, 20000));
    }

    @Test
    public void doorsEngineAndStatusFollowTheCallebexBox() throws Exception {
        ok(init(USER, CALLEBEX));
        ok(call("connectToVehicle", CALLEBEX, ",\"key\":\"K1\""));
        // Connecting with the doors locked leaves the engine disabled, as the LOCKED status below
        // confirms.
        assertFalse(callebexBox.engineEnabled);
        callebexBox.engineRunning = true;
        Bridge.Result status = call("getVehicleStatus", CALLEBEX, "");
        ok(status);
        // The status JSON holds doors and then engine, in that order.
        assertEquals("{\"doors\":\"LOCKED\",\"engine\":\"RUNNING\"}", status.message);
        ok(call("unlockInVehicle", CALLEBEX, ",\"part\":\"DOORS\""));
        assertFalse(callebexBox.locked);
        ok(call("unlockInVehicle", CALLEBEX, ",\"part\":\"ENGINE\""));
        assertTrue(callebexBox.engineEnabled);
        assertEquals("UNLOCKED", doors(call("getVehicleStatus", CALLEBEX, "")));
        ok(call("lockInVehicle", CALLEBEX, ",\"part\":\"ENGINE\""));
        assertFalse(callebexBox.engineEnabled);
        ok(call("lockInVehicle", CALLEBEX, ",\"part\":\"DOORS\""));
        assertTrue(callebexBox.locked);
        // Waits until the key server counts at least two syntheses for K1 after these actions.
        CallebexKeyServer.await(() -> server.syntheses(key) >= 2);
    }

    @Test
    public void eventsKeepReachingTheSubscriberUntilItUnsubscribes() throws Exception {
        ok(init(USER, CALLEBEX));
        String subscriber = subscribe(7);
        // Two subscriptions on one unit, and both must receive the same events.
        String second = subscribe(8);
        ok(call("connectToVehicle", CALLEBEX, ",\"key\":\"K1\""));
        assertTrue(events(subscriber).contains("CONNECTED"));
        callebexBox.act(VehicleAction.UNLOCK_DOORS);
        assertTrue(events(subscriber).contains("DOORS_UNLOCKED"));
        assertTrue(events(second).contains("DOORS_UNLOCKED"));

        // Only subscription 7 is dropped: its callback gets nothing more, while 8 keeps receiving.
        ok(call("unsubscribeFromEvents", CALLEBEX, ",\"subscriptionId\":7"));
        callebexBox.act(VehicleAction.LOCK_DOORS);
        assertEquals(new ArrayList<>(), events(subscriber));
        assertTrue(events(second).contains("DOORS_LOCKED"));
        ok(call("disconnectFromVehicle", CALLEBEX, ""));
        assertTrue(events(second).contains("DISCONNECTED"));
    }

    @Test
    public void enableKeysEnablesTheListedKeys() throws Exception {
        // A second key on the same vehicle, which must stay disabled because the list does not
        // name it.
        long other = server.addKey(server.customer("Bearer t"), "K2", callebexBox.vehicleId);
        ok(init(USER, CALLEBEX));
        ok(call("enableKeys", CALLEBEX, ",\"keys\":[\"K1\",\"K9\"]")); // K9 is no key of the customer's
        // The call succeeds despite K9, and K1 is enabled both on the server and in the SDK.
        assertTrue(server.isEnabled(key));
        assertTrue(sdk.getOtaKey(key, null).isEnabled());
        assertFalse(server.isEnabled(other));
        assertFalse(sdk.getOtaKey(other, null).isEnabled());
    }

    @Test
    public void preloadAndReservationsComeBackAsJsonText() throws Exception {
        ok(init(USER, LANDEREL));
        LanderelHost.reserve(1001, 7, 4711);
        Bridge.Result preload = call("preload", LANDEREL, "");
        ok(preload);
        JSONArray found = new JSONArray(preload.message);
        assertEquals(1, found.length());
        // The identifier combines the box name and vehicle id, and the label is the address the
        // box was installed with.
        assertEquals("Box 4711", found.getJSONObject(0).getString("identifier"));
        assertEquals("C0:FF:EE:00:00:01", found.getJSONObject(0).getString("label"));

        ok(call("getReservations", LANDEREL, "")); // answers with the reservations held and reloads them
        // The reload runs in the background, so the test waits until CAppLib holds 1001 before
        // asking again.
        LanderelHost.run(() -> CAppLib.getInstance().getReservation("1001") != null, 10000);
        JSONArray reservations = new JSONArray(call("getReservations", LANDEREL, "").message);
        assertEquals(1, reservations.length());
        assertEquals("1001", reservations.getJSONObject(0).getString("reservationId"));
    }

    @Test
    public void errorsComeBackInThePluginsFormat() throws Exception {
        assertEquals("NOT_INITIALIZED", error(call("preload", LANDEREL, "")).getString("reason"));
        ok(init(USER, LANDEREL, CALLEBEX));

        // An action name the plugin does not know gets Cordova's INVALID_ACTION status, not the
        // JSON error format.
        assertEquals(7, bridge.call("Shortloop", "openTrunk", "[{}]", 5000).status); // INVALID_ACTION
        // An empty argument array surfaces the index exception's message as the reason.
        assertEquals("Index 0 out of range [0..0)", error(bridge.call("Shortloop", "preload", "[]", 5000)).getString("reason"));
        JSONObject unknown = error(call("preload", "OTA-KEYS_TEST_UNIT", ""));
        assertEquals("INVALID_OBU_TYPE", unknown.getString("reason"));
        // Unknown unit types carry code 5000 along with the reason.
        assertEquals(5000, unknown.getInt("code"));
        assertEquals("enableKeys is not applicable", error(call("enableKeys", LANDEREL, ",\"keys\":[\"K1\"]")).getString("reason"));
        assertEquals("getReservations is not applicable", error(call("getReservations", CALLEBEX, "")).getString("reason"));
    }

    @Test
    public void aSubscriptionsErrorReachesTheSubscriber() throws Exception {
        ok(init(USER, CALLEBEX));
        String subscriber = subscribe(7);
        // No event arrives within 200 ms while nothing is connected.
        assertNull(bridge.await(subscriber, 200));
        // Unsubscribing an id that was never subscribed still succeeds.
        ok(call("unsubscribeFromEvents", CALLEBEX, ",\"subscriptionId\":8"));

        Shortloop plugin = (Shortloop) bridge.appView.getPluginManager().getPlugin("Shortloop");
        // Builds an EventCallback directly on the subscriber's callback id, so an error can be
        // delivered without a real failure. The error's message comes back as description.
        plugin.new EventCallback(new CallbackContext(subscriber, bridge.appView)).onError(new TechnicalException("lost"));
        assertEquals("lost", error(bridge.await(subscriber, 2000)).getString("description"));
    }
}
