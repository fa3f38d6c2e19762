/*
 * Adapts a Bluetooth car library, reached through the shared CAppLib instance, to the plugin's
 * ObuAdapter interface, turning its listener callbacks into jdeferred promises. init must run
 * first to give the library a user id. unlock and lock look up a reservation by id, refresh or
 * rescan when the reservation or its car is not yet known, then log into or out of the car. The
 * car's state listener and the login/logout result listener race to settle shared deferred fields,
 * and isPending checks let the first one win. Reservations, nearby vehicles and status come from
 * scanner listeners or the library's reservation lookup.
 */
package ch.zalvofen.cordova.shortloop.landerel;

import static ch.zalvofen.cordova.shortloop.api.model.VehicleStatus.DoorState.LOCKED;
import static ch.zalvofen.cordova.shortloop.api.model.VehicleStatus.DoorState.UNKNOWN;
import static ch.zalvofen.cordova.shortloop.api.model.VehicleStatus.DoorState.UNLOCKED;
import static ch.landerel.ccorebtlib.Car.AuthState.LOGGED_IN;
import static ch.landerel.ccorebtlib.Car.AuthState.LOGGED_OUT;

import android.content.Context;
import android.util.Log;

import ch.zalvofen.cordova.shortloop.obu.ObuAdapter;
import ch.zalvofen.cordova.shortloop.obu.VehicleState;
import ch.zalvofen.cordova.shortloop.obu.exception.InvalidArgumentsException;
import ch.zalvofen.cordova.shortloop.obu.exception.ShortloopException;
import ch.zalvofen.cordova.shortloop.api.model.ReservationInfo;
import ch.zalvofen.cordova.shortloop.api.model.VehicleStatus;
import ch.zalvofen.cordova.shortloop.api.model.VehicleSummary;
import ch.zalvofen.cordova.shortloop.api.request.InitData;
import ch.zalvofen.cordova.shortloop.api.request.KeyConfig;
import ch.zalvofen.cordova.shortloop.api.request.KeyList;
import ch.zalvofen.cordova.shortloop.api.request.Subscription;
import ch.zalvofen.cordova.shortloop.api.request.VehicleRequest;
import ch.zalvofen.cordova.shortloop.api.util.DeferredPromise;
import ch.landerel.ccorebtlib.AppKey;
import ch.landerel.ccorebtlib.CAppLib;
import ch.landerel.ccorebtlib.Car;
import ch.landerel.ccorebtlib.Car.AuthState;
import ch.landerel.ccorebtlib.Reservation;
import ch.landerel.ccorebtlib.exception.UserIdException;
import ch.landerel.ccorebtlib.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.Promise;

public class CarKeyManager implements ObuAdapter {

    private static final String TAG = "ch.zalvofen.cordova.shortloop.landerel.CarKeyManager";

    /**
     * Set only after setUserId succeeds. Together with userId, it lets init skip a repeat call for
     * the same device id.
     */
    private boolean initialized = false;

    /**
     * These are fields rather than locals so that carCallback, registered on the car, can settle
     * the most recent logout or login. Each logout or login call replaces its field.
     */
    private DeferredPromise<Void, Void> logoutDeferred;
    private DeferredPromise<Void, Void> loginDeferred;

    /**
     * Shared by every car this manager logs into or out of. A CONNECTED event completes a pending
     * login and a DISCONNECTED event completes a pending logout. Events that arrive when the
     * deferred is absent or already settled are ignored.
     */
    private Car.StateListener carCallback = new Car.StateListener() {
        @Override
        public void onConnectionStateChanged(Car.ConnectionState state) {
            if (state == Car.ConnectionState.CONNECTED && loginDeferred != null && loginDeferred.isPending()) {
                loginDeferred.resolve(null);
            }
            if (state == Car.ConnectionState.DISCONNECTED && logoutDeferred != null && logoutDeferred.isPending()) {
                logoutDeferred.resolve(null);
            }
        }
    };

