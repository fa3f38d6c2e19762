/*
 * Adapts the CalleBex SDK to the ObuAdapter interface by turning each callback-based SDK call into
 * a jdeferred promise. Each promise resolves on the SDK's success callback and fails with an error
 * mapped by CallebexErrorMapper. init selects sandbox or production, then either reuses an
 * existing authentication or runs DeviceTokenTask and opens a session; connect and enableKeys
 * refuse with NotInitializedException until the SDK core reports it is authenticated. connect
 * chains key activation, a BLE connection, a doors read and, if the doors are unlocked, an engine
 * enable, and each step starts only after the previous one resolves. State shared across calls is
 * the authenticated flag and session device id kept here, plus the session, used key and BLE link
 * held by the SDK application.
 */
package ch.zalvofen.cordova.shortloop.ota;

import android.util.Log;

import com.callebex.sdk.CalleBexApplication;
import com.callebex.sdk.service.api.callback.AuthenticateCallback;
import com.callebex.sdk.service.api.callback.EnableKeyCallback;
import com.callebex.sdk.service.api.callback.GetKeyCallback;
import com.callebex.sdk.service.api.callback.GetKeysCallback;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.api.enumerator.Url;
import com.callebex.sdk.service.ble.callback.BleConnectionCallback;
import com.callebex.sdk.service.ble.callback.BleDisableEngineCallback;
import com.callebex.sdk.service.ble.callback.BleDisconnectionCallback;
import com.callebex.sdk.service.ble.callback.BleEnableEngineCallback;
import com.callebex.sdk.service.ble.callback.BleListener;
import com.callebex.sdk.service.ble.callback.BleLockDoorsCallback;
import com.callebex.sdk.service.ble.callback.BleUnlockDoorsCallback;
import com.callebex.sdk.service.ble.callback.BleVehicleDataCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;
import com.callebex.sdk.service.ble.enumerator.BluetoothState;
import com.callebex.sdk.service.core.callback.SwitchToKeyCallback;
import com.callebex.sdk.service.object.request.OtaKeyRequest;
import com.callebex.sdk.service.object.request.OtaSessionRequest;
import com.callebex.sdk.service.object.response.OtaKey;
import com.callebex.sdk.service.object.response.OtaLastVehicleData;
import com.callebex.sdk.service.object.response.OtaOperation;
import com.callebex.sdk.service.object.response.OtaState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jdeferred.DonePipe;
import org.jdeferred.FailPipe;
import org.jdeferred.Promise;
import org.jdeferred.android.AndroidDeferredManager;
import org.jdeferred.multiple.MultipleResults;
import org.jdeferred.multiple.OneReject;

import ch.zalvofen.cordova.shortloop.obu.ObuAdapter;
import ch.zalvofen.cordova.shortloop.obu.VehicleState;
import ch.zalvofen.cordova.shortloop.obu.exception.InvalidPartException;
import ch.zalvofen.cordova.shortloop.obu.exception.NotInitializedException;
import ch.zalvofen.cordova.shortloop.obu.exception.ShortloopException;
import ch.zalvofen.cordova.shortloop.obu.exception.TechnicalException;
import ch.zalvofen.cordova.shortloop.obu.exception.InvalidArgumentsException;
import ch.zalvofen.cordova.shortloop.api.request.InitData;
import ch.zalvofen.cordova.shortloop.api.request.KeyConfig;
import ch.zalvofen.cordova.shortloop.api.request.KeyList;
import ch.zalvofen.cordova.shortloop.api.request.Subscription;
import ch.zalvofen.cordova.shortloop.api.request.VehicleRequest;
import ch.zalvofen.cordova.shortloop.api.request.VehiclePart;
import ch.zalvofen.cordova.shortloop.api.model.ReservationInfo;
import ch.zalvofen.cordova.shortloop.api.model.VehicleStatus;
import ch.zalvofen.cordova.shortloop.api.model.VehicleSummary;
import ch.zalvofen.cordova.shortloop.api.util.DeferredPromise;

public class OtaKeyController implements ObuAdapter {
    /**
     * Tag for every Log call in this class, using the full class name.
     */
    private static final String TAG = "ch.zalvofen.cordova.shortloop.ota.OtaKeyController";

    /**
     * Set only after openSession succeeds and never reset in this class, so it records that some
     * earlier init succeeded for this controller.
     */
    private boolean authenticated = false;
    /**
     * Device id passed to the last openSession that succeeded; init compares it with the requested
     * device id to decide whether the session can be reused.
     */
    private String sessionDeviceId;

