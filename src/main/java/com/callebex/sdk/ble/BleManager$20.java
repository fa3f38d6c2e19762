/*
 * Action callback that delivers nothing to a listener: every handler writes a debug log entry
 * marking the event dropped. The confirmation, vehicle-data, result and error handlers still copy
 * their other-events flag into the manager, so that flag follows the device's replies even with no
 * listener attached. handleEvent logs only and leaves the flag alone.
 */
package com.callebex.sdk.ble;

import android.util.Log;

import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.csm.EventValue;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class BleManager$20 extends BleActionCallback {
    private BleManager manager;

    BleManager$20(BleManager bleManager) {
        this.manager = bleManager;
    }

    @Override
    public final void handleConfirmation(boolean z) {
        OtaLogger.log(Log.DEBUG, "BleManager", "Action::onActionReceived " + (z ? "has other event" : "") + " dropped event");
        this.manager.setHasOtherEvents(z);
    }

    @Override
    public final void handleVehicle(VehicleSynthesis vehicleSynthesis, boolean z) {
        OtaLogger.log(Log.DEBUG, "BleManager", "Action::onActionPerformed " + (z ? "has other event" : "") + " dropped event");
        this.manager.setHasOtherEvents(z);
    }

    @Override
    public final void handleResult(boolean z, boolean z2) {
        // When both flags are true this logs "Action::onActionPerformed true and has other event
        // dropped event".
        OtaLogger.log(Log.DEBUG, "BleManager", "Action::onActionPerformed " + z + (z2 ? " and has other event" : "") + " dropped event");
        this.manager.setHasOtherEvents(z2);
    }

    @Override
    public final void handleEvent(EventValue eventValue) {
        OtaLogger.log(Log.DEBUG, "BleManager", "Action::onOtherOperation dropped event");
    }

    @Override
    public final void handleError(BleError bleError, boolean z) {
        OtaLogger.log(Log.DEBUG, "BleManager", "Action::onActionError " + bleError + (z ? " and has other event" : "") + " dropped event");
        this.manager.setHasOtherEvents(z);
    }
}