    /**
     * One field per kind of operation. Each operation unregisters the listener it left last time
     * before registering a new one, so at most one listener of each kind is attached through these
     * fields.
     */
    private CAppLib.ScannerListener reservationListener;
    private CAppLib.ScannerListener carListener;
    private CAppLib.ScannerListener refreshListener;
    private CAppLib.ScannerListener scanListener;

    private Context context;
    private String userId;

    /**
     * The library singleton. Every library call in this class goes through getCarLib.
     */
    private CAppLib carLib = CAppLib.getInstance();

    private CAppLib getCarLib() {
        return carLib;
    }

    public CarKeyManager(Context context) {
        this.context = context;
    }

    @Override
    public Promise<Void, ShortloopException, Void> init(InitData data) throws InvalidArgumentsException {
        Log.d(TAG, "init");

        DeferredPromise<Void, Void> deferred = new DeferredPromise<>();

        LanderelConfig config = new LanderelConfig(data);
        String userId = config.getDeviceId();
        // A repeat call with the same device id resolves at once without touching the library. A
        // different id runs setUserId again.
        if (initialized && userId.equals(this.userId)) {
            Log.d(TAG, "Already initialized with userId: " + this.userId);
            return deferred.resolve(null).promise();
        }

        String appKey = config.getAppKey();

        try {
            // The library's console log level is set to DEBUG on every init that gets past the
            // early return.
            getCarLib().setConsoleLogLevel(Logger.LogLevel.DEBUG);

            // Only UserIdException is mapped: it rejects with NOT_INITIALIZED and the library
            // message is kept as the vendor message. Any other runtime exception propagates out of
            // init instead of rejecting.
            AppKey key = AppKey.parse(appKey);
            getCarLib().setUserId(userId, key, context);
            // Recorded only after setUserId returns, so a failed init leaves the earlier userId
            // and flag unchanged.
            initialized = true;
            this.userId = userId;

            deferred.resolve(null);
        } catch (UserIdException e) {
            ShortloopException err = new ShortloopException(e.getMessage(), ShortloopException.ErrorCode.NOT_INITIALIZED);
            err.setVendorErrorMessage(e.getMessage());

            deferred.reject(err);
            return deferred.promise();
        }

        return deferred.promise();
    }

    @Override
    public Promise<Void, ShortloopException, Void> connect(KeyConfig c) {
        Log.d(TAG, "connectToVehicle");
        DeferredPromise<Void, Void> deferred = new DeferredPromise<>();
        // The car connection is made by login and logout inside unlock and lock, so connect just
        // returns an already resolved promise; disconnect does the same.
        deferred.resolve(null);

        return deferred.promise();
    }

    @Override
    public Promise<Void, ShortloopException, Void> disconnect() {
        Log.d(TAG, "disconnectFromVehicle");
        DeferredPromise<Void, Void> deferred = new DeferredPromise<>();
        deferred.resolve(null);

        return deferred.promise();
    }

    @Override
    public Promise<Void, ShortloopException, Void> unlock(VehicleRequest request) {
        Log.d(TAG, "unlockInVehicle");
        DeferredPromise<Void, Void> deferred = new DeferredPromise<>();

        // A missing reservation id rejects at once, before any scan is stopped.
        String rID = request.getReservationId();
        if (rID == null) {
            return deferred.reject(LanderelErrorMapper.missingReservationId()).promise();
        }

        // Stop any ongoing scan
        getCarLib().stopScan();

        // Three paths follow. If the library has no such reservation, it is refreshed from the
        // backend and the unlock retried. If the reservation has no car, or a car without a name,
        // nearby cars are scanned and the unlock retried. Otherwise login runs straight away. For
        // example, a reservation whose car field is null takes the scan path.
        Reservation reservation = getCarLib().getReservation(rID);
        if (reservation == null) {
            Log.d(TAG, "unlockInVehicle - reload reservations from Vendor Backend and perform scan");

            // always runs whatever the refresh outcome, and startRefreshScan never rejects anyway.
            // The retry looks the reservation up again, and login rejects with reservationNotFound
            // if it is still missing.
            startRefreshScan().always((resolved, resolveValue, rejectValue) -> {
                unlockAfterReload(rID, deferred, resolved, resolveValue, rejectValue);
            });

        } else if (reservation.car == null || reservation.car.name == null) {
            Log.d(TAG, "unlockInVehicle - pre-scan not found car nearby, scan again");

            startScanForCars().always((resolved, resolveValue, rejectValue) -> {
                unlockAfterScan(rID, deferred, resolved, resolveValue, rejectValue);
            });

        } else {
            // Every login rejection, including the MINOR_ERROR "Already logged in", becomes the
            // unlock result.
            login(reservation)
                    .done((Void resolveValue) -> {
                        completeUnlock(deferred, resolveValue);
                    })
                    .fail(deferred::reject);
        }

        // Returned before any library callback fires; it settles later from a scanner or car
        // callback.
        return deferred.promise();
    }

