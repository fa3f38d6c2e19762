/*
 * Static helpers for the CAppLib tests: reset runs before each test and stop after it. run and
 * await, which uses run, are what advance the main looper.
 */
package ch.landerel.ccorebtlib;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.jdeferred.Promise;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import ch.zalvofen.host.LanderelBackend;

/**
 * Test helper: resets the library's statics and starts the backend stand-in for each test, runs
 * the main looper (and its clock) until a condition holds, and books reservations.
 */
public class LanderelHost {

    public static final String USER = "00112233445566778899aabbccddeeff";
    public static LanderelBackend backend;

    /**
     * Starts a new backend first, then empties every static and singleton field the library keeps,
     * so no car, listener, reservation or job carries over.
     */
    public static void reset() throws Exception {
        backend = LanderelBackend.start();
        CAppLib lib = CAppLib.getInstance();
        CAppLib.serviceState = CAppLib.LibraryState.STOPPED;
        CAppLib.car = null;
        CAppLib.resultListeners.clear();
        CAppLib.pendingIntents.clear();
        lib.cLibService = null;
        lib.scannerListeners.clear();
        lib.connectionListeners.clear();
        lib.reservations.clear();
        lib.nearbyCars.clear();
        lib.serviceJobs.clear();
        lib.serviceJobSendingListener = null;
        lib.fileuploadListener = null;
    }

    public static void run(BooleanSupplier until, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!until.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round advances the looper clock by 50 ms and then sleeps 2 ms of real time.
            // Because the timeout counts real time, 5000 ms allows up to about 2500 rounds, or
            // about 125 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(2);
        }
    }

    /** Runs until the promise settles; returns its value or throws its rejection. */
    public static <D, F extends Exception> D await(Promise<D, F, ?> promise) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // A resolved value is wrapped in a one-element array, so a resolved null still ends the
        // wait; a rejection is stored as it is.
        promise.always((state, value, error) -> result.set(state == Promise.State.RESOLVED ? new Object[]{value} : error));
        run(() -> result.get() != null, 20000);
        if (result.get() instanceof Exception) {
            throw (Exception) result.get();
        }
        @SuppressWarnings("unchecked") D value = (D) ((Object[]) result.get())[0];
        return value;
    }

    public static void stop() {
        backend.stop();
        // Clears landerel.ccom.url so the property does not reach the next test.
        System.clearProperty("landerel.ccom.url");
    }

    public static void reserve(long id, long organisationId, long vehicleId) {
        long now = System.currentTimeMillis();
        // Subtracting and adding 3600000 ms gives a window from one hour before to one hour after
        // the current time.
        backend.reservation(organisationId, vehicleId, "Box", id, 1, now - 3600000, now + 3600000, "created", new byte[]{1});
    }
}