    /**
     * SDK application supplying the core (environment, session, local keys), API (server key
     * requests) and BLE (vehicle commands) services that every operation goes through.
     */
    private CalleBexApplication application;

    public OtaKeyController(CalleBexApplication application) {
        this.application = application;
    }

    private CalleBexApplication getApplication() {
        return application;
    }

    @Override
    public Promise<Void, ShortloopException, Void> init(InitData initData) throws InvalidArgumentsException {
        final CallebexConfig config = new CallebexConfig(initData);
        final DeferredPromise<Void, Void> promise = new DeferredPromise<>();

        // The environment is configured on every call, including calls that then skip
        // authentication and reuse the session.
        if (config.isTestMode()) {
            getApplication().getCore().configureEnvironment(Url.SANDBOX);
        } else {
            getApplication().getCore().configureEnvironment(Url.PRODUCTION);
        }

        // an existing session is reused unless re-authentication is forced
        final boolean sameAuthenticatedSession = authenticated  && config.getDeviceId().equals(sessionDeviceId)
                && !config.isForceAuth();
        // forceAuth overrides both the SDK's own authenticated flag and sameAuthenticatedSession,
        // so a device that already opened a session here is re-authenticated when forced.
        final boolean isAuthenticated = getApplication().getCore().isAuthenticated() && !config.isForceAuth();
        // Example: the SDK core is not authenticated, but an earlier init here succeeded for
        // device D; calling init again for D without forceAuth resolves at once, while calling it
        // for device E goes through token retrieval and a new session.
        if (isAuthenticated || sameAuthenticatedSession) {
            String appId = getApplication().getCore().getAppId();
            Log.d(TAG, "already initialized, OTA app id: " + appId);
            promise.resolve(null);
            return promise.promise();
        } else {
            // The token reference is obtained from the SDK core with the forceAuth flag passed on,
            // and DeviceTokenTask receives it together with the config.
            String tokenReference = getApplication().getCore().getAccessDeviceToken(config.isForceAuth());
            DeviceTokenTask task = new DeviceTokenTask(config, tokenReference);

            // The deferred manager runs the task and passes its String result to openSession as
            // the device token, so init resolves only once the session is open. Any Throwable from
            // the task is rewrapped as TechnicalException, so callers only ever see
            // ShortloopException.
            return new AndroidDeferredManager().when(task)
                    .then(new DonePipe<String, Void, ShortloopException, Void>() {
                        @Override
                        public Promise<Void, ShortloopException, Void> pipeDone(String deviceToken) {
                            return openSession(deviceToken, config.getDeviceId());
                        }
                    }, new FailPipe<Throwable, Void, ShortloopException, Void>() {
                        @Override
                        public Promise<Void, ShortloopException, Void> pipeFail(Throwable throwable) {
                            return new DeferredPromise<Void, Void>()
                                    .fail(new TechnicalException(throwable))
                                    .promise();
                        }
                    });
        }
    }

    @Override
    public Promise<Void, ShortloopException, Void> connect(KeyConfig config) {
        // External id of the key to use; it is the same kind of id that enableKeys matches
        // against.
        final String extId = config.getKey();

        // Only the SDK core's own flag is checked here, not the authenticated field, so a
        // controller that authenticated earlier is still rejected if the core no longer reports a
        // session.
        if (!getApplication().getCore().isAuthenticated()) {
            return new DeferredPromise<Void, Void>()
                    .fail(new NotInitializedException())
                    .promise();
        }

        Promise<Void, ShortloopException, Void> promise;
        // With refreshKey the key is always fetched and enabled from the server; otherwise
        // activateKey first tries keys the SDK already holds and only falls back to the server
        // when needed.
        if (config.getRefreshKey()) {
            promise = activateAndConnect(extId);
        } else {
            promise = activateKey(extId);
        }

        // Once the BLE connection is up, only the doors are read, so the engine field of the
        // status passed on stays unset.
        return promise
                .then(new DonePipe<Void, VehicleStatus, ShortloopException, Void>() {
                    @Override
                    public Promise<VehicleStatus, ShortloopException, Void> pipeDone(Void aVoid) {
                        return fetchVehicleData(VehiclePart.DOORS);
                    }
                })
                .then(new DonePipe<VehicleStatus, Void, ShortloopException, Void>() {
                    @Override
                    public Promise<Void, ShortloopException, Void> pipeDone(VehicleStatus status) {
                        // Unlocked doors lead to an engine enable, so connecting to a vehicle
                        // whose doors are unlocked also enables its engine; locked or unknown
                        // doors finish connect with no engine action.
                        if (status.getDoors() == VehicleStatus.DoorState.UNLOCKED) {
                            return enableEngine();
                        } else {
                            return new DeferredPromise<Void, Void>()
                                    .resolve(null)
                                    .promise();
                        }
                    }
                });
    }

