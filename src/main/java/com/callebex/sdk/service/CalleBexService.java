/*
 * Runs the SDK as an Android service that owns the key server client, the Bluetooth manager and
 * the key in use. Key server calls go to apiService with a response object. Vehicle actions look
 * up the current key's virtual key and go to bleService with a result handler. Store work runs on
 * threadPool, and every store query is preceded by keyStore, which initializes the store. After an
 * action, a synthesis is saved, its voltage kept and unsent data synced; an action refused with
 * NO_TIME_SET is retried once the server's signed time reaches the vehicle.
 */
package com.callebex.sdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.callebex.sdk.CalleBexApplication;
import com.callebex.sdk.api.ApiCallback;
import com.callebex.sdk.api.KeycoreApi;
import com.callebex.sdk.api.request.KeyRequestPayload;
import com.callebex.sdk.api.request.PageRequest;
import com.callebex.sdk.api.request.SessionRequest;
import com.callebex.sdk.ble.BleManager;
import com.callebex.sdk.ble.callback.SecuredTimeCallback;
import com.callebex.sdk.ble.listener.ConnectionListener;
import com.callebex.sdk.ble.listener.DisconnectionListener;
import com.callebex.sdk.ble.listener.EventListener;
import com.callebex.sdk.ble.listener.RtcTimeListener;
import com.callebex.sdk.ble.listener.VehicleActionListener;
import com.callebex.sdk.ble.listener.VehicleDataListener;
import com.callebex.sdk.core.mapper.SdkModelMapper;
import com.callebex.sdk.core.synthesis.SynthesisFactory;
import com.callebex.sdk.csm.EventValue;
import com.callebex.sdk.csm.RtcTime;
import com.callebex.sdk.csm.VehicleAction;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.database.VirtualKey;
import com.callebex.sdk.database.dao.KeyDao;
import com.callebex.sdk.service.api.callback.ApiErrorCallback;
import com.callebex.sdk.service.api.callback.AuthenticateCallback;
import com.callebex.sdk.service.api.callback.CreateKeyCallback;
import com.callebex.sdk.service.api.callback.EnableKeyCallback;
import com.callebex.sdk.service.api.callback.EndKeyCallback;
import com.callebex.sdk.service.api.callback.GenerateTokensCallback;
import com.callebex.sdk.service.api.callback.GetKeyCallback;
import com.callebex.sdk.service.api.callback.GetKeysCallback;
import com.callebex.sdk.service.api.callback.GetVehiclesCallback;
import com.callebex.sdk.service.api.callback.SyncVehicleDataCallback;
import com.callebex.sdk.service.api.callback.UpdateKeyCallback;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.api.enumerator.Url;
import com.callebex.sdk.service.ble.callback.BleCallback;
import com.callebex.sdk.service.ble.callback.BleConnectionCallback;
import com.callebex.sdk.service.ble.callback.BleDisableEngineCallback;
import com.callebex.sdk.service.ble.callback.BleDisconnectionCallback;
import com.callebex.sdk.service.ble.callback.BleEnableEngineCallback;
import com.callebex.sdk.service.ble.callback.BleListener;
import com.callebex.sdk.service.ble.callback.BleLockDoorsCallback;
import com.callebex.sdk.service.ble.callback.BleUnlockDoorsCallback;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionFiveCallback;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionFourCallback;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionOneCallback;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionSixCallback;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionThreeCallback;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionTwoCallback;
import com.callebex.sdk.service.ble.callback.BleVehicleDataCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;
import com.callebex.sdk.service.ble.enumerator.BluetoothState;
import com.callebex.sdk.service.core.callback.DataLoader;
import com.callebex.sdk.service.core.callback.SwitchToKeyCallback;
import com.callebex.sdk.service.object.request.OtaKeyRequest;
import com.callebex.sdk.service.object.request.OtaSessionRequest;
import com.callebex.sdk.service.object.response.OtaKey;
import com.callebex.sdk.service.object.response.OtaLastVehicleData;
import com.callebex.sdk.service.object.response.OtaOperation;
import com.callebex.sdk.service.object.response.OtaState;
import com.callebex.sdk.service.object.response.OtaVehicleData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The SDK's central point: the key server session, the key store, the key in use and the
 * Bluetooth link. Results reach the callers on the main thread; store work runs on threadPool,
 * one task at a time. Its own callbacks are named nested classes, as the CalleBexService$N names
 * belong to the classes beside it.
 */
