/*
 * Exercises CalleBexService's key, vehicle and sync calls against a CallebexKeyServer, with a
 * session opened in start(), and checks the SDK's answer together with the server's record or the
 * local database. KeyResult implements every callback involved and writes into the shared result
 * array; its constructor clears slot 0, so each call takes a new KeyResult and is awaited by
 * polling slot 0, with awaitKey also requiring an OtaKey there. The first test walks one key
 * through creation, update, tokens and ending, then ends it again; the second covers enabling,
 * switching, listing vehicles and syncing a synthesis.
 */
package com.callebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Select;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.database.VirtualKey;
import com.callebex.sdk.database.dao.KeyDao;
import com.callebex.sdk.service.api.callback.CreateKeyCallback;
import com.callebex.sdk.service.api.callback.EnableKeyCallback;
import com.callebex.sdk.service.api.callback.EndKeyCallback;
import com.callebex.sdk.service.api.callback.GenerateTokensCallback;
import com.callebex.sdk.service.api.callback.GetVehiclesCallback;
import com.callebex.sdk.service.api.callback.SyncVehicleDataCallback;
import com.callebex.sdk.service.api.callback.UpdateKeyCallback;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.object.SyncState;
import com.callebex.sdk.service.object.request.OtaKeyRequest;
import com.callebex.sdk.service.object.response.OtaKey;
import com.callebex.sdk.service.object.response.OtaVehicle;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ch.zalvofen.host.CallebexKeyServer;

