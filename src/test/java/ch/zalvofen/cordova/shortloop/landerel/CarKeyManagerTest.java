package ch.zalvofen.cordova.shortloop.landerel;

import static ch.landerel.ccorebtlib.LanderelHost.USER;
import static ch.landerel.ccorebtlib.LanderelHost.await;
import static ch.landerel.ccorebtlib.LanderelHost.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ch.landerel.ccorebtlib.CAppLib;
import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.Car;
import ch.landerel.ccorebtlib.LanderelHost;
import ch.landerel.ccorebtlib.util.HexUtil;
import ch.zalvofen.cordova.shortloop.api.model.ReservationInfo;
import ch.zalvofen.cordova.shortloop.api.model.VehicleStatus;
import ch.zalvofen.cordova.shortloop.api.model.VehicleSummary;
import ch.zalvofen.cordova.shortloop.api.request.InitData;
import ch.zalvofen.cordova.shortloop.api.request.VehicleRequest;
import ch.zalvofen.cordova.shortloop.obu.exception.ShortloopException;
import ch.zalvofen.host.LanderelBox;

@RunWith(RobolectricTestRunner.class)
public class CarKeyManagerTest {

    private static final String RESERVATION = "{\"unitType\":{\"id\":\"LANDEREL_C-COMPACT\"},\"reservationId\":\"1001\",\"part\":\"DOORS\"}";

    private final Context context = RuntimeEnvironment.getApplication();
    private LanderelBox box;
    private CarKeyManager keys;

    @After
    public void tearDown() {
        LanderelHost.stop();
    }

    @Before
    public void setUp() throws Exception {
        LanderelHost.reset();
        box = new LanderelBox("C0:FF:EE:00:00:01", "Box", 7, 4711).install(context);
        keys = new CarKeyManager(context);
    }

    private void init(String userId) throws Exception {
        await(keys.sendCommandSet(new InitData(new JSONObject("{\"deviceId\":\"" + userId
                + "\",\"vendorInitOptions\":[{\"unitType\":{\"id\":\"LANDEREL_C-COMPACT\"},\"config\":{\"appKey\":\"a-42\"}}]}"))));
    }

    private static String reason(ShortloopException e) throws Exception {
        return e.toJson().getString("reason");
    }

    private VehicleRequest request() throws Exception {
        return new VehicleRequest(new JSONObject(RESERVATION));
    }

    /** Init, a scan and the reservations: what the page does before it unlocks. */
    private void reserved() throws Exception {
        init(USER);
        LanderelHost.reserve(1001, 7, 4711);
        await(keys.listParts());
        await(keys.listFeatures());
        run(() -> CAppLib.getInstance().getReservation("1001") != null, 5000);
    }

    @Test
    public void initBindsTheServiceForTheUser() throws Exception {
        init(USER);
        run(() -> CAppLib.serviceState == CAppLib.LibraryState.STARTED, 10000);
        assertEquals(USER, CLibService.userId);
        assertArrayEquals(HexUtil.hexToBytes(USER, true), CLibService.userIdBytes);
    }

    @Test
    public void initRefusesABadUserId() throws Exception {
        try {
            init("12ab");
            fail();
        } catch (ShortloopException e) {
            assertEquals("NOT_INITIALIZED", reason(e));
        }
        assertEquals(CAppLib.LibraryState.STOPPED, CAppLib.serviceState);
    }

    @Test
    public void preloadListsTheBoxFoundByTheScan() throws Exception {
        init(USER);
        List<VehicleSummary> found = await(keys.listParts());
        assertEquals(1, found.size());
        String json = new Gson().toJson(found.get(0));
        assertTrue(json, json.contains("\"identifier\":\"Box 4711\"") && json.contains("\"label\":\"C0:FF:EE:00:00:01\""));
    }

    @Test
    public void getReservationsGivesTheSyncedReservations() throws Exception {
        init(USER);
        LanderelHost.reserve(1001, 7, 4711);
        await(keys.listFeatures());
        run(() -> !CAppLib.getInstance().reservations.isEmpty(), 10000);
        List<ReservationInfo> reservations = await(keys.listFeatures());
        assertEquals(1, reservations.size());
        assertTrue(new Gson().toJson(reservations.get(0)).contains("\"reservationId\":\"1001\""));
    }

    @Test
    public void unlockLogsInAndLockLogsOut() throws Exception {
        reserved();
        await(keys.executeCommand(request()));
        run(() -> box.loggedInUser != null, 5000);
        assertArrayEquals(CLibService.userIdBytes, box.loggedInUser);
        await(keys.executeQuery(request()));
        run(() -> box.loggedInUser == null, 5000);
    }

    @Test
    public void lockWithTheEngineRunningIsRefused() throws Exception {
        reserved();
        await(keys.executeCommand(request()));
        run(() -> CAppLib.car.getAuthState() == Car.AuthState.LOGGED_IN, 5000);
        box.engineOn = true;
        try {
            await(keys.executeQuery(request()));
            fail();
        } catch (ShortloopException e) {
            assertEquals("ENGINE_RUNNING", reason(e));
        }
        assertArrayEquals(CLibService.userIdBytes, box.loggedInUser);
    }

    @Test
    public void vehicleStatusFollowsTheDashboardOfTheBox() throws Exception {
        reserved();
        await(keys.executeCommand(request()));
        run(() -> box.loggedInUser != null && CAppLib.car.getActive(), 5000);
        assertEquals(VehicleStatus.DoorState.UNLOCKED, await(keys.queryUnit(request())).getDoors());
        box.setState(false, null); // the user logs out with the key card
        run(() -> CAppLib.car.getAuthState() == Car.AuthState.LOGGED_OUT, 5000);
        assertEquals(VehicleStatus.DoorState.LOCKED, await(keys.queryUnit(request())).getDoors());
    }

    @Test
    public void unlockWithoutReservationIdOrReservationFails() throws Exception {
        init(USER);
        try {
            await(keys.executeCommand(new VehicleRequest(new JSONObject("{}"))));
            fail();
        } catch (ShortloopException e) {
            assertEquals("Missing reservationId", e.getMessage());
        }
        await(keys.listParts());
        try {
            await(keys.executeCommand(new VehicleRequest(new JSONObject("{\"reservationId\":\"999\"}"))));
            fail();
        } catch (ShortloopException e) {
            assertEquals("Reservation not found", e.getMessage());
        }
        assertNull(box.loggedInUser);
    }

    @Test
    public void landerelErrorsMapToTheirCodes() throws Exception {
        assertEquals("ENGINE_RUNNING", reason(LanderelErrorMapper.fromLanderelError(Car.ResultListener.ERROR.NO_RES_END_ENGINE_ON)));
        assertEquals("CONNECTION_ERROR", reason(LanderelErrorMapper.fromLanderelError(Car.ResultListener.ERROR.KEY_NOT_IN_CAR)));
        assertEquals("TIMEOUT", reason(LanderelErrorMapper.fromLanderelError(Car.ResultListener.ERROR.FUNCTION_BLOCKED_BY_OTHER_OPERATION)));
        assertEquals("GENERAL_TECHNICAL_ERROR", reason(LanderelErrorMapper.fromLanderelError(Car.ResultListener.ERROR.LOGIN_FAILED)));
    }
}