    @Override
    public Promise<Void, ShortloopException, Void> disconnect() {
        final DeferredPromise<Void, Void> promise = new DeferredPromise<>();

        // With no vehicle connected, the promise resolves immediately.
        if (!getApplication().getBle().isConnectedToVehicle()) {
            promise.resolve(null);
        }

        // Disconnect completion resolves the promise, and a BLE error fails it with the mapped
        // ShortloopException.
        getApplication().getBle().disconnect(new BleDisconnectionCallback() {
            @Override
            public void onDisconnected() {
                promise.resolve(null);
            }

            @Override
            public void onBleError(BleError error) {
                promise.fail(CallebexErrorMapper.fromBleError(error));
            }
        });

        return promise.promise();
    }

    @Override
    public Promise<Void, ShortloopException, Void> unlock(VehicleRequest vehicleRequest) {
        VehiclePart part = vehicleRequest.getPart();

        // Only DOORS and ENGINE are handled: unlocking the engine means enabling it, and any other
        // part yields a promise already failed with InvalidPartException.
        switch(part) {
            case DOORS:
                return unlockDoors();
            case ENGINE:
                return enableEngine();
            default:
                return failFeature(part);
        }
    }

    @Override
    public Promise<Void, ShortloopException, Void> lock(VehicleRequest vehicleRequest) {
        VehiclePart part = vehicleRequest.getPart();

        // Mirrors unlock: DOORS locks the doors, ENGINE disables the engine, and other parts fail
        // with InvalidPartException.
        switch (part) {
            case DOORS:
                return lockDoors();
            case ENGINE:
                return disableEngine();
            default:
                return failFeature(part);
        }
    }

    @Override
    public Promise<Void, ShortloopException, Void> enableKeys(KeyList keyList) {
        // Same guard as connect: without an authenticated SDK core, no keys are fetched or
        // enabled.
        if (!getApplication().getCore().isAuthenticated()) {
            return new DeferredPromise<Void, Void>()
                    .fail(new NotInitializedException())
                    .promise();
        }

        final String[] extIds = keyList.getKeys();

        // The server's key list is fetched first, so only keys that exist there, are currently
        // disabled and have a listed external id get enabled.
        return fetchKeys()
                .then(new DonePipe<List<OtaKey>, Void, ShortloopException, Void>() {
                    @Override
                    public Promise<Void, ShortloopException, Void> pipeDone(List<OtaKey> keys) {
                        return enableMatchingKeys(keys, extIds);
                    }
                });
    }

    @Override
    public Promise<VehicleStatus, ShortloopException, Void> getVehicleStatus(VehicleRequest vehicleRequest) {
        // Reads the vehicle data over BLE and fills only the requested part, or both doors and
        // engine when the part is null.
        return fetchVehicleData(vehicleRequest.getPart());
    }

    @Override
    public Promise<List<ReservationInfo>, ShortloopException, Void> getReservations() {
        // Thrown synchronously, so callers get an exception from the call itself instead of a
        // failed promise.
        throw new UnsupportedOperationException("getReservations is not applicable");
    }

    @Override
    public Promise<List<VehicleSummary>, ShortloopException, Void> preload() {
        // Like getReservations, this throws instead of returning a failed promise.
        throw new UnsupportedOperationException("preload is not applicable");
    }

    @Override
    public void subscribe(Subscription subscription, final Callback<VehicleState> callback) {
        // The subscription id, as a string, is the registration key for the BLE listener;
        // unsubscribe builds the same string to remove it.
        String subscriptionId = String.valueOf(subscription.getSubscriptionId());

        boolean result = getApplication().getBle().registerBleEvents(subscriptionId, new BleListener() {
            @Override
            public void onActionPerformed(OtaOperation operation, OtaState state) {
                // Events the mapper returns null for are dropped without notifying the callback.
                VehicleState event = CallebexEventMapper.toOtaEvent(operation, state);
                if (event != null) {
                    callback.onResult(event);
                }
            }

            @Override
            public void onBluetoothStateChanged(BluetoothState now, BluetoothState previous) {
                // Bluetooth state changes go through the same mapper-and-null check as vehicle
                // actions.
                VehicleState event = CallebexEventMapper.toBluetoothEvent(now, previous);
                if (event != null) {
                    callback.onResult(event);
                }
            }
        });

        // A false return from registerBleEvents is reported through the callback's onError rather
        // than thrown.
        if (!result) {
            callback.onError(new TechnicalException("Couldn't register for BLE events"));
        }
    }

