/*
 * Ties one synthesis reading to its listener. BleManager creates it in startSynthesisReading and
 * routes notified parts to it. Either outcome first calls endReading, which puts the manager's
 * default decoder back, and then tells the listener.
 */
package com.callebex.sdk.ble;

import com.callebex.sdk.ble.listener.VehicleDataListener;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * One reading of the vehicle synthesis for the manager: it decodes the parts the vehicle notifies
 * and hands the synthesis, or the error, to the listener, after which the manager reads no more.
 */
final class SynthesisOwner extends SynthesisDecoder {

    final BleManager manager;
    private final VehicleDataListener listener;

    SynthesisOwner(BleManager manager, Key key, boolean useGps, VehicleDataListener listener) {
        super(key, useGps, null);
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSynthesisReady(VehicleSynthesis synthesis) {
        // Done first, so parts arriving after the result no longer reach this reading.
        manager.endReading(this);
        listener.onVehicleData(synthesis);
    }

    @Override
    public void onError(BleError bleError) {
        manager.endReading(this);
        listener.onSdkBleError(bleError);
    }
}
