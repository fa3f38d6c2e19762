/*
 * SynthesisDecoder built for a given key whose result and error callbacks only log a debug message
 * marking the event dropped. A decoded synthesis or a decoding error therefore goes nowhere else.
 */
package com.callebex.sdk.ble;

import android.util.Log;

import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class BleManager$2 extends SynthesisDecoder {
    private BleManager manager;

    BleManager$2(BleManager bleManager, Key key) {
        super(key);
        this.manager = bleManager;
    }

    @Override
    public final void onSynthesisReady(VehicleSynthesis vehicleSynthesis) {
        OtaLogger.log(Log.DEBUG, "BleManager", "VehicleData::onVehicleData dropped event");
    }

    @Override
    public final void onError(BleError bleError) {
        OtaLogger.log(Log.DEBUG, "BleManager", "VehicleData::onSynthesisError " + bleError + " dropped event");
    }
}