    /**
     * The state and values passed by always are ignored. The outcome depends only on whether the
     * reservation is found now and whether login succeeds.
     */
    private void unlockAfterReload(String rID, DeferredPromise<Void, Void> deferred, Promise.State resolved, Void resolveValue, ShortloopException rejectValue) {

        Reservation reservation = getCarLib().getReservation(rID);
        login(reservation)
                .done((Void r2) -> {
                            completeUnlockAfterReload(deferred, r2);
                        }
                )
                .fail(deferred::reject);
    }

    /**
     * The Void value is ignored. This and the other completion helpers just resolve the outer
     * unlock or lock deferred with null.
     */
    private static void completeUnlockAfterReload(DeferredPromise<Void, Void> deferred, Void r2) {
        deferred.resolve(null);
    }

    /**
     * Runs after the nearby-car scan ends. It looks the reservation up again, and if the
     * reservation or its car is still missing, login rejects with reservationNotFound.
     */
    private void unlockAfterScan(String rID, DeferredPromise<Void, Void> deferred, Promise.State resolved1, Void resolveValue1, ShortloopException rejectValue1) {

        Reservation reservation = getCarLib().getReservation(rID);
        login(reservation)
                .done((Void r2) -> {
                            completeUnlockAfterScan(deferred, r2);
                        }
                )
                .fail(deferred::reject);
    }

    private static void completeUnlockAfterScan(DeferredPromise<Void, Void> deferred, Void r2) {
        deferred.resolve(null);
    }

    private static void completeUnlock(DeferredPromise<Void, Void> deferred, Void r2) {
        deferred.resolve(null);
    }

    /**
     * Mirror of unlock that locks by logging out. It uses the same refresh-then-scan
     * fallbacks and the same reservation-id rule.
     */
    @Override
    public Promise<Void, ShortloopException, Void> lock(VehicleRequest request) {
        Log.d(TAG, "lockInVehicle");
        DeferredPromise<Void, Void> deferred = new DeferredPromise<>();

        String rID = request.getReservationId();
        if (rID == null) {
            return deferred.reject(LanderelErrorMapper.missingReservationId()).promise();
        }

        // Stop any ongoing scan
        getCarLib().stopScan();

        Reservation reservation = getCarLib().getReservation(rID);

        if (reservation == null) {
            Log.d(TAG, "lockInVehicle - reload reservations from Vendor Backend and perform scan");

            startRefreshScan().always((resolved, resolveValue, rejectValue) -> {
                lockAfterReload(rID, deferred, resolved, resolveValue, rejectValue);
            });

        } else if (reservation.car == null || reservation.car.name == null) {
            Log.d(TAG, "lockInVehicle - pre-scan not found car nearby, scan again");

            startScanForCars().always((resolved, resolveValue, rejectValue) -> {
                lockAfterScan(rID, deferred, resolved, resolveValue, rejectValue);

            });

        } else {
                // logout rejects with MINOR_ERROR "Already logged out" when the car is LOGGED_OUT,
                // so locking an already locked car reports failure rather than success.
                logout(reservation)
                        .done((Void r2) -> {
                                    completeLock(deferred, r2);
                                }
                        )
                        .fail(deferred::reject);
        }
        return deferred.promise();
    }

