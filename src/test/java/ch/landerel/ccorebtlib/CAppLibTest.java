/*
 * Each test starts from LanderelHost.reset, installs a LanderelBox, sets the user and waits for
 * the library to start. It then drives the CAppLib singleton and collects callback results in one
 * list whose order the asserts check.
 */
package ch.landerel.ccorebtlib;

import static ch.landerel.ccorebtlib.LanderelHost.USER;
import static ch.landerel.ccorebtlib.LanderelHost.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.connect.events.LibraryCallback;
import ch.landerel.ccorebtlib.message.Notification;
import ch.zalvofen.host.LanderelBox;

/** The library calls the plugin does not make: end of reservation, service job, log transfer. */
@RunWith(RobolectricTestRunner.class)
public class CAppLibTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A singleton shared across tests, so LanderelHost.reset must clear its fields before each
     * one.
     */
    private final CAppLib lib = CAppLib.getInstance();
    /**
     * Holds callback results in arrival order, mixing booleans, strings, integers and progress
     * doubles.
     */
    private final List<Object> results = new ArrayList<>();
    private LanderelBox box;

    @After
    public void tearDown() {
        // Stops the backend started in reset, so the next test starts its own.
        LanderelHost.stop();
    }

    @Before
    public void setUp() throws Exception {
        LanderelHost.reset();
        // The values 7 and 4711 recur below: in reserve, where they are the organisation and
        // vehicle id, and in endReservation and VehicleInfo.
        box = new LanderelBox("C0:FF:EE:00:00:01", "Box", 7, 4711).install(context);
        lib.setUserId(USER, AppKey.parse("a-42"), context);
        // setUserId does not finish the start itself, so the test waits up to 10 s for
        // serviceState to reach STARTED.
        run(() -> CAppLib.serviceState == CAppLib.LibraryState.STARTED, 10000);
    }

    @Test
    public void endReservationLogsOutAndEndsIt() throws Exception {
        // Books reservation 1001 for the same 7 and 4711 as the box.
        LanderelHost.reserve(1001, 7, 4711);
        lib.registerScannerListener(new CAppLib.ScannerListener() { // reservations get their cars while one listens
            public void didStartScanning() { }
            public void didEndScanning(ERROR error) { }
            public void didUpdateCar(List<Car> cars) { }
            public void didUpdateReservation(List<Reservation> reservations) { }
        });
        lib.scanForNearbyCars();
        lib.reloadReservations();
        // Waits up to 5 s until the reloaded reservation exists and has its car set.
        run(() -> lib.getReservation("1001") != null && lib.getReservation("1001").car != null, 5000);
        Reservation reservation = lib.getReservation("1001");
        reservation.car.login(reservation, (ok, data, error) -> results.add(ok));
        // The login must both reach the box, which then shows a logged-in user, and report its
        // result.
        run(() -> box.loggedInUser != null && results.size() == 1, 5000);
        // The random id ties the result listener to this endReservation call. An error is stored
        // in place of the flag, so a failure shows in the asserted list.
        byte[] id = CLibService.generateRandomBytes();
        reservation.car.addResultListener((ok, data, error) -> results.add(error == null ? ok : error), id);
        lib.endReservation(reservation, id, "7", "4711");
        run(() -> results.size() == 2, 5000);
        // One true from the login and one from ending the reservation.
        assertEquals(Arrays.asList(true, true), results);
        assertNull(box.loggedInUser);
        assertEquals(Car.AuthState.LOGGED_OUT, CAppLib.car.getAuthState());
    }

    @Test
    public void serviceJobIsAcceptedAndFinalizedOnTheBox() throws Exception {
        LanderelBox unit = new LanderelBox("C0:FF:EE:00:00:02", "Init", 0, 0).install(context);
        lib.scanForNearbyCars();
        run(() -> !lib.serviceJobVehicles.isEmpty(), 5000);
        // The job payload is 24 bytes with two of them set and the rest zero; the box must later
        // receive it unchanged.
        byte[] init = new byte[24];
        init[0] = 0x5B;
        init[16] = 9;
        ServiceJob job = new ServiceJob(5, "job", "code", 0, 0, new Date(), null, null, null, init);
        job.listener = new ServiceJob.JobListener() {
            public void onOutcome(boolean result) { results.add(result); }
            public void onEvent(Notification notification) {
                // Error notifications add their text and others add their status code, so outcomes
                // and events land in one sequence.
                results.add(notification.getResult() == Notification.NotificationResult.ERROR ? notification.errorText : notification.statusCode);
            }
            public void onStateChanged(ServiceJob.JobState newState) { }
        };
        LibraryCallback sending = new LibraryCallback();
        sending.payload = job;
        lib.setServiceJobListener(sending);
        job.connectionTracker.connect(lib.serviceJobVehicles.get(0));
        // Arrays.copyOf keeps only bytes 0 to 16, so the box gets 17 of the 24; this attempt
        // yields two results before the full payload is sent.
        lib.sendServiceJobToVehicle(Arrays.copyOf(init, 17)); // cut short: refused
        run(() -> results.size() == 2, 5000);
        lib.sendServiceJobToVehicle(job.getPayload());
        run(() -> job.getDoneDate() != null, 5000);
        assertArrayEquals(init, unit.received.get(1));
        // The first two entries come from the short attempt, then true, 1 and 5 come from the full
        // one.
        assertEquals(Arrays.asList(true, "Service job error 1 (1)", true, 1, 5), results);
        assertTrue(job.getAcceptedDate() != null && job.getSentDate() != null);
    }

    @Test
    public void logFileIsTransferredFromTheBox() throws Exception {
        // A 300-byte log of the character x, compared byte for byte with the uploaded file.
        box.logFile = new byte[300];
        Arrays.fill(box.logFile, (byte) 'x');
        List<Path> files = new ArrayList<>();
        lib.setFileUploadListener(new CAppLib.FileUploadListener() {
            public void onInit() { }
            public void onStart() { }
            public void onProgress(double progress) { results.add(progress); }
            public void onEnd(Path path) { files.add(path); }
        });
        lib.scanForNearbyCars();
        run(() -> !lib.nearbyCars.isEmpty(), 5000);
        lib.startFileUpload(new VehicleInfo("", "", "7", "4712")); // not nearby: dropped, the next one goes
        lib.startFileUpload(new VehicleInfo("", "", "7", "4711"));
        // Waits up to 10 s for onEnd to hand over the written file; the last progress value must
        // then be 1.0.
        run(() -> !files.isEmpty(), 10000);
        assertArrayEquals(box.logFile, Files.readAllBytes(files.get(0)));
        assertEquals(1.0, results.get(results.size() - 1));
    }
}