    @Override
    public void unsubscribe(Subscription subscription) {
        getApplication().getBle().unregisterBleEvent(String.valueOf(subscription.getSubscriptionId()));
    }

    /**
     * Returns an already-failed promise, so an unsupported part surfaces through the promise like
     * any other error.
     */
    private Promise<Void, ShortloopException, Void> failFeature(VehiclePart part) {
        DeferredPromise<Void, Void> promise = new DeferredPromise<>();
        promise.fail(new InvalidPartException(part));
        return promise.promise();
    }

    /**
     * Opens an OTA session with the given device token and remembers the device it was opened for.
     *
     * @param deviceToken      The device token of the user.
     * @param deviceId         The device the session is opened for.
     * @return The promise response
     */
    private Promise<Void, ShortloopException, Void> openSession(String deviceToken, final String deviceId) {
        final DeferredPromise<Void, Void> promise = new DeferredPromise<>();
        OtaSessionRequest request = new OtaSessionRequest.AccessDeviceBuilder(deviceToken).create();

        getApplication().getCore().openSession(request, new AuthenticateCallback() {
            @Override
            public void onAuthenticated() {
                // Both fields are set before resolving, so any init that runs after this promise
                // resolves sees the session as reusable for this device.
                authenticated = true;
                sessionDeviceId = deviceId;
                promise.resolve(null);
            }

            @Override
            public void onApiError(HttpStatus httpStatus, ApiCode apiCode) {
                promise.fail(CallebexErrorMapper.fromApiError(httpStatus, apiCode));
            }
        });

        return promise.promise();
    }

    /**
     * Requests the key list from the API; the promise resolves with the list as returned and fails
     * with the mapped API error.
     */
    private Promise<List<OtaKey>, ShortloopException, Void> fetchKeys() {
        final DeferredPromise<List<OtaKey>, Void> promise = new DeferredPromise<>();

        getApplication().getApi().getKeys(new GetKeysCallback() {
            @Override
            public void onGetKeys(List<OtaKey> list) {
                promise.resolve(list);
            }

            @Override
            public void onApiError(HttpStatus httpStatus, ApiCode apiCode) {
                promise.fail(CallebexErrorMapper.fromApiError(httpStatus, apiCode));
            }
        });

        return promise.promise();
    }

    /**
     * keySpecs are external ids. Example: server keys A (enabled), B and C (disabled) with
     * keySpecs [A, B, X]: A is skipped as already enabled, C is not listed and X matches no key,
     * so only B is enabled.
     */
    private Promise<Void, ShortloopException, Void> enableMatchingKeys(List<OtaKey> keys, String[] keySpecs) {

        List<OtaKey> keysToEnable = new ArrayList<>();

        List<String> keySpecList = Arrays.asList(keySpecs);

        for (OtaKey key : keys) {
            if (key.isEnabled()) continue;

            String extId = key.getExtId();

            if (keySpecList.contains(extId)) {
                keysToEnable.add(key);
            }
        }

        // Nothing to enable, for example with an empty keySpecs array, resolves at once without
        // any API call.
        if (keysToEnable.size() == 0) {
            return new DeferredPromise<Void, Void>()
                    .resolve(null)
                    .promise();
        }

        // Each enable request is started in this loop without waiting for the previous one, so all
        // of them are in flight together.
        Promise<OtaKey, ShortloopException, Void>[] promises = new Promise[keysToEnable.size()];

        for (int i = 0; i < keysToEnable.size(); i++) {
            long id = keysToEnable.get(i).getOtaId();
            promises[i] = enableKey(id);
        }

        // The combined promise fails with the first enable that fails, as that enable's error.
        // The enabled keys themselves are discarded, so callers only learn that all enables
        // succeeded.
        return new AndroidDeferredManager().when(promises)
                .then(new DonePipe<MultipleResults, Void, ShortloopException, Void>() {
                    @Override
                    public Promise<Void, ShortloopException, Void> pipeDone(MultipleResults results) {
                        return new DeferredPromise<Void, Void>()
                                .resolve(null)
                                .promise();
                    }
                }, new FailPipe<OneReject, Void, ShortloopException, Void>() {
                    @Override
                    public Promise<Void, ShortloopException, Void> pipeFail(OneReject reject) {
                        // The cast relies on each enableKey promise failing only with a
                        // ShortloopException from CallebexErrorMapper.
                        return new DeferredPromise<Void, Void>()
                                .fail((ShortloopException) reject.getReject())
                                .promise();
                    }
                });
    }

