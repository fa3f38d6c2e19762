/*
 * Refusals that doVehicleAction finds before it posts reach onSdkBleError through reportError,
 * always posted to the main thread.
 */
package com.callebex.sdk.ble.listener;

import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * Outcome of a vehicle action: onAccepted when the vehicle accepts it, onConfirmation with the
 * result when it is done, onVehicleData with the synthesis read after it.
 */
public interface VehicleActionListener {
    void onVehicleData(VehicleSynthesis synthesis);

    void onAccepted();

    void onConfirmation(boolean success);

    void onSdkBleError(BleError error);
}
