/*
 * Adapts the four VehicleActionListener calls to three abstract ones: data goes to
 * onVehicleSynthesis, acceptance to onSuccess and errors to onBleError.
 */
package com.callebex.sdk.internal.ble;

import com.callebex.sdk.ble.listener.VehicleActionListener;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.enumerator.BleError;

/** A vehicle action that only reports success (the vehicle accepted it), its synthesis or an error. */
public abstract class BleActionCallback implements VehicleActionListener {

    public abstract void onVehicleSynthesis(VehicleSynthesis synthesis);

    public abstract void onSuccess();

    public abstract void onBleError(BleError error);

    @Override
    public final void onVehicleData(VehicleSynthesis synthesis) {
        onVehicleSynthesis(synthesis);
    }

    @Override
    public final void onAccepted() {
        onSuccess();
    }

    /**
     * Confirmation is dropped, and the method is final, so subclasses never see whether a
     * confirmation succeeded.
     */
    @Override
    public final void onConfirmation(boolean success) {
    }

    @Override
    public final void onSdkBleError(BleError error) {
        onBleError(error);
    }
}
