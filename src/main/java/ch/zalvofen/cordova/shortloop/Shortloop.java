/*
 * Cordova plugin that routes JavaScript commands to a vehicle on-board-unit SDK wrapped by
 * ObuManager. execute stores the caller's context and hands the action to dispatchCommand, which
 * maps it through ShortloopCommand and needs init to have created the manager first. Each handler
 * parses the first argument object into request objects, calls the manager, and attaches jdeferred
 * done/fail callbacks that copy the current context, so asynchronous results reach the call that
 * started them. ShortloopException failures are serialized with their own toJson, other exceptions
 * become a GENERAL_TECHNICAL_ERROR carrying the stack trace, and subscriptions stream VehicleState
 * names through EventCallback.
 */
package ch.zalvofen.cordova.shortloop;

import android.util.Log;

import ch.zalvofen.cordova.shortloop.obu.Obu;
import ch.zalvofen.cordova.shortloop.obu.ObuAdapter;
import ch.zalvofen.cordova.shortloop.obu.ObuManager;
import ch.zalvofen.cordova.shortloop.obu.VehicleState;
import ch.zalvofen.cordova.shortloop.obu.exception.InvalidArgumentsException;
import ch.zalvofen.cordova.shortloop.obu.exception.InvalidObuTypeException;
import ch.zalvofen.cordova.shortloop.obu.exception.NotInitializedException;
import ch.zalvofen.cordova.shortloop.obu.exception.ShortloopException;
import ch.zalvofen.cordova.shortloop.obu.exception.TechnicalException;
import ch.zalvofen.cordova.shortloop.api.request.InitData;
import ch.zalvofen.cordova.shortloop.api.request.KeyConfig;
import ch.zalvofen.cordova.shortloop.api.request.KeyList;
import ch.zalvofen.cordova.shortloop.api.request.Subscription;
import ch.zalvofen.cordova.shortloop.api.request.VehicleRequest;
import ch.zalvofen.cordova.shortloop.api.model.ReservationInfo;
import ch.zalvofen.cordova.shortloop.api.model.VehicleStatus;
import ch.zalvofen.cordova.shortloop.api.model.VehicleSummary;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class communicates (via plugin commands) with the JavaScript code.
 */
public class Shortloop extends CordovaPlugin {

    /**
     * Maps JavaScript action names to the handlers in dispatchCommand. toString returns the
     * JavaScript name rather than the constant name.
     */
    enum ShortloopCommand {
        INIT("init"),
        CONNECT_TO_VEHICLE("connectToVehicle"),
        DISCONNECT_FROM_VEHICLE("disconnectFromVehicle"),
        UNLOCK_IN_VEHICLE("unlockInVehicle"),
        LOCK_IN_VEHICLE("lockInVehicle"),
        ENABLE_KEYS("enableKeys"),
        SUBSCRIBE_TO_EVENTS("subscribeToEvents"),
        UNSUBSCRIBE_FROM_EVENTS("unsubscribeFromEvents"),
        GET_VEHICLE_STATUS("getVehicleStatus"),
        GET_RESERVATIONS("getReservations"),
        PRELOAD("preload"),
        ;

        private final String commandName;

        ShortloopCommand(String commandName) {
            this.commandName = commandName;
        }

        @Override
        public String toString() {
            return commandName;
        }

        /**
         * Matching ignores case, so "INIT" and "Init" both select INIT. Names that match no
         * constant give null.
         */
        public static ShortloopCommand fromName(String commandName) {
            for (ShortloopCommand c : values()) {
                if (c.commandName.equalsIgnoreCase(commandName)) {
                    return c;
                }
            }
            return null;
        }
    }

    /**
     * Created on the first init and kept for the plugin's lifetime. While it is null, every
     * command except init throws NotInitializedException.
     */
    private ObuManager sdk;
    private CallbackContext callbackContext; // The callback context from which we were invoked.

    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // Each call replaces the stored context. Asynchronous callbacks copy this field when their
        // command starts, so each answers the call that issued it.
        this.callbackContext = callbackContext;