public class CalleBexService extends Service {

    /**
     * Name of the private preferences file and of the entry in it that holds the access device
     * token.
     */
    private static final String PREFERENCES = "callebex";
    private static final String ACCESS_DEVICE_TOKEN = "accessDeviceToken";
    /** Wait before an action refused for want of the vehicle's time runs again, once the time is set. */
    private static final long RETRY_DELAY = 500;

    /**
     * Set at the end of onCreate, and cleared in onDestroy only when it still points at the
     * instance being destroyed.
     */
    private static CalleBexService instance;

    /**
     * One worker thread, so queued store tasks run in submission order and never overlap.
     */
    final Executor threadPool = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper; error callbacks and delayed retries are posted through it so they
     * run on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both are created in onCreate and assumed non-null by the public methods afterwards.
     */
    KeycoreApi apiService;
    BleManager bleService;
    /** Battery voltage of the last synthesis read; UnlockDoorsHandler checks it. */
    Float vehicleVoltage;

    private Url url;
    /**
     * currentKey is the stored row given to bleService and used to find the virtual key; usedKey
     * is its mapped copy handed to callers and sent with the time request. They are set together
     * in updateKeyInDatabaseIfActive and cleared together in access$200.
     */
    private Key currentKey;
    private OtaKey usedKey;
    /**
     * A concurrent map, so listeners can be added or removed while BleEvents iterates it; a second
     * registration under the same id replaces the first.
     */
    private final Map<String, BleListener> bleListeners = new ConcurrentHashMap<>();

    /** Re-issues a request that failed. */
    abstract static class RetryAction {
        /**
         * Runs on the main thread, RETRY_DELAY after the vehicle's time was set.
         */
        abstract void retry();
    }

    /** Who asked for an operation, as recorded in the action log. */
    enum CallSource {
        INTERNAL,
        EXTERNAL
    }

    /** A retry to run later, for DelayedAccessTask. */
    static class PendingAccess {
        final CalleBexService owner;
        /**
         * Typed Object but cast to RetryAction in performDelayed, so anything else put here fails
         * with ClassCastException when the retry runs.
         */
        final Object arg;

        PendingAccess(CalleBexService owner, Object arg) {
            this.owner = owner;
            this.arg = arg;
        }
    }

