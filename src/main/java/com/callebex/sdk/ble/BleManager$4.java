/*
 * Disconnection listener whose two callbacks, disconnection and SDK error, only log a debug
 * message saying the event was dropped. The error message includes the BleError.
 */
package com.callebex.sdk.ble;

import android.util.Log;

import com.callebex.sdk.ble.listener.DisconnectionListener;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class BleManager$4 implements DisconnectionListener {
    private BleManager manager;

    BleManager$4(BleManager bleManager) {
        this.manager = bleManager;
    }

    @Override
    public final void onDisconnected() {
        OtaLogger.log(Log.DEBUG, "BleManager", "DisconnectionCallback::onDisconnected dropped event");
    }

    @Override
    public final void onSdkBleError(BleError bleError) {
        OtaLogger.log(Log.DEBUG, "BleManager", "DisconnectionCallback::onSdkBleError " + bleError + " dropped event");
    }
}
