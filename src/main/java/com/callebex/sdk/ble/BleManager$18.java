/*
 * Event listener that consumes events without acting on them: each callback only writes a debug
 * log entry marked as dropped. The entry holds the event text, or the new and previous Bluetooth
 * states.
 */
package com.callebex.sdk.ble;

import android.util.Log;

import com.callebex.sdk.ble.listener.EventListener;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.csm.EventValue;
import com.callebex.sdk.service.ble.enumerator.BluetoothState;

final class BleManager$18 implements EventListener {
    private BleManager manager;

    BleManager$18(BleManager bleManager) {
        this.manager = bleManager;
    }

    @Override
    public final void onEvent(EventValue eventValue) {
        // A null event is ignored without any log entry.
        if (eventValue != null) {
            OtaLogger.log(Log.DEBUG, "BleManager", "Listener::onActionPerformed dropped event [" + eventValue.toString() + "]");
        }
    }

    @Override
    public final void onBluetoothStateChanged(BluetoothState bluetoothState, BluetoothState bluetoothState2) {
        OtaLogger.log(Log.DEBUG, "BleManager", "Listener::onBluetoothStateChanged dropped event Now: " + bluetoothState + ", previous: " + bluetoothState2);
    }
}