    /** The running service, or null before the system created it. */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // apiService is still null here, so this always builds the production client.
        configureEnvironment(Url.PRODUCTION);
        bleService = new BleManager(this);
        // One BleEvents object serves as both the event callback and the time listener.
        BleEvents events = new BleEvents();
        bleService.setEventCallback(events);
        bleService.setRtcListener(events);
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it kills it.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding.
        return null;
    }

    @Override
    public void onDestroy() {
        // The check keeps a later instance from being cleared by an earlier one's destroy.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    // ---- key server session ----

    /** Points the key server client at the environment; the session is kept while it stays the same. */
    public void configureEnvironment(Url url) {
        // A new client, and with it a new session, is made only when none exists or the
        // environment changes; calling again with PRODUCTION after onCreate keeps the current
        // session.
        if (apiService == null || this.url != url) {
            this.url = url;
            apiService = new KeycoreApi(this, url);
        }
    }

    public boolean isAuthenticated() {
        return apiService.session().isAuthenticated();
    }

    public String getAppId() {
        // The package name serves as the app id.
        return getPackageName();
    }

    /** This installation's access device token, made once and kept; force makes a new one. */
    public String getAccessDeviceToken(boolean force) {
        SharedPreferences preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
        String token = preferences.getString(ACCESS_DEVICE_TOKEN, null);
        // force replaces the stored token, so a value handed out earlier no longer matches what
        // later calls return.
        if (token == null || force) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(ACCESS_DEVICE_TOKEN, token).apply();
        }
        return token;
    }

    public void openSession(OtaSessionRequest request, final AuthenticateCallback callback) {
        SessionRequest sessionRequest = new SessionRequest(request);
        // Locale.toString gives forms such as en_US.
        sessionRequest.setLocale(Locale.getDefault().toString());
        apiService.authenticate(sessionRequest, new SessionResult(callback));
    }

    /**
     * Success calls the caller directly, on whatever thread the client reports on, while failure
     * goes through apiError and is posted to the main thread; a null callback is allowed for both.
     */
    private final class SessionResult implements ApiCallback<Void> {
        private final AuthenticateCallback callback;

        SessionResult(AuthenticateCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Void data) {
            if (callback != null) {
                callback.onAuthenticated();
            }
        }

        @Override
        public void onFailure(HttpStatus httpStatus, ApiCode apiCode) {
            apiError(callback, httpStatus, apiCode);
        }
    }

    // ---- keys ----

    public void getKeys(GetKeysCallback callback) {
        apiService.getKeys(new CalleBexService$1(this, callback));
    }

    public void getKey(OtaKeyRequest request, GetKeyCallback callback) {
        apiService.getKey(new KeyRequestPayload(request), new GetKeyResponse(this, callback));
    }

    public void enableKey(OtaKeyRequest request, EnableKeyCallback callback) {
        apiService.enableKey(new KeyRequestPayload(request), new EnableKeyResponse(this, callback));
    }

    public void createKey(OtaKeyRequest request, CreateKeyCallback callback) {
        apiService.createKey(new KeyRequestPayload(request), new CreateKeyResponse(this, callback));
    }

    public void updateKey(OtaKeyRequest request, UpdateKeyCallback callback) {
        apiService.updateKey(new KeyRequestPayload(request), new UpdateKeyResponse(this, callback));
    }

    public void endKey(OtaKeyRequest request, EndKeyCallback callback) {
        // Unlike the other key requests, ending a key is queued on threadPool, so it runs after
        // any store work already queued.
        threadPool.execute(new CalleBexService$23(this, request, callback));
    }

    public void generateTokens(OtaKeyRequest request, GenerateTokensCallback callback) {
        apiService.generateToken(new KeyRequestPayload(request), new GenerateTokensResponse(this, callback));
    }

    public void getVehicles(int page, int size, GetVehiclesCallback callback) {
        // Page and size are passed on as given, with no range check.
        PageRequest request = new PageRequest();
        request.setPage(page);
        request.setSize(size);
        apiService.getVehicles(request, new GetVehiclesResponse(this, callback));
    }

    /** Sends the stored syntheses not yet on the key server. */
    public void syncVehicleData(SyncVehicleDataCallback callback) {
        threadPool.execute(new SyncVehicleDataTask(this, callback));
    }

    /** Asks the key server for a signed time and writes it to the vehicle. */
    public void setSecuredRtcTime(SecuredTimeCallback callback) {
        // With no key in use the request carries a null key id; the token is the stored one, never
        // a fresh one.
        apiService.getRtcTime(usedKey == null ? null : usedKey.getOtaId(), getAccessDeviceToken(false), new SetRtcTimeResponse(this, callback));
    }

    public OtaKey getOtaKey(Long otaId, String extId) {
        // The store is initialized before each query; the lookup matches by server id, external id
        // or both, as KeyDao.findKey does.
        keyStore();
        return SdkModelMapper.toOtaKey(KeyDao.findKey(otaId, extId));
    }

    public void getLocalKeys(DataLoader<OtaKey> loader) {
        threadPool.execute(new CalleBexService$28(this, loader));
    }

    /**
     * Runs on the calling thread.
     */
    List<OtaKey> getLocalKeys() {
        keyStore();
        return SdkModelMapper.toOtaKeys(new Select().from(Key.class).<Key>execute());
    }

    public void getVehicleDataHistory(OtaKey key, DataLoader<OtaVehicleData> loader) {
        threadPool.execute(new CalleBexService$27(this, key, loader));
    }

    List<OtaVehicleData> getVehicleDataHistory(OtaKey otaKey) {
        List<OtaVehicleData> history = new ArrayList<>();
        keyStore();
        // A key not found in the store gives an empty history rather than null.
        Key key = KeyDao.findKey(otaKey.getOtaId(), null);
        if (key != null) {
            synthesisStore();
            for (VehicleSynthesis synthesis : new Select().from(VehicleSynthesis.class).where("Key = ?", key).<VehicleSynthesis>execute()) {
                // Each synthesis is mapped into a new OtaVehicleData that carries the synthesis
                // row id.
                history.add(SdkModelMapper.toOtaVehicleData(synthesis, new OtaVehicleData(synthesis.getId())));
            }
        }
        return history;
    }

    /** The key the Bluetooth link uses, or null. */
    public OtaKey getUsedKey() {
        return usedKey;
    }

    public void switchToKey(OtaKey key, SwitchToKeyCallback callback) {
        // Queued on threadPool, so the switch sees store changes queued before it.
        threadPool.execute(new SwitchToKeyTask(this, key, callback));
    }

    /** Makes the stored key the one in use when it is marked active. */
    void updateKeyInDatabaseIfActive(Key key) {
        // A null or inactive key leaves the key in use unchanged.
        if (key == null || !key.isActive()) {
            return;
        }
        currentKey = key;
        usedKey = SdkModelMapper.toOtaKey(key);
        // bleService gets the same row, so the Bluetooth side and getUsedKey agree.
        bleService.setCurrentKey(key);
    }

    /** Removes stored keys whose end date has passed. */
    void cleanupOldKeys() {
        keyStore();
        // EndDate is compared with the current time in milliseconds. A key whose end date is null
        // never matches, since an SQL comparison with NULL is not true. Each match goes through
        // KeyDao.deleteKey, so its virtual keys and syntheses go too.
        for (Key key : new Select().from(Key.class).where("EndDate < ?", System.currentTimeMillis()).<Key>execute()) {
            KeyDao.deleteKey(key);
        }
    }

    void keyStore() {
        // Initializes ActiveAndroid with the SDK's store configuration on every call; each store
        // access in this class calls it first, directly or through the two aliases below.
        ActiveAndroid.initialize(CalleBexApplication.storeConfiguration(this));
    }

    /**
     * Syntheses and the action log live in the same store as keys, so these only forward.
     */
    void synthesisStore() {
        keyStore();
    }

    void logStore() {
        keyStore();
    }

    void apiError(final ApiErrorCallback callback, final HttpStatus httpStatus, final ApiCode apiCode) {
        // With a null callback the error is dropped; otherwise it is posted to the main thread.
        if (callback != null) {
            handler.post(() -> callback.onApiError(httpStatus, apiCode));
        }
    }

    /** Records an operation in the action log, then sends the log to the key server. */
    void logAction(String method, String input, CallSource source, String result, String notes, boolean success) {
        // Queued on threadPool, so entries are written in call order.
        threadPool.execute(new CalleBexService$26(this, method, source, input, result, notes, success));
    }

    // ---- Bluetooth ----

    public boolean isConnectedToVehicle() {
        return bleService.isConnected();
    }

    public void connect(boolean flag, BleConnectionCallback callback) {
        bleService.connect(new ConnectionResult(callback));
    }

    /**
     * Converts BleManager's connection listener into the caller's callback, dropping the signal
     * strength. A null callback ignores both outcomes, and nothing is posted to the main thread.
     */
    private static final class ConnectionResult implements ConnectionListener {
        private final BleConnectionCallback callback;

        ConnectionResult(BleConnectionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onConnected(int rssi) {
            if (callback != null) {
                callback.onConnected();
            }
        }

        @Override
        public void onConnectionError(int rssi, BleError error) {
            if (callback != null) {
                callback.onBleError(error);
            }
        }
    }

    public void disconnect(BleDisconnectionCallback callback) {
        bleService.disconnect(new DisconnectionResult(callback));
    }

    /**
     * The same kind of adapter for disconnection: outcomes go straight to the caller's callback,
     * or nowhere when it is null.
     */
    private static final class DisconnectionResult implements DisconnectionListener {
        private final BleDisconnectionCallback callback;

        DisconnectionResult(BleDisconnectionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onDisconnected() {
            if (callback != null) {
                callback.onDisconnected();
            }
        }

        @Override
        public void onSdkBleError(BleError error) {
            if (callback != null) {
                callback.onBleError(error);
            }
        }
    }

    /**
     * Disconnects with no one to notify; used when the key in use is removed.
     */
    void disconnect() {
        disconnect(null);
    }

    public void unlockDoors(boolean keepEngine, BleUnlockDoorsCallback callback) {
        vehicleAction(VehicleAction.UNLOCK_DOORS, new UnlockDoorsHandler(this, callback, false, keepEngine));
    }

    public void lockDoors(boolean keepEngine, BleLockDoorsCallback callback) {
        vehicleAction(VehicleAction.LOCK_DOORS, new LockDoorsHandler(this, callback, keepEngine));
    }

    public void enableEngine(boolean flag, BleEnableEngineCallback callback) {
        vehicleAction(VehicleAction.ENABLE_ENGINE, new CalleBexService$16(this, callback, flag));
    }

    public void disableEngine(boolean flag, BleDisableEngineCallback callback) {
        vehicleAction(VehicleAction.DISABLE_ENGINE, new CalleBexService$15(this, callback, flag));
    }

    public void unnamedActionOne(boolean flag, BleUnnamedActionOneCallback callback) {
        vehicleAction(VehicleAction.UNNAMED_ACTION_ONE, new UnnamedActionOneListener(this, callback, flag));
    }

    public void unnamedActionTwo(boolean flag, BleUnnamedActionTwoCallback callback) {
        vehicleAction(VehicleAction.UNNAMED_ACTION_TWO, new CalleBexService$13(this, callback, flag));
    }

    public void unnamedActionThree(boolean flag, BleUnnamedActionThreeCallback callback) {
        vehicleAction(VehicleAction.UNNAMED_ACTION_THREE, new CalleBexService$11(this, callback, flag));
    }

    public void unnamedActionFour(boolean flag, BleUnnamedActionFourCallback callback) {
        vehicleAction(VehicleAction.UNNAMED_ACTION_FOUR, new CalleBexService$10(this, callback, flag));
    }

    public void unnamedActionFive(boolean flag, BleUnnamedActionFiveCallback callback) {
        vehicleAction(VehicleAction.UNNAMED_ACTION_FIVE, new UnnamedActionFiveListener(this, callback, flag));
    }

    public void unnamedActionSix(boolean flag, BleUnnamedActionSixCallback callback) {
        vehicleAction(VehicleAction.UNNAMED_ACTION_SIX, new CalleBexService$18(this, callback, flag));
    }

    /**
     * With no key in use, both currentKey and the virtual key go to bleService as null. Otherwise
     * only the first VirtualKey row of the key is read, even when DigitalKeyDao stored several.
     */
    private void vehicleAction(VehicleAction action, VehicleActionListener listener) {
        VirtualKey virtualKey = null;
        if (currentKey != null) {
            keyStore();
            virtualKey = new Select().from(VirtualKey.class).where("Key = ?", currentKey).executeSingle();
        }
        bleService.doVehicleAction(currentKey, action, virtualKey, true, listener, false);
    }

    public void getVehicleData(BleVehicleDataCallback callback) {
        // Reads with whatever key is in use, null included.
        bleService.getVehicleData(currentKey, new VehicleDataResult(callback));
    }

    /**
     * Saves the synthesis before telling the caller, and reports it as OtaLastVehicleData built
     * from the row id. Errors pass no retry, so NO_TIME_SET reaches the caller instead of starting
     * a time request.
     */
    private final class VehicleDataResult implements VehicleDataListener {
        private final BleVehicleDataCallback callback;

        VehicleDataResult(BleVehicleDataCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onVehicleData(VehicleSynthesis synthesis) {
            saveSynthesis("getVehicleData", callback, synthesis);
            if (callback != null) {
                callback.onVehicleDataUpdated(SdkModelMapper.toOtaVehicleData(synthesis, new OtaLastVehicleData(synthesis.getId())));
            }
        }

        @Override
        public void onSdkBleError(BleError error) {
            receivingError("getVehicleData", callback, error, null);
        }
    }

    /** Adds a listener for vehicle events and Bluetooth state changes under the caller's id. */
    public boolean registerBleEvents(String id, BleListener listener) {
        // A null id or listener is refused with false; an id already present has its listener
        // replaced.
        if (id == null || listener == null) {
            return false;
        }
        bleListeners.put(id, listener);
        return true;
    }

    public void unregisterBleEvent(String id) {
        // Removing an id that was never registered has no effect.
        bleListeners.remove(id);
    }

    /**
     * The vehicle's own events and the link's state go to the registered listeners; a vehicle
     * clock that asks for the time gets the server's signed time.
     */
    private final class BleEvents implements EventListener, RtcTimeListener {
        @Override
        public void onEvent(EventValue eventValue) {
            // Operation and state both come from the same event byte, and every registered
            // listener gets the pair.
            OtaOperation operation = SynthesisFactory.getOperation(eventValue.getEventByte());
            OtaState state = SynthesisFactory.getState(eventValue.getEventByte());
            for (BleListener listener : bleListeners.values()) {
                listener.onActionPerformed(operation, state);
            }
        }

        @Override
        public void onBluetoothStateChanged(BluetoothState now, BluetoothState previous) {
            for (BleListener listener : bleListeners.values()) {
                listener.onBluetoothStateChanged(now, previous);
            }
        }

        @Override
        public void onRtcTimeRevoked(RtcTime rtcTime) {
            // A revoked vehicle clock is reset from the server with no callback, so the outcome is
            // not reported.
            setSecuredRtcTime(null);
        }

        /**
         * Ignored: nothing here reacts to the clock being configured or to Bluetooth errors
         * outside an action.
         */
        @Override
        public void onRtcConfigured() {
        }

        @Override
        public void onSdkBleError(BleError error) {
        }
    }

    /** Stores a synthesis read after an action, keeps its voltage and sends the unsent ones. */
    void saveSynthesis(String label, BleCallback callback, VehicleSynthesis synthesis) {
        if (synthesis == null) {
            return;
        }
        // The store is initialized before the save; the log entry and the sync are both queued on
        // threadPool, so the log entry is written first.
        synthesisStore();
        synthesis.save();
        // A synthesis with no voltage keeps the last known value rather than clearing it.
        if (synthesis.getBatteryVoltage() != null) {
            vehicleVoltage = synthesis.getBatteryVoltage();
        }
        logAction(label, null, CallSource.EXTERNAL, "onVehicleSynthesis", null, true);
        // Passing null means the sync outcome goes unreported.
        syncVehicleData(null);
    }

    /**
     * Records a Bluetooth error of an action and hands it to the caller. An action the vehicle
     * refused for want of its time runs again once the vehicle has the server's signed time.
     */
    void receivingError(String label, final BleCallback callback, final BleError error, RetryAction retry) {
        // Every error is logged first, for example as onSdkBleError::NO_TIME_SET, whatever happens
        // next.
        logAction(label, null, CallSource.EXTERNAL, "onSdkBleError::" + error, null, false);
        // Only NO_TIME_SET with a retry starts a time request, and the caller is not told of the
        // first error. Any other error, or a missing retry, is posted to the caller on the main
        // thread.
        if (error == BleError.NO_TIME_SET && retry != null) {
            setSecuredRtcTime(new RetryWithTime(callback, retry));
        } else if (callback != null) {
            handler.post(() -> callback.onBleError(error));
        }
    }

    /**
     * Carries one pending retry: once the time is set, it runs after RETRY_DELAY on the main
     * thread. If the time cannot be set, the caller gets NO_TIME_SET rather than the time
     * request's own error, and is called directly.
     */
    private final class RetryWithTime implements SecuredTimeCallback {
        private final BleCallback callback;
        private final RetryAction retry;

        RetryWithTime(BleCallback callback, RetryAction retry) {
            this.callback = callback;
            this.retry = retry;
        }

        @Override
        public void onTimeSet() {
            handler.postDelayed(new DelayedAccessTask(new PendingAccess(CalleBexService.this, retry)), RETRY_DELAY);
        }

        @Override
        public void onError(BleError timeError) {
            if (callback != null) {
                callback.onBleError(BleError.NO_TIME_SET);
            }
        }
    }

    /**
     * owner is unused; only the retry in arg runs.
     */
    static void performDelayed(CalleBexService owner, Object arg) {
        ((RetryAction) arg).retry();
    }

    /**
     * Static forwarders to saveSynthesis and receivingError; they add no behaviour.
     */
    static void handleSynthesis(CalleBexService owner, String label, BleCallback callback, VehicleSynthesis synthesis) {
        owner.saveSynthesis(label, callback, synthesis);
    }

    static void handleError(CalleBexService owner, String label, BleCallback callback, BleError error, RetryAction retry) {
        owner.receivingError(label, callback, error, retry);
    }

    // ---- accessors of the CalleBexService$N classes ----

    static OtaKey access$000(CalleBexService service) {
        // The accessors below only read a field or forward a call; none checks its arguments.
        return service.usedKey;
    }

    static void access$100(CalleBexService service) {
        service.keyStore();
    }

    /** The key in use is gone: forget it and drop the link to its vehicle. */
    static void access$200(CalleBexService service) {
        service.currentKey = null;
        service.usedKey = null;
        service.bleService.setCurrentKey(null);
        // Disconnects only when a link is up; the key's stored row is left in place.
        if (service.bleService.isConnected()) {
            service.disconnect();
        }
    }

    static Handler access$500(CalleBexService service) {
        return service.handler;
    }

    static void access$600(CalleBexService service, ApiErrorCallback callback, HttpStatus httpStatus, ApiCode apiCode) {
        service.apiError(callback, httpStatus, apiCode);
    }

    static void access$700(CalleBexService service) {
        service.cleanupOldKeys();
    }

    static Executor access$800(CalleBexService service) {
        return service.threadPool;
    }

    static boolean access$902(CalleBexService service, boolean endingKey) {
        return endingKey;
    }

    static void access$1000(CalleBexService service) {
        service.synthesisStore();
    }

    static KeycoreApi access$1100(CalleBexService service) {
        return service.apiService;
    }

    static void access$1800(CalleBexService service, String label, BleCallback callback, VehicleSynthesis synthesis) {
        service.saveSynthesis(label, callback, synthesis);
    }

    static void access$1900(CalleBexService service, String label, BleCallback callback, BleError error, RetryAction retry) {
        service.receivingError(label, callback, error, retry);
    }

    static void access$2700(CalleBexService service) {
        service.logStore();
    }
}
