/*
 * Robolectric tests of the service's backend client against a local backend. Before each test,
 * setUp starts the backend, creates CLibService, hands its binder to CAppLib's service connection
 * and waits until the library is STARTED. Each test triggers a sync with reloadReservations or
 * syncMessages and waits with run() until synced() holds. It then checks the backend's ordered
 * request log, where a 401 is followed by a token POST and a retried GET. It also checks the
 * stored reservations, the service jobs or the reservation-id lists captured by recorder.
 */
package ch.landerel.ccorebtlib.networking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ch.landerel.ccorebtlib.LanderelHost.USER;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ch.landerel.ccorebtlib.CAppLib;
import ch.landerel.ccorebtlib.CLibReservation;
import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.Car;
import ch.landerel.ccorebtlib.LanderelHost;
import ch.landerel.ccorebtlib.Reservation;
import ch.landerel.ccorebtlib.ServiceJob;
import ch.zalvofen.host.LanderelBackend;

/** Backend sync and log upload of CLibService's CComClient against the LANDEREL backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CComClientTest {

    /**
     * One hour in milliseconds, added to or subtracted from now for reservation start and end
     * times.
     */
    static final long HOUR = 3600000;

    final Context context = RuntimeEnvironment.getApplication();
    final CAppLib lib = CAppLib.getInstance();
    /**
     * One entry per didUpdateReservation call, each the reported reservation ids in order, so a
     * test can check an intermediate list as well as the last one.
     */
    final List<List<String>> seen = new ArrayList<>();
    final CAppLib.ScannerListener recorder = new CAppLib.ScannerListener() {
        public void didStartScanning() { }
        public void didEndScanning(ERROR error) { }
        public void didUpdateCar(List<Car> cars) { }
        public void didUpdateReservation(List<Reservation> reservations) {
            List<String> ids = new ArrayList<>();
            for (Reservation reservation : reservations) {
                ids.add(reservation.getReservationId());
            }
            seen.add(ids);
        }
    };
    LanderelBackend backend;
    CLibService service;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test, so its requests and uploads start empty.
        backend = LanderelBackend.start();
        Intent intent = new Intent(context, CLibService.class)
                .putExtra("ch.landerel.carsharing.EXTRA_USER_ID", USER)
                .putExtra("ch.landerel.carsharing.EXTRA_USER_ORG", "a-42");
        service = Robolectric.buildService(CLibService.class, intent).create().get();
        // what Android does when CAppLib binds the service
        lib.mCCore_serviceConnection.onServiceConnected(null, service.onBind(intent));
        // The recorder is registered only after this wait, so it captures the updates from each
        // test's own syncs.
        run(() -> service.storage != null && CAppLib.serviceState == CAppLib.LibraryState.STARTED);
        lib.registerScannerListener(recorder);
    }

    @After
    public void tearDown() {
        lib.unregisterScannerListener(recorder);
        backend.stop();
        // Keeps a URL property from one test out of the next.
        System.clearProperty("landerel.ccom.url");
    }

    @Test
    public void syncGetsTokenAfter401StoresReservationsAndRemovesDeletedOne() throws Exception {
        long now = System.currentTimeMillis();
        backend.reservation(7, 4711, "Box", 1001, 1, now - HOUR, now + HOUR, "created", new byte[]{1, 2});
        backend.reservation(7, 4712, "Van", 1002, 1, now, now + 2 * HOUR, "created", new byte[]{3});
        // A second entry for reservation 1002 with status deleted; after the sync only 1001
        // remains.
        backend.reservation(7, 4712, "Van", 1002, 1, now, now + 2 * HOUR, "deleted", new byte[]{4});
        lib.reloadReservations();
        run(() -> synced(3));
        // The first GET has no token and is refused; the client POSTs for a token and repeats the
        // GET once.
        assertEquals(Arrays.asList("GET messages 401", "POST tokens 201", "GET messages 200"), backend.requests);
        // An update lists both ids before the deletion is applied, and the last update lists only
        // 1001.
        assertTrue(seen.contains(Arrays.asList("1001", "1002")));
        assertEquals(Arrays.asList("1001"), seen.get(seen.size() - 1));
        assertEquals(1, service.storage.getCurrentReservations(USER).size());
        assertEquals("Box", lib.getReservation("1001").vehicleName);
    }

    @Test
    public void higherIndexUpdatesTheUsersReservation() throws Exception {
        long now = System.currentTimeMillis();
        backend.reservation(7, 4711, "Box", 1001, 1, now, now + HOUR, "created", new byte[]{1});
        // The same reservation id 1001 at index 2 with another vehicle and end date; the stored
        // copy takes the index 2 values.
        backend.reservation(7, 4712, "Van", 1001, 2, now, now + 2 * HOUR, "created", new byte[]{2});
        lib.reloadReservations();
        run(() -> synced(3));
        List<CLibReservation> stored = service.storage.getCurrentReservations(USER);
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).getIndex());
        assertEquals(4712, stored.get(0).getVehicleId());
        assertEquals(now + 2 * HOUR, stored.get(0).getEndDate());
    }

    @Test
    public void serviceJobMessageIsStoredAsServiceJob() throws Exception {
        long id = backend.serviceJob(0, 0, "Init", "Init unit", 600, new byte[]{0x5B, 9});
        lib.reloadReservations();
        // Waits on the job list rather than on a request count.
        run(() -> !lib.serviceJobs.isEmpty());
        ServiceJob job = lib.serviceJobs.get(0);
        assertEquals(id, job.getId());
        assertEquals("Init unit", job.getName());
        assertArrayEquals(new byte[]{0x5B, 9}, job.getPayload());
        // A service job message does not produce a reservation.
        assertTrue(service.storage.getCurrentReservations(USER).isEmpty());
    }

    @Test
    public void logUploadSendsTheFile() throws Exception {
        lib.reloadReservations(); // the sync gets the token the upload carries
        run(() -> synced(3));
        Path log = Files.write(context.getCacheDir().toPath().resolve("al-test.elog"), "one\ntwo\n".getBytes());
        List<Boolean> results = new ArrayList<>();
        // The callback receives one boolean for the upload result.
        lib.sendFileToCCom(log, results::add);
        run(() -> !results.isEmpty());
        assertEquals(Arrays.asList(true), results);
        // The backend keys each upload by its file name.
        assertArrayEquals("one\ntwo\n".getBytes(), backend.uploads.get("al-test.elog"));
    }

    @Test
    public void expiredTokenIsReplacedAndTheSyncRetried() throws Exception {
        long now = System.currentTimeMillis();
        backend.reservation(7, 4711, "Box", 1001, 1, now, now + HOUR, "created", new byte[]{1});
        lib.reloadReservations();
        run(() -> synced(3));
        // Makes tokens issued so far invalid, so the next GET gets 401 again.
        backend.expireTokens();
        backend.reservation(7, 4711, "Box", 1003, 1, now, now + HOUR, "created", new byte[]{2});
        service.networkClient.lastSyncDate = null; // past the 3 s between syncs
        lib.reloadReservations();
        // Six requests: two rounds of 401, token, 200.
        run(() -> synced(6));
        assertTrue(lib.getReservation("1003") != null);
        assertEquals(Arrays.asList("GET messages 401", "POST tokens 201", "GET messages 200",
                "GET messages 401", "POST tokens 201", "GET messages 200"), backend.requests);
    }

    @Test
    public void aRefusedTokenRequestDoesNotHoldBackTheNextOne() throws Exception {
        service.networkClient.accountId = ""; // the backend refuses a token for an empty user id
        lib.reloadReservations();
        run(() -> synced(2));
        // After the token POST is refused with 400, no GET follows.
        assertEquals(Arrays.asList("GET messages 401", "POST tokens 400"), backend.requests);
        service.networkClient.accountId = null;
        service.networkClient.lastSyncDate = null;
        lib.reloadReservations();
        // Waits for a successful token and for the client to finish every task. The last request
        // then shows that the sync went through.
        run(() -> backend.requests.contains("POST tokens 201") && synced(backend.requests.size()));
        assertEquals("GET messages 200", backend.requests.get(backend.requests.size() - 1));
    }

    @Test
    public void aSyncThatSucceedsWhileTheTokenIsPendingIsNeitherTakenForTheTokenNorSentAgain() throws Exception {
        lib.reloadReservations();
        run(() -> synced(3));
        SharedPreferences prefs = context.getSharedPreferences("ccorebtlib", Context.MODE_PRIVATE);
        String token = prefs.getString("accessToken", null);
        // With a stale token, the next sync gets 401 and asks for a token.
        prefs.edit().putString("accessToken", "stale").commit();
        service.networkClient.lastSyncDate = null;
        service.networkClient.syncMessages(context); // refused, so a new token is asked for
        prefs.edit().putString("accessToken", token).commit();
        service.networkClient.lastSyncDate = null;
        service.networkClient.syncMessages(context); // answered before the new token arrives
        // Polls every 5 ms, up to 2000 times, until five requests are logged: three earlier ones,
        // the 401 and the 200.
        for (int i = 0; i < 2000 && backend.requests.size() < 5; i++) {
            Thread.sleep(5); // both answered, neither reported yet
        }
        // Expires the tokens issued up to now, as in expiredTokenIsReplacedAndTheSyncRetried.
        backend.expireTokens();
        // Seven requests: the three from setup's sync, the 401, the 200, the token POST and one
        // retried GET.
        run(() -> backend.requests.size() >= 7 && synced(backend.requests.size()));
        // Only one GET follows the token POST. The sync already answered with 200 is not repeated
        // and is not taken as the token answer.
        assertEquals(Arrays.asList("GET messages 401", "GET messages 200", "POST tokens 201", "GET messages 200"),
                backend.requests.subList(3, backend.requests.size()));
    }

    @Test
    public void unreachableBackendFailsSyncAndUpload() throws Exception {
        // Stopped before any request, so nothing reaches the backend's log.
        backend.stop();
        List<Boolean> synced = new ArrayList<>();
        // Replaces the client listener to capture whether the sync succeeded.
        service.networkClient.listener = new CComClient.RequestListener() {
            public void onSuccess() { synced.add(true); }
            public void onError() { synced.add(false); }
        };
        lib.reloadReservations();
        run(() -> !synced.isEmpty());
        assertEquals(Arrays.asList(false), synced);

        Path log = Files.write(context.getCacheDir().toPath().resolve("al-test.elog"), "one\n".getBytes());
        List<Boolean> results = new ArrayList<>();
        lib.sendFileToCCom(log, results::add);
        run(() -> !results.isEmpty());
        assertEquals(Arrays.asList(false), results);
        assertTrue(backend.requests.isEmpty());
    }

    /** The backend saw that many requests and the client has finished all its tasks. */
    boolean synced(int requests) {
        // Needs an exact request count and every tracked AsyncTask FINISHED. An extra request
        // keeps this false until run() gives up.
        return backend.requests.size() == requests && service.networkClient.runningTasks.stream()
                .allMatch(task -> task.getStatus() == AsyncTask.Status.FINISHED);
    }

    static void run(BooleanSupplier until) throws InterruptedException {
        // Each wait in these tests passes the same limit of 10000 to LanderelHost.run.
        LanderelHost.run(until, 10000);
    }
}
