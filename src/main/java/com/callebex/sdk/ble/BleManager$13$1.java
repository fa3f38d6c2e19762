/*
 * Receives the outcome of one vehicle action for the BleManager$13 that created it and forwards
 * each step to that run's VehicleActionListener. The confirmation, vehicle-data and result
 * handlers first store the other-events flag on the manager, then post the listener call to
 * manager.handler, so listener code runs on that handler's thread rather than the caller's. For
 * the confirmation case the object posts itself. Events seen during the action go to the manager's
 * general event listener. Errors go through manager.reportError.
 */
package com.callebex.sdk.ble;

import android.util.Log;

import com.callebex.sdk.ble.exception.BleException;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.csm.EventValue;
import com.callebex.sdk.csm.VehicleAction;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class BleManager$13$1 extends BleActionCallback implements Runnable {
    final BleManager$13 owner;

    /**
     * The flag and action go to BleActionCallback; owner supplies the manager, listener and action
     * that every handler uses.
     */
    BleManager$13$1(BleManager$13 bleManager$13, boolean z, VehicleAction vehicleAction) {
        super(z, vehicleAction);
        this.owner = bleManager$13;
    }

    @Override
    public final void handleConfirmation(boolean z) {
        OtaLogger.log(Log.DEBUG, "BleManager", "onActionReceived::has other events? " + z);
        this.owner.manager.setHasOtherEvents(z);
        // Posting this runs run(), which reports onAccepted to the action listener.
        this.owner.manager.handler.post(this);
    }

    @Override
    public final void handleVehicle(final VehicleSynthesis vehicleSynthesis, boolean z) {
        OtaLogger.log(Log.DEBUG, "BleManager", "onVehicleCsmDataReceived::has other events? " + z);
        this.owner.manager.setHasOtherEvents(z);
        this.owner.manager.handler.post(new Runnable() {
            @Override
            public final void run() {
                BleManager$13$1.this.owner.callback.onVehicleData(vehicleSynthesis);
            }
        });
    }

    @Override
    public final void handleResult(final boolean z, boolean z2) {
        OtaLogger.log(Log.DEBUG, "BleManager", "onActionPerformed::has other events? " + z2);
        this.owner.manager.setHasOtherEvents(z2);
        this.owner.manager.handler.post(new Runnable() {
            @Override
            public final void run() {
                BleManager$13$1.this.owner.callback.onConfirmation(z);
            }
        });
    }

    @Override
    public final void handleEvent(final EventValue eventValue) {
        // Unlike the other handlers, this one leaves the manager's other-events flag unchanged.
        OtaLogger.log(Log.DEBUG, "BleManager", "onOtherOperation: " + eventValue.toString());
        this.owner.manager.handler.post(new Runnable() {
            @Override
            public final void run() {
                BleManager$13$1.this.owner.manager.eventCallback.onEvent(eventValue);
            }
        });
    }

    @Override
    public final void handleError(BleError bleError, boolean z) {
        // The flag is stored before reporting, and the message names both the action and this
        // flag. For an action X with z true it reads "An error occurred when trying to perform the
        // operation X, Other events are expected".
        this.owner.manager.setHasOtherEvents(z);
        BleManager bleManager = this.owner.manager;
        StringBuilder sb = new StringBuilder("An error occurred when trying to perform the operation ");
        sb.append(this.owner.action);
        sb.append(", ");
        sb.append(z ? "Other events are expected" : "No more events are expected");
        bleManager.reportError("doVehicleAction", this.owner.callback, new BleException(bleError, sb.toString()));
    }

    @Override
    public final void run() {
        this.owner.callback.onAccepted();
    }
}
