package com.callebex.sdk.ble.operation.request;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.callebex.sdk.ble.operation.WriteCallback;
import com.callebex.sdk.ble.operation.WriteQueue;
import com.callebex.sdk.core.tool.OtaLogger;

import java.util.UUID;

/** Writes bytes to a characteristic of the service; the callback hears of the completed write. */
public class CharacteristicWrite implements WriteQueue.Request {

    private final BluetoothGatt gatt;
    private final UUID service;
    private final UUID characteristic;
    private final byte[] value;
    private final WriteCallback callback;

    public CharacteristicWrite(BluetoothGatt gatt, UUID service, UUID characteristic, byte[] value, WriteCallback callback) {
        this.gatt = gatt;
        this.service = service;
        this.characteristic = characteristic;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public boolean start() {
        BluetoothGattService gattService = gatt == null ? null : gatt.getService(service);
        BluetoothGattCharacteristic target = gattService == null ? null : gattService.getCharacteristic(characteristic);
        if (target == null) {
            return false;
        }
        target.setValue(value);
        return gatt.writeCharacteristic(target);
    }

    @Override
    public void done(boolean success) {
        if (!success) {
            OtaLogger.log(Log.ERROR, "BleManager", "write to " + characteristic + " failed");
        } else if (callback != null) {
            callback.onWritten();
        }
    }
}