    /**
     * Ignores the parameters passed by always. Whether the reservation can now be found decides
     * between reservationNotFound and a real logout.
     */
    private void lockAfterReload(String rID, DeferredPromise<Void, Void> deferred, Promise.State resolved, Void resolveValue, ShortloopException rejectValue) {

        Reservation reservation = getCarLib().getReservation(rID);
        logout(reservation)
                .done((Void r2) -> {
                            completeLockAfterReload(deferred, r2);
                        }
                )
                .fail(deferred::reject);
    }

    private static void completeLockAfterReload(DeferredPromise<Void, Void> deferred, Void r2) {
        deferred.resolve(null);
    }

    /**
     * The scan-path twin of lockAfterReload, with the same lookup-then-logout order.
     */
    private void lockAfterScan(String rID, DeferredPromise<Void, Void> deferred, Promise.State resolved, Void resolveValue, ShortloopException rejectValue) {

        Reservation reservation = getCarLib().getReservation(rID);
        logout(reservation)
                .done((Void r2) -> {
                            completeLockAfterScan(deferred, r2);
                        }
                )
                .fail(deferred::reject);
    }

    private static void completeLockAfterScan(DeferredPromise<Void, Void> deferred, Void r2) {
        deferred.resolve(null);
    }

    private static void completeLock(DeferredPromise<Void, Void> deferred, Void r2) {
        deferred.resolve(null);
    }

    @Override
    public Promise<Void, ShortloopException, Void> enableKeys(KeyList keys) {
        // Throws synchronously instead of returning a rejected promise, so callers see the
        // exception at call time.
        throw new UnsupportedOperationException("enableKeys is not applicable");
    }

    @Override
    public Promise<List<ReservationInfo>, ShortloopException, Void> getReservations() {
        Log.d(TAG, "getReservations");
        final DeferredPromise<List<ReservationInfo>, Void> deferred = new DeferredPromise<>();

        // Replaces the listener of an earlier call, so only the newest getReservations receives
        // updates.
        if (reservationListener != null) {
            getCarLib().unregisterScannerListener(reservationListener);
        }
        reservationListener = new CAppLib.ScannerListener() {
            @Override
            public void didStartScanning() {

            }

            @Override
            public void didEndScanning(ERROR error) {

            }

            @Override
            public void didUpdateCar(List<Car> cars) {
            }

            @Override
            public void didUpdateReservation(List<Reservation> reservations) {
                // Every reservation in the update is converted, in order. An empty update resolves
                // with an empty list.
                List<ReservationInfo> infos = new ArrayList<ReservationInfo>();
                for (Reservation reservation : reservations) {
                    infos.add(new ReservationInfo(reservation));
                }
                // Only the first update resolves. The listener stays registered, and later updates
                // do nothing.
                if (deferred.isPending()) {
                    deferred.resolve(infos);
                }
            }
        };

        // Registered before reloadReservations so that updates caused by the reload reach it.
        // There is no error path: if no update arrives, the promise stays pending.
        getCarLib().registerScannerListener(reservationListener);
        getCarLib().reloadReservations();

        return deferred.promise();
    }

    @Override
    public Promise<List<VehicleSummary>, ShortloopException, Void> preload() {
        Log.d(TAG, "preload");
        final DeferredPromise<List<VehicleSummary>, Void> deferred = new DeferredPromise<>();

        // Gathers cars across all didUpdateCar calls until the scan ends. contains uses Car's
        // equality to drop a car reported in several updates.
        final List<Car> cars = new ArrayList<>();
        if (carListener != null) {
            getCarLib().unregisterScannerListener(carListener);
        }
        carListener = new CAppLib.ScannerListener() {
            @Override
            public void didStartScanning() {

            }

            @Override
            public void didEndScanning(ERROR error) {
                // The error argument is ignored, so the end of the scan resolves with whatever was
                // collected, possibly an empty list.
                List<VehicleSummary> entities = new ArrayList<>();
                for (Car car : cars) {
                    entities.add(new VehicleSummary(car));
                }
                if (deferred.isPending()) {
                    deferred.resolve(entities);
                }
            }

            @Override
            public void didUpdateCar(List<Car> updatedCars) {
                for (Car car : updatedCars) {
                    if (!cars.contains(car)) {
                        cars.add(car);
                    }
                }
            }

            @Override
            public void didUpdateReservation(List<Reservation> reservations) {
            }
        };

        getCarLib().registerScannerListener(carListener);
        getCarLib().scanForNearbyCars();

        return deferred.promise();
    }

