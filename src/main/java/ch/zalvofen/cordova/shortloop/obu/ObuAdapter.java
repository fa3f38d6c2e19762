package ch.zalvofen.cordova.shortloop.obu;

import ch.zalvofen.cordova.shortloop.obu.exception.InvalidArgumentsException;
import ch.zalvofen.cordova.shortloop.obu.exception.ShortloopException;
import ch.zalvofen.cordova.shortloop.api.request.InitData;
import ch.zalvofen.cordova.shortloop.api.request.KeyConfig;
import ch.zalvofen.cordova.shortloop.api.request.KeyList;
import ch.zalvofen.cordova.shortloop.api.request.Subscription;
import ch.zalvofen.cordova.shortloop.api.request.VehicleRequest;
import ch.zalvofen.cordova.shortloop.api.model.ReservationInfo;
import ch.zalvofen.cordova.shortloop.api.model.VehicleStatus;
import ch.zalvofen.cordova.shortloop.api.model.VehicleSummary;

import java.util.List;

import org.jdeferred.Promise;

/**
 * Defines a set of common functions for a particular vendor/SDK
 */
public interface ObuAdapter {

    /**
     * Disconnects from the vehicle
     */
    Promise<Void, ShortloopException, Void> disconnect();

    /**
     * Configure the SDK
     *
     * @param config
     */
    Promise<Void, ShortloopException, Void> connect(KeyConfig config);

    /**
     * Notify a key event
     *
     * @param event
     */
    Promise<Void, ShortloopException, Void> enableKeys(KeyList event);

    /**
     * Sends the init data. Unlike the other calls, it may reject input synchronously with
     * InvalidArgumentsException before any promise exists. ObuManager.runOnAll calls it once per
     * unit, so units of one vendor reach the same adapter repeatedly.
     */
    Promise<Void, ShortloopException, Void> init(InitData commandSet)
            throws InvalidArgumentsException;

    /**
     * Unlocks a part of the car
     *
     * @param command a command, any combination of action, feature, and part/area
     */
    Promise<Void, ShortloopException, Void> unlock(VehicleRequest command);

    /**
     * Locks a part of the car
     *
     * @param command a command, any combination of action, feature, and part/area
     */
    Promise<Void, ShortloopException, Void> lock(VehicleRequest command);

    /**
     * Retrieves feature reservations from the OBU
     */
    Promise<List<ReservationInfo>, ShortloopException, Void> getReservations();

    /**
     * Retrieves a summary of the vehicle parts
     */
    Promise<List<VehicleSummary>, ShortloopException, Void> preload();

    /**
     * Gets the current state of a vehicle part
     */
    Promise<VehicleStatus, ShortloopException, Void> getVehicleStatus(VehicleRequest request);

    /**
     * Subscribes to events from the SDK
     */
    void subscribe(
            Subscription sub,
            Callback<VehicleState> callback
    );

    /**
     * Unsubscribes from events from the SDK
     */
    void unsubscribe(Subscription sub);


    /**
     * ObuManager puts this value into failed promises' exceptions as sdkVersion, so it ends up in
     * the JSON sent to JavaScript.
     */
    String getName();

    /**
     * Generic callback listener
     */
    interface Callback<R> {
        /**
         * Called when successful
         */
        void onResult(R result);

        /**
         * Called when an error occurs
         */
        void onError(ShortloopException error);
    }
}
