/*
 * Receives the vehicle data read over Bluetooth, or the inherited Bluetooth error.
 */
package com.callebex.sdk.service.ble.callback;

import com.callebex.sdk.service.object.response.OtaLastVehicleData;

public abstract class BleVehicleDataCallback extends BleCallback {
    public abstract void onVehicleDataUpdated(OtaLastVehicleData data);
}
