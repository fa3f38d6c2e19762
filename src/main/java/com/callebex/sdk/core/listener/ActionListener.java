package com.callebex.sdk.core.listener;

import com.callebex.sdk.ble.listener.VehicleActionListener;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * A vehicle action as the service's handlers see it: started when the vehicle accepts it, then
 * its result, the synthesis read after it, or an error.
 */
public abstract class ActionListener implements VehicleActionListener {

    public abstract void onSynthesis(VehicleSynthesis synthesis);

    public abstract void onStart();

    public abstract void onError(BleError error);

    /** The result of the action; handlers that report only its start leave it out. */
    public void onResult(boolean success) {
    }

    @Override
    public final void onVehicleData(VehicleSynthesis synthesis) {
        onSynthesis(synthesis);
    }

    @Override
    public final void onAccepted() {
        onStart();
    }

    @Override
    public final void onConfirmation(boolean success) {
        onResult(success);
    }

    @Override
    public final void onSdkBleError(BleError error) {
        onError(error);
    }
}
