/*
 * RSSI listener that discards readings and errors, logging each at debug level as dropped. The
 * read callback prints both integers, the second labelled tx.
 */
package com.callebex.sdk.ble;

import android.util.Log;

import com.callebex.sdk.ble.listener.RssiListener;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class BleManager$5 implements RssiListener {
    private BleManager manager;

    BleManager$5(BleManager bleManager) {
        this.manager = bleManager;
    }

    @Override
    public final void onRssiRead(int i, int i2) {
        OtaLogger.log(Log.DEBUG, "BleManager", "Rssi::onRssiRead dropped event: " + i + ", tx: " + i2);
    }

    @Override
    public final void onSdkBleError(BleError bleError) {
        OtaLogger.log(Log.DEBUG, "BleManager", "Rssi::onSdkBleError " + bleError + " dropped event");
    }
}
