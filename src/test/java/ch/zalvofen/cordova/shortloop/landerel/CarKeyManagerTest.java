/*
 * Drives CarKeyManager against a LANDEREL box and LanderelHost that each test rebuilds: setUp
 * resets the host, then installs a box whose numbers 7 and 4711 are the same ones reserved() later
 * reserves. Each test awaits the manager's promises and, on failure, catches ShortloopException to
 * read its reason or message. reserved() replays the page's order of calls (init, reservation,
 * preload, getReservations) and then waits until CAppLib holds reservation 1001, so an unlock
 * after it has a reservation to open. The last test calls LanderelErrorMapper alone, without the
 * box.
 */
package ch.zalvofen.cordova.shortloop.landerel;

import static ch.landerel.ccorebtlib.LanderelHost.USER;
import static ch.landerel.ccorebtlib.LanderelHost.await;
import static ch.landerel.ccorebtlib.LanderelHost.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ch.landerel.ccorebtlib.CAppLib;
import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.Car;
import ch.landerel.ccorebtlib.LanderelHost;
import ch.zalvofen.cordova.shortloop.api.request.InitData;
import ch.zalvofen.cordova.shortloop.api.request.VehicleRequest;
import ch.zalvofen.cordova.shortloop.obu.exception.ShortloopException;
import ch.zalvofen.host.LanderelBox;

@RunWith(RobolectricTestRunner.class)
public class CarKeyManagerTest {

    /**
     * Reservation 1001 and unit type LANDEREL_C-COMPACT match what reserved() and init() set up,
     * so request() targets the reservation the host holds.
     */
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
        // The device id carries the user id, and the single vendorInitOptions entry configures the
        // same unit type as RESERVATION with appKey "a-42".
        await(keys.init(new InitData(new JSONObject("{\"deviceId\":\"" + userId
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
        await(keys.preload());
        await(keys.getReservations());
        run(() -> CAppLib.getInstance().getReservation("1001") != null, 5000);
    }

    @Test
    public void lockWithTheEngineRunningIsRefused() throws Exception {
        reserved();
        await(keys.unlock(request()));
        // Waits for the login that the unlock started before setting engineOn, so the lock is
        // tried on a logged-in car.
        run(() -> CAppLib.car.getAuthState() == Car.AuthState.LOGGED_IN, 5000);
        box.engineOn = true;
        try {
            await(keys.lock(request()));
            fail();
        } catch (ShortloopException e) {
            assertEquals("ENGINE_RUNNING", reason(e));
        }
        // The refused lock leaves the box's logged-in user as CLibService.userIdBytes, so the
        // session outlives the refusal.
        assertArrayEquals(CLibService.userIdBytes, box.loggedInUser);
    }

    @Test
    public void unlockWithoutReservationIdOrReservationFails() throws Exception {
        init(USER);
        try {
            // This first unlock runs before preload and has no reservationId at all.
            await(keys.unlock(new VehicleRequest(new JSONObject("{}"))));
            fail();
        } catch (ShortloopException e) {
            assertEquals("Missing reservationId", e.getMessage());
        }
        await(keys.preload());
        try {
            // After preload, id 999 is asked for, which no reservation in this test has, because
            // reserve() was never called.
            await(keys.unlock(new VehicleRequest(new JSONObject("{\"reservationId\":\"999\"}"))));
            fail();
        } catch (ShortloopException e) {
            assertEquals("Reservation not found", e.getMessage());
        }
        // Neither failed unlock logged anybody into the box.
        assertNull(box.loggedInUser);
    }

    @Test
    public void landerelErrorsMapToTheirCodes() throws Exception {
        // Only the mapping is checked here; none of these calls touches the box that setUp
        // installed.
        assertEquals("ENGINE_RUNNING", reason(LanderelErrorMapper.fromLanderelError(Car.ResultListener.ERROR.NO_RES_END_ENGINE_ON)));
        assertEquals("CONNECTION_ERROR", reason(LanderelErrorMapper.fromLanderelError(Car.ResultListener.ERROR.KEY_NOT_IN_CAR)));
        assertEquals("TIMEOUT", reason(LanderelErrorMapper.fromLanderelError(Car.ResultListener.ERROR.FUNCTION_BLOCKED_BY_OTHER_OPERATION)));
        assertEquals("GENERAL_TECHNICAL_ERROR", reason(LanderelErrorMapper.fromLanderelError(Car.ResultListener.ERROR.LOGIN_FAILED)));
    }
}