    @Override
    public Promise<VehicleStatus, ShortloopException, Void> getVehicleStatus(VehicleRequest requestData) {
        Log.d(TAG, "getVehicleStatus");

        DeferredPromise<VehicleStatus, Void> deferred = new DeferredPromise<>();

        String rID = requestData.getReservationId();
        if (rID == null) {
            // if no specific rid is provided just silently return a default (unknown state) entity
            return deferred.resolve(new VehicleStatus()).promise();
        }

        // Reads only what the library already holds for this id; unlike unlock, it neither
        // refreshes nor scans.
        Reservation reservation = getCarLib().getReservation(rID);

        if ((reservation != null) && (reservation.car != null)) {
            VehicleStatus vehicle = new VehicleStatus();
            // The auth state decides the doors: LOGGED_IN gives UNLOCKED, LOGGED_OUT gives LOCKED,
            // and null or any other value gives UNKNOWN. For example, right after a successful
            // unlock's login the doors report UNLOCKED.
            AuthState authState = reservation.car.getAuthState();
            if (authState == null) {
                vehicle.setDoors(UNKNOWN);
            } else {
                switch (authState) {
                    case LOGGED_IN:
                        vehicle.setDoors(UNLOCKED);
                        break;
                    case LOGGED_OUT:
                        vehicle.setDoors(LOCKED);
                        break;
                    default:
                        vehicle.setDoors(UNKNOWN);
                }
            }
            // No engine state is read from the car, so it is always UNKNOWN.
            vehicle.setEngine(UNKNOWN);

            deferred.resolve(vehicle);
            return deferred.promise();
        } else {
            // An unknown reservation, or one without a car, yields the default status with both
            // parts UNKNOWN, not a rejection.
            return deferred.resolve(new VehicleStatus()).promise();
        }
    }

    /**
     * Accepts the subscription and does nothing; the callback is never called.
     */
    @Override
    public void subscribe(Subscription s, ObuAdapter.Callback<VehicleState> c) {
        // not supported
    }

    @Override
    public void unsubscribe(Subscription s) {
        // not supported
    }

    @Override
    public String getName() {
        // The adapter name is the car library's VERSION constant.
        return CAppLib.VERSION;
    }

    private Promise<Void, ShortloopException, Void> login(Reservation reservation) {
        Log.d(TAG, "login");

        // Replaces the shared field, so carCallback and the result listener below settle this
        // newest deferred.
        loginDeferred = new DeferredPromise<>();
        // The same test that sends unlock and lock to the scan path. A reservation without a named
        // car cannot log in.
        if ((reservation == null) || (reservation.car == null) || (reservation.car.name == null)) {
            loginDeferred.reject(LanderelErrorMapper.reservationNotFound());
        } else {
            // A car already LOGGED_IN is rejected with MINOR_ERROR rather than treated as success.
            if (reservation.car.getAuthState() == LOGGED_IN) {
                ShortloopException error = new ShortloopException("Already logged in", ShortloopException.ErrorCode.MINOR_ERROR);
                loginDeferred.reject(error);
            } else {
                // Registered before login so that a connection change during the login reaches
                // carCallback.
                reservation.car.setStateListener(carCallback);

                reservation.car.login(reservation, new Car.ResultListener() {
                    @Override
                    public void onResult(boolean successful, String[] strings, ERROR error) {
                        Log.d(TAG, "Received result for login, successful: " + successful + ", error: " + error);
                        // On error the deferred is rejected with the mapped library error, so the
                        // resolve below is skipped because it is no longer pending. Without an
                        // error it resolves whatever successful says. If carCallback already
                        // resolved on CONNECTED, both steps do nothing.
                        if (error != null) {
                            Log.d(TAG, "login resulted in error: " + error.name());
                            if (loginDeferred.isPending()) {
                                loginDeferred.reject(LanderelErrorMapper.fromLanderelError(error));
                            }
                        }
                        if (loginDeferred.isPending()) {
                            loginDeferred.resolve(null);
                        }
                    }
                });
            }
        }
        return loginDeferred.promise();
    }

