package com.callebex.sdk.ble.operation.request;

import android.bluetooth.BluetoothGatt;

import com.callebex.sdk.ble.operation.WriteQueue;

/** Ends the link after the operations queued before it; the link's end clears the queue. */
public class DisconnectRequest implements WriteQueue.Request {

    private final BluetoothGatt gatt;

    public DisconnectRequest(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    @Override
    public boolean start() {
        if (gatt == null) {
            return false;
        }
        gatt.disconnect();
        return true;
    }

    @Override
    public void done(boolean success) {
    }
}
