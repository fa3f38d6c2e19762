/*
 * getVehicleData reports refusals to onSdkBleError. Each outcome of a SynthesisOwner calls one of
 * the two methods.
 */
package com.callebex.sdk.ble.listener;

import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.enumerator.BleError;

public interface VehicleDataListener {
    void onVehicleData(VehicleSynthesis synthesis);

    void onSdkBleError(BleError error);
}