    private Promise<Void, ShortloopException, Void> logout(Reservation reservation) {
        Log.d(TAG, "logout");

        // Like login, this replaces the shared field that carCallback resolves on DISCONNECTED.
        logoutDeferred = new DeferredPromise<>();
        if ((reservation == null) || (reservation.car == null) || (reservation.car.name == null)) {
            logoutDeferred.reject(LanderelErrorMapper.reservationNotFound());
        } else {
            // A car already LOGGED_OUT is rejected with MINOR_ERROR.
            if (reservation.car.getAuthState() == LOGGED_OUT) {
                ShortloopException error = new ShortloopException("Already logged out", ShortloopException.ErrorCode.MINOR_ERROR);
                logoutDeferred.reject(error);
            } else {
                // Attached before logout so that a DISCONNECTED event during the call reaches
                // carCallback.
                reservation.car.setStateListener(carCallback);

                reservation.car.logout(new Car.ResultListener() {
                    @Override
                    public void onResult(boolean successful, String[] strings, ERROR error) {
                        Log.d(TAG, "Received result for logout, successful: " + successful + ", error: " + error);
                        // Same order as login: a mapped error rejects first, otherwise the
                        // deferred resolves regardless of successful. Whichever of this and a
                        // DISCONNECTED event comes first wins.
                        if (error != null) {
                            Log.d(TAG, "logout resulted in error: " + error.name());
                            if (logoutDeferred.isPending()) {
                                logoutDeferred.reject(LanderelErrorMapper.fromLanderelError(error));
                            }
                        }
                        if (logoutDeferred.isPending()) {
                            logoutDeferred.resolve(null);
                        }
                    }
                });
            }
        }
        return logoutDeferred.promise();
    }

    /**
     * Asks the library to refresh and resolves when the scanner reports the end of a scan,
     * ignoring its error. It never rejects, and it stays pending if no end is reported.
     */
    private Promise<Void, ShortloopException, Void> startRefreshScan() {
        DeferredPromise<Void, Void> deferred = new DeferredPromise<>();

        if (refreshListener != null) {
            getCarLib().unregisterScannerListener(refreshListener);
        }
        refreshListener = new CAppLib.ScannerListener() {
            @Override
            public void didStartScanning() {

            }

            @Override
            public void didEndScanning(ERROR error) {
                if (deferred.isPending()) {
                    deferred.resolve(null);
                }
            }

            @Override
            public void didUpdateCar(List<Car> cars) {

            }

            @Override
            public void didUpdateReservation(List<Reservation> reservations) {

            }
        };

        getCarLib().registerScannerListener(refreshListener);
        getCarLib().refresh();

        return deferred.promise();
    }

    /**
     * Same pattern as startRefreshScan but starts scanForNearbyCars. unlock and lock use it when a
     * known reservation has no named car yet.
     */
    private Promise<Void, ShortloopException, Void> startScanForCars() {
        DeferredPromise<Void, Void> deferred = new DeferredPromise<>();

        if (scanListener != null) {
            getCarLib().unregisterScannerListener(scanListener);
        }
        scanListener = new CAppLib.ScannerListener() {
            @Override
            public void didStartScanning() {

            }

            @Override
            public void didEndScanning(ERROR error) {
                if (deferred.isPending()) {
                    deferred.resolve(null);
                }
            }

            @Override
            public void didUpdateCar(List<Car> cars) {

            }

            @Override
            public void didUpdateReservation(List<Reservation> reservations) {

            }
        };

        getCarLib().registerScannerListener(scanListener);
        getCarLib().scanForNearbyCars();

        return deferred.promise();
    }
}