        // A ShortloopException from the synchronous part is sent as its own error JSON. Any other
        // exception, including a JSONException from a missing or malformed argument, is reported
        // as a general technical error. Both paths return true, so Cordova does not also report an
        // invalid action.
        try {
            return dispatchCommand(action, args);
        } catch (ShortloopException e) {
            Log.e("Shortloop", "Shortloop error: ", e);
            sendError(e);
            return true;
        } catch (Exception e) {
            Log.e("Shortloop", "Unexpected error: ", e);
            sendUnexpectedError(e);
            return true;
        }
    }

    private boolean dispatchCommand(String action, JSONArray args) throws JSONException, ShortloopException {
        ShortloopCommand command = ShortloopCommand.fromName(action);
        // The null check runs before the unknown-command check. Before init, even an unrecognized
        // action is therefore answered with NotInitializedException instead of false.
        if (sdk == null && command != ShortloopCommand.INIT) {
            throw new NotInitializedException();
        }
        if (command == null) {
            return false;
        }

        // Every command, init included, needs args[0] to be a JSON object. Otherwise getJSONObject
        // throws and execute sends a general technical error.
        JSONObject jsonObject = args.getJSONObject(0);

        switch (command) {
            case INIT: {
                init(jsonObject);
                return true;
            }
            case CONNECT_TO_VEHICLE: {
                connectToVehicle(jsonObject);
                return true;
            }
            case DISCONNECT_FROM_VEHICLE: {
                disconnectFromVehicle(jsonObject);
                return true;
            }
            case UNLOCK_IN_VEHICLE: {
                unlockInVehicle(jsonObject);
                return true;
            }
            case LOCK_IN_VEHICLE: {
                lockInVehicle(jsonObject);
                return true;
            }
            case SUBSCRIBE_TO_EVENTS: {
                subscribeToEvents(jsonObject);
                return true;
            }
            case UNSUBSCRIBE_FROM_EVENTS: {
                unsubscribeFromEvents(jsonObject);
                return true;
            }
            case GET_VEHICLE_STATUS: {
                getVehicleStatus(jsonObject);
                return true;
            }
            case ENABLE_KEYS: {
                enableKeys(jsonObject);
                return true;
            }
            case GET_RESERVATIONS: {
                getReservations(jsonObject);
                return true;
            }
            case PRELOAD: {
                preload(jsonObject);
                return true;
            }

        }

        return false;
    }

    /**
     * Like connect, disconnect, unlock and lock, this completes through attachVoidCallbacks, with
     * either an empty success or the manager's ShortloopException.
     */
    private void enableKeys(JSONObject jsonObject) throws JSONException, InvalidObuTypeException, InvalidArgumentsException {
        Obu vehicleRef = parseVehicleRef(jsonObject);
        KeyList keyList = new KeyList(jsonObject);

        attachVoidCallbacks(sdk.enableKeys(vehicleRef, keyList));
    }

    /**
     * Sends no immediate result. The context is handed to EventCallback, which keeps it open and
     * sends one result per VehicleState event.
     */
    private void subscribeToEvents(JSONObject jsonObject) throws JSONException, InvalidObuTypeException, InvalidArgumentsException {
        Obu vehicle = parseVehicleRef(jsonObject);
        Subscription subscription = new Subscription(jsonObject);
        sdk.subscribe(vehicle, subscription, new EventCallback(callbackContext));
    }

    /**
     * Answers success as soon as the manager call returns, with no promise involved.
     */
    private void unsubscribeFromEvents(JSONObject jsonObject) throws JSONException, InvalidObuTypeException, InvalidArgumentsException {
        Obu vehicle = parseVehicleRef(jsonObject);
        Subscription subscription = new Subscription(jsonObject);
        sdk.unsubscribe(vehicle, subscription);
        callbackContext.success();
    }

    /**
     * The manager is created only when null, so repeated init calls reuse it and call its init
     * again. The host Application must be a ShortloopApplication or the cast throws.
     * parseVendorInitOptions runs twice, so init and runOnAll get separate Obu lists built from
     * the same JSON. The call succeeds once every part resolves and fails with the first
     * rejection.
     */
    private void init(JSONObject jsonObject) throws JSONException, InvalidObuTypeException, InvalidArgumentsException {
        final CallbackContext callbackContext = this.callbackContext;
        if (sdk == null) {
            sdk = new ObuManager();
        }
        sdk.init(parseVendorInitOptions(jsonObject), (ShortloopApplication) cordova.getActivity().getApplication(), cordova.getActivity().getApplicationContext());
        InitData initData = new InitData(jsonObject);

        sdk.runOnAll(parseVendorInitOptions(jsonObject), initData).done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                handleInitDone((org.jdeferred.multiple.MultipleResults) result);
            }
            public void handleInitDone(org.jdeferred.multiple.MultipleResults result) {
                callbackContext.success();
            }
        }).fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                handleInitFail((org.jdeferred.multiple.OneReject) result);
            }
            public void handleInitFail(org.jdeferred.multiple.OneReject result) {
                // The rejection reason is normalized: a ShortloopException is sent as is, another
                // Throwable is wrapped in TechnicalException, and any other object is wrapped with
                // its toString text.
                Object reason = result.getReject();
                ShortloopException error;
                if (reason instanceof ShortloopException) {
                    error = (ShortloopException) reason;
                } else if (reason instanceof Throwable) {
                    Throwable e = (Throwable) reason;
                    error = new TechnicalException(e);
                } else {
                    error = new TechnicalException("Unknown error: " + reason.toString());
                }
                sendError(error, callbackContext);
            }
        });
    }

    private void connectToVehicle(JSONObject jsonObject) throws JSONException, ShortloopException {
        KeyConfig keyConfig = new KeyConfig(jsonObject);

        Promise<Void, ShortloopException, Void> promise = sdk.connect(parseVehicleRef(jsonObject), keyConfig);

        attachVoidCallbacks(promise);
    }

    private void disconnectFromVehicle(JSONObject jsonObject) throws JSONException, ShortloopException {
        attachVoidCallbacks(sdk.disconnect(parseVehicleRef(jsonObject)));
    }

    private void unlockInVehicle(JSONObject jsonObject) throws JSONException, ShortloopException {
        Obu vehicleRef = parseVehicleRef(jsonObject);
        VehicleRequest vehicleRequest = new VehicleRequest(jsonObject);

        attachVoidCallbacks(sdk.unlock(vehicleRef, vehicleRequest));
    }

    private void lockInVehicle(JSONObject jsonObject) throws JSONException, ShortloopException {
        Obu vehicleRef = parseVehicleRef(jsonObject);
        VehicleRequest vehicleRequest = new VehicleRequest(jsonObject);

        attachVoidCallbacks(sdk.lock(vehicleRef, vehicleRequest));
    }

    private void getVehicleStatus(JSONObject jsonObject) throws JSONException, ShortloopException {
        final CallbackContext callbackContext = this.callbackContext;
        Obu vehicleRef = parseVehicleRef(jsonObject);
        VehicleRequest vehicleRequest = new VehicleRequest(jsonObject);

        sdk.getVehicleStatus(vehicleRef, vehicleRequest).done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                handleVehicleStatus((VehicleStatus) result);
            }
            public void handleVehicleStatus(VehicleStatus result) {
                // toJson may throw TechnicalException, which is then sent as an error on the same
                // context instead of a success.
                try {
                    callbackContext.success(result.toJson());
                } catch (TechnicalException e) {
                    sendError(e, callbackContext);
                }
            }
        }).fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                handleFailure((ShortloopException) result);
            }
            public void handleFailure(ShortloopException result) {
                sendError(result, callbackContext);
            }
        });
    }

    private void getReservations(JSONObject jsonObject) throws JSONException, ShortloopException {
        final CallbackContext callbackContext = this.callbackContext;
        Obu vehicleRef = parseVehicleRef(jsonObject);

        // The list is serialized with Gson and sent as a JSON string rather than a JSON array, so
        // the JavaScript side receives text to parse.
        sdk.getReservations(vehicleRef).done(new DoneCallback() {
            @Override
            public void onDone(Object types) {
                handleReservations((List<ReservationInfo>) types);
            }
            public void handleReservations(List<ReservationInfo> types) {
                callbackContext.success(new Gson().toJson(types));
            }
        }).fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                handleFailure((ShortloopException) result);
            }
            public void handleFailure(ShortloopException result) {
                sendError(result, callbackContext);
            }
        });
    }

    private void preload(JSONObject jsonObject) throws JSONException, ShortloopException {
        final CallbackContext callbackContext = this.callbackContext;
        Obu vehicleRef = parseVehicleRef(jsonObject);

        // Same result shape as getReservations: the VehicleSummary list goes out as a Gson JSON
        // string.
        sdk.preload(vehicleRef).done(new DoneCallback() {
            @Override
            public void onDone(Object types) {
                handlePreloadParts((List<VehicleSummary>) types);
            }
            public void handlePreloadParts(List<VehicleSummary> types) {
                callbackContext.success(new Gson().toJson(types));
            }
        }).fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                handleFailure((ShortloopException) result);
            }
            public void handleFailure(ShortloopException result) {
                sendError(result, callbackContext);
            }
        });
    }

    private void sendError(ShortloopException error) {
        sendError(error, this.callbackContext);
    }

    /**
     * If toJson throws, the empty object created first is sent, so the error callback still fires.
     */
    private void sendError(ShortloopException error, CallbackContext context) {
        JSONObject errorResult = new JSONObject();
        try {
            errorResult = error.toJson();
        } catch (JSONException e) {
            Log.e("Shortloop", "Error mapping exception", e);
        }
        PluginResult result = new PluginResult(PluginResult.Status.ERROR, errorResult);
        context.sendPluginResult(result);
    }

    /**
     * Uses this.callbackContext, which is the current execute call's context, since execute is the
     * only caller. The payload carries code, reason, description (the stack trace as text) and
     * platform "android".
     */
    private void sendUnexpectedError(Exception error) {
        JSONObject errorResult = new JSONObject();
        try {
            JSONObject value = new JSONObject();
            value.put("code", ShortloopException.ErrorCode.GENERAL_TECHNICAL_ERROR.getValue());
            value.put("reason", error.getMessage());
            value.put("description", Arrays.toString(error.getStackTrace()));
            value.put("platform", "android");
            errorResult = value;
        } catch (JSONException e) {
            Log.e("Shortloop", "Error mapping exception", e);
        }
        PluginResult result = new PluginResult(PluginResult.Status.ERROR, errorResult);
        this.callbackContext.sendPluginResult(result);
    }

    /**
     * vendorInitOptions must be an array of objects, each turned into one Obu in order. An empty
     * array gives an empty list, and a missing key throws JSONException.
     */
    private List<Obu> parseVendorInitOptions(JSONObject jsonObject) throws JSONException, InvalidArgumentsException {
        JSONArray vendorInitOptions = jsonObject.getJSONArray("vendorInitOptions");
        List<Obu> result = new ArrayList<>();
        for (int i = 0; i < vendorInitOptions.length(); i++) {
            result.add(new Obu(vendorInitOptions.getJSONObject(i)));
        }
        return result;
    }

    /**
     * The whole command object is passed to Obu, so vehicle fields sit at the top level beside the
     * command's other fields.
     */
    private Obu parseVehicleRef(JSONObject instanceRef) throws JSONException, InvalidArgumentsException {
        return new Obu(instanceRef);
    }

    /**
     * Copies the context now, before the promise settles, so a later execute call cannot redirect
     * this result. done sends a success without data, and fail casts the rejection to
     * ShortloopException.
     */
    private void attachVoidCallbacks(Promise<Void, ShortloopException, Void> promise) {
        final CallbackContext callbackContext = this.callbackContext;
        promise.done(new DoneCallback() {
            @Override
            public void onDone(Object result) {
                handleVoidDone((Void) result);
            }
            public void handleVoidDone(Void result) {
                callbackContext.success();
            }
        }).fail(new FailCallback() {
            @Override
            public void onFail(Object result) {
                handleFailure((ShortloopException) result);
            }
            public void handleFailure(ShortloopException result) {
                sendError(result, callbackContext);
            }
        });
    }

    /**
     * One instance per subscribe call, bound to that call's context.
     */
    class EventCallback implements ObuAdapter.Callback<VehicleState> {

        CallbackContext callbackContext;

        EventCallback(CallbackContext callbackContext) {
            this.callbackContext = callbackContext;
        }

        @Override
        public void onResult(VehicleState value) {
            // Keep the callback so further events reach the same JavaScript listener.
            PluginResult result = new PluginResult(PluginResult.Status.OK, value.name());
            result.setKeepCallback(true);

            this.callbackContext.sendPluginResult(result);
        }

        /**
         * The error is sent without keepCallback, so it ends this subscription's callback on the
         * JavaScript side.
         */
        @Override
        public void onError(ShortloopException error) {
            sendError(error, this.callbackContext);
        }
    }

}