    private Promise<Void, ShortloopException, Void> connectBle() {
        final DeferredPromise<Void, Void> promise = new DeferredPromise<>();

        // The promise resolves once the SDK reports the BLE connection and fails with the mapped
        // BLE error otherwise.
        getApplication().getBle().connect(false, new BleConnectionCallback() {
            @Override
            public void onConnected() {
                promise.resolve(null);
            }

            @Override
            public void onBleError(BleError error) {
                promise.fail(CallebexErrorMapper.fromBleError(error));
            }
        });

        return promise.promise();
    }

    /**
     * Takes the shortest path available. If the SDK's used key already has this external id, only
     * BLE is connected. If the SDK holds an enabled key with this id, it is switched to first and
     * then BLE is connected. Otherwise the key is fetched and enabled from the server, as with
     * refreshKey.
     */
    private Promise<Void, ShortloopException, Void> activateKey(String extId) {
        OtaKey used = getApplication().getCore().getUsedKey();
        if (used != null && used.getExtId() != null && used.getExtId().equals(extId)) {
            return connectBle();
        }

        // The local lookup is by external id with a null first argument; a missing or disabled key
        // falls back to the full server path.
        OtaKey otaKey = getApplication().getCore().getOtaKey(null, extId);
        if (otaKey == null || !otaKey.isEnabled()) {
            return activateAndConnect(extId);
        }

        return switchToKey(otaKey)
                .then(new DonePipe<Void, Void, ShortloopException, Void>() {
                    @Override
                    public Promise<Void, ShortloopException, Void> pipeDone(Void aVoid) {
                        return connectBle();
                    }
                });
    }

    /**
     * Strictly ordered: fetch the key by external id, enable it on the server, make it the SDK's
     * used key, then open BLE. A failure at any step skips the remaining steps and fails the
     * returned promise.
     */
    private Promise<Void, ShortloopException, Void> activateAndConnect(String extId) {
        return fetchAndEnableKey(extId)
                .then(new DonePipe<OtaKey, Void, ShortloopException, Void>() {
                    @Override
                    public Promise<Void, ShortloopException, Void> pipeDone(OtaKey otaKey) {
                        return switchToKey(otaKey);
                    }
                })
                .then(new DonePipe<Void, Void, ShortloopException, Void>() {
                    @Override
                    public Promise<Void, ShortloopException, Void> pipeDone(Void aVoid) {
                        return connectBle();
                    }
                });
    }

    /**
     * part is final so the anonymous callback can capture it; it decides which fields of the
     * resolved status are filled.
     */
    private Promise<VehicleStatus, ShortloopException, Void> fetchVehicleData(final VehiclePart part) {
        final DeferredPromise<VehicleStatus, Void> promise = new DeferredPromise<>();

        getApplication().getBle().getVehicleData(new BleVehicleDataCallback() {
            @Override
            public void onBleError(BleError error) {
                promise.fail(CallebexErrorMapper.fromBleError(error));
            }

            @Override
            public void onVehicleDataUpdated(OtaLastVehicleData data) {
                VehicleStatus status = VehicleStateMapper.toVehicleState(data, part);
                promise.resolve(status);
            }
        });

        return promise.promise();
    }

    private Promise<Void, ShortloopException, Void> switchToKey(OtaKey key) {
        final DeferredPromise<Void, Void> promise = new DeferredPromise<>();

        // Only the success callback is handled here, so this promise resolves once the SDK reports
        // the switch, and this method has no path that fails it.
        getApplication().getCore().switchToKey(key, new SwitchToKeyCallback() {
            @Override
            public void onKeySwitched(OtaKey key) {
                promise.resolve(null);
            }
        });

        return promise.promise();
    }