/** The SDK calls the app makes besides init and connect, against the key server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CalleBexServiceTest {

    private CallebexKeyServer server;
    private CalleBexService sdk;
    private CallebexKeyServer.Customer customer;
    /**
     * Slot 1 only ever receives the getVehicles list; every other callback, errors included,
     * writes slot 0.
     */
    private final Object[] result = new Object[2];

    /** Every key callback at once: the key or the error lands in result[0]. */
    private class KeyResult implements CreateKeyCallback, UpdateKeyCallback, EnableKeyCallback, GenerateTokensCallback,
            EndKeyCallback, GetVehiclesCallback, SyncVehicleDataCallback {
        KeyResult() {
            result[0] = null;
        }

        public void onCreateKey(OtaKey key) { result[0] = key; }
        public void onUpdateKey(OtaKey key) { result[0] = key; }
        public void onEnableKey(OtaKey key) { result[0] = key; }
        public void onTokensUpdated(OtaKey key) { result[0] = key; }
        public void onEndKey(OtaKey key) { result[0] = key; }
        public void onGetVehicles(List<OtaVehicle> vehicles) { result[1] = vehicles; }
        /**
         * The list of used vehicles lands in slot 0, which is what the vehicle test waits on.
         */
        public void onGetFreeVehicles(List<OtaVehicle> vehicles, List used) { result[0] = used; }
        public void onVehicleDataSync() { result[0] = "synced"; }
        /**
         * An error puts the ApiCode in slot 0, so awaitKey's instanceof check then fails with the
         * code's text as its message.
         */
        public void onApiError(HttpStatus httpStatus, ApiCode apiCode) { result[0] = apiCode; }
    }

    private OtaKey awaitKey() throws InterruptedException {
        CallebexKeyServer.await(() -> result[0] != null);
        assertTrue(String.valueOf(result[0]), result[0] instanceof OtaKey);
        return (OtaKey) result[0];
    }

    @Before
    public void start() throws Exception {
        server = new CallebexKeyServer();
        sdk = server.startSdk();
        customer = server.customer("c");
        server.openSession(sdk, customer);
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void keysAreCreatedUpdatedGivenTokensAndEnded() throws Exception {
        long vehicle = server.addVehicle("VEH-1");
        // The key ends one day from now and is enabled at once, so both the server and the SDK's
        // local copy see it enabled.
        sdk.createKey(new OtaKeyRequest.CreateKeyBuilder(DateTime.now().plusDays(1)).setVehicleId(vehicle)
                .setExtId("K-NEW").setEnableNow(true).create(), new KeyResult());
        long id = awaitKey().getOtaId();
        assertTrue(server.isEnabled(id));
        assertTrue(sdk.getOtaKey(null, "K-NEW").isEnabled());

        DateTime end = DateTime.now().plusDays(5);
        // The end date moves to five days from now; the returned key and the server must agree on
        // it to the millisecond.
        sdk.updateKey(new OtaKeyRequest.UpdateKeyBuilder(id, DateTime.now(), end).create(), new KeyResult());
        assertEquals(end.getMillis(), awaitKey().getEndDate().getMillis());
        assertEquals(end.getMillis(), new DateTime(server.endDate(id)).getMillis());

        // Three virtual keys are asked for, so three VirtualKey rows must then be stored for the
        // key.
        sdk.generateTokens(new OtaKeyRequest.GenerateVirtualKeys(id, 3).create(), new KeyResult());
        awaitKey();
        assertEquals(3, new Select().from(VirtualKey.class).where("Key = ?", KeyDao.findKey(id, null)).execute().size());

        // Ending answers with the key, still carrying its external id, while the server marks it
        // ended and the SDK no longer returns it by id.
        sdk.endKey(new OtaKeyRequest.EndKeyBuilder(id).create(), new KeyResult());
        assertEquals("K-NEW", awaitKey().getExtId());
        assertTrue(server.isEnded(id));
        assertNull(sdk.getOtaKey(id, null));

        sdk.endKey(new OtaKeyRequest.EndKeyBuilder(id).create(), new KeyResult());
        // A second end of the same key answers with an ApiCode, not an OtaKey, so slot 0 is polled
        // directly instead of through awaitKey.
        CallebexKeyServer.await(() -> result[0] != null);
        assertEquals(ApiCode.ERROR_SDK_OBJECT_NOT_FOUND, result[0]);
    }

    @Test
    public void vehiclesSynthesesAndTheActionLogReachTheServer() throws Exception {
        long vehicle = server.addVehicle("VEH-1");
        server.addVehicle("VEH-2");
        long id = server.addKey(customer, "K1", vehicle);
        // K1 exists only on the server until this enable, which brings it into the SDK.
        sdk.enableKey(new OtaKeyRequest.EnableKeyBuilder(id).create(), new KeyResult());
        final OtaKey key = awaitKey();

        final OtaKey[] switched = new OtaKey[1];
        sdk.switchToKey(key, k -> switched[0] = k);
        // Waits for both the callback and the server's log entry for switchToKey, as the two need
        // not arrive together.
        CallebexKeyServer.await(() -> switched[0] != null && server.loggedMethods().contains("switchToKey"));
        assertEquals("K1", sdk.getUsedKey().getExtId());

        sdk.getVehicles(0, 10, new KeyResult());
        // The wait is on slot 0; after it, slot 1 must hold both vehicles and slot 0 must list
        // VEH-1, K1's vehicle, first.
        CallebexKeyServer.await(() -> result[0] != null);
        assertEquals(2, ((List<?>) result[1]).size());
        assertEquals(vehicle, ((Number) ((List<?>) result[0]).get(0)).longValue());

        // Saves one synthesis in state NEW for the stored key and its vehicle, which
        // syncVehicleData must send: the server then counts one and the local row becomes
        // SYNCHRONIZED.
        VehicleSynthesis synthesis = new VehicleSynthesis();
        Key stored = KeyDao.findKey(id, null);
        synthesis.setKey(stored);
        synthesis.setVehicle(stored.getVehicle());
        synthesis.setSyncState(SyncState.NEW);
        synthesis.setRawSynthesis("0A0B0C");
        synthesis.save();
        sdk.syncVehicleData(new KeyResult());
        CallebexKeyServer.await(() -> result[0] != null);
        assertEquals("synced", result[0]);
        assertEquals(1, server.syntheses(id));
        assertEquals(SyncState.SYNCHRONIZED, new Select().from(VehicleSynthesis.class).<VehicleSynthesis>executeSingle().getSyncState());
    }
}
