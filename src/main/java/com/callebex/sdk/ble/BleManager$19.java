/*
 * Connection listener that only logs each callback as a dropped event. A connection is logged at
 * debug level; a connection error is logged at error level, together with the BleError and the
 * RSSI value passed in.
 */
package com.callebex.sdk.ble;

import android.util.Log;

import com.callebex.sdk.ble.listener.ConnectionListener;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class BleManager$19 implements ConnectionListener {
    private BleManager manager;

    BleManager$19(BleManager bleManager) {
        this.manager = bleManager;
    }

    @Override
    public final void onConnected(int i) {
        OtaLogger.log(Log.DEBUG, "BleManager", "ConnectionCallback::onConnected dropped event");
    }

    @Override
    public final void onConnectionError(int i, BleError bleError) {
        OtaLogger.log(Log.ERROR, "BleManager", "ConnectionCallback::onConnectionError dropped event: " + bleError + ", rssi:" + i);
    }
}