    private Promise<OtaKey, ShortloopException, Void> enableKey(long keyId) {
        final DeferredPromise<OtaKey, Void> promise = new DeferredPromise<>();
        // Enabling uses the numeric OTA id, not the external id; the promise resolves with the key
        // object the API returns.
        OtaKeyRequest request = new OtaKeyRequest.EnableKeyBuilder(keyId).create();
        getApplication().getApi().enableKey(request, new EnableKeyCallback() {
            @Override
            public void onEnableKey(OtaKey key) {
                promise.resolve(key);
            }

            @Override
            public void onApiError(HttpStatus httpStatus, ApiCode apiCode) {
                promise.fail(CallebexErrorMapper.fromApiError(httpStatus, apiCode));
            }
        });

        return promise.promise();
    }

    private Promise<OtaKey, ShortloopException, Void> fetchKey(String extId) {
        final DeferredPromise<OtaKey, Void> promise = new DeferredPromise<>();

        // The request identifies the key only by its external id.
        OtaKeyRequest request = new OtaKeyRequest.GetKeyBuilder()
                .setExtId(extId)
                .create();

        getApplication().getApi().getKey(request, new GetKeyCallback() {
            @Override
            public void onGetKey(OtaKey key) {
                promise.resolve(key);
            }

            @Override
            public void onApiError(HttpStatus httpStatus, ApiCode apiCode) {
                promise.fail(CallebexErrorMapper.fromApiError(httpStatus, apiCode));
            }
        });

        return promise.promise();
    }

    private Promise<OtaKey, ShortloopException, Void> fetchAndEnableKey(String extId) {
        return fetchKey(extId)
                .then(new DonePipe<OtaKey, OtaKey, ShortloopException, Void>() {
                    @Override
                    public Promise<OtaKey, ShortloopException, Void> pipeDone(final OtaKey otaKey) {
                        // The fetched key only supplies the OTA id; the value passed on is the key
                        // returned by enableKey.
                        return enableKey(otaKey.getOtaId());
                    }
                });
    }

    private Promise<Void, ShortloopException, Void> unlockDoors() {
        final DeferredPromise<Void, Void> promise = new DeferredPromise<>();
        // The promise resolves only when the SDK reports unlocked as true; false fails it with
        // actionNotSuccessful, and a BLE error fails it with the mapped error.
        getApplication().getBle().unlockDoors(false, new BleUnlockDoorsCallback() {
            @Override
            public void onBleError(BleError error) {
                promise.fail(CallebexErrorMapper.fromBleError(error));
            }

            @Override
            public void onUnlockPerformed(boolean unlocked) {
                // ignore results arriving after the promise has already settled
                if (promise.isRejected() || promise.isResolved()) {
                    return;
                }
                if (unlocked) {
                    promise.resolve(null);
                } else {
                    promise.fail(CallebexErrorMapper.actionNotSuccessful());
                }
            }
        });

        return promise.promise();
    }

    private Promise<Void, ShortloopException, Void> lockDoors() {
        final DeferredPromise<Void, Void> promise = new DeferredPromise<>();
        getApplication().getBle().lockDoors(false, new BleLockDoorsCallback() {
            @Override
            public void onLockPerformed(boolean locked) {
                // A false lock result counts as failure even though the SDK call itself completed.
                if (locked) {
                    promise.resolve(null);
                } else {
                    promise.fail(CallebexErrorMapper.actionNotSuccessful());
                }
            }

            @Override
            public void onBleError(BleError error) {
                promise.fail(CallebexErrorMapper.fromBleError(error));
            }
        });

        return promise.promise();
    }

    private Promise<Void, ShortloopException, Void> enableEngine() {
        final DeferredPromise<Void, Void> promise = new DeferredPromise<>();
        // Resolves on the SDK's enable callback; BLE errors are mapped the same way as for the
        // door commands.
        getApplication().getBle().enableEngine(false, new BleEnableEngineCallback() {
            @Override
            public void onEnableEngine() {
                promise.resolve(null);
            }

            @Override
            public void onBleError(BleError error) {
                promise.fail(CallebexErrorMapper.fromBleError(error));
            }
        });

        return promise.promise();
    }

    private Promise<Void, ShortloopException, Void> disableEngine() {
        final DeferredPromise<Void, Void> promise = new DeferredPromise<>();
        // Counterpart of enableEngine: resolves on the disable callback and fails with the mapped
        // BLE error.
        getApplication().getBle().disableEngine(false, new BleDisableEngineCallback() {
            @Override
            public void onDisableEngine() {
                promise.resolve(null);
            }

            @Override
            public void onBleError(BleError error) {
                promise.fail(CallebexErrorMapper.fromBleError(error));
            }
        });

        return promise.promise();
    }

    @Override
    public String getName() {
        // Returns a fixed string; nothing is read from the SDK.
        return "3.12.2";
    }
}
