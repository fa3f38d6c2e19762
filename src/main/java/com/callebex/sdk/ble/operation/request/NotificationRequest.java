package com.callebex.sdk.ble.operation.request;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.callebex.sdk.ble.gatt.BleUuids;
import com.callebex.sdk.ble.operation.WriteCallback;
import com.callebex.sdk.ble.operation.WriteQueue;

import java.util.UUID;

/** Turns on the notifications of a characteristic of the vehicle service. */
public class NotificationRequest implements WriteQueue.Request {

    private final BluetoothGatt gatt;
    private final UUID characteristic;
    private final WriteCallback callback;

    public NotificationRequest(BluetoothGatt gatt, UUID characteristic, WriteCallback callback) {
        this.gatt = gatt;
        this.characteristic = characteristic;
        this.callback = callback;
    }

    @Override
    public boolean start() {
        BluetoothGattService service = gatt.getService(BleUuids.SERVICE);
        BluetoothGattCharacteristic target = service == null ? null : service.getCharacteristic(characteristic);
        BluetoothGattDescriptor descriptor = target == null ? null : target.getDescriptor(BleUuids.CCCD);
        if (descriptor == null || !gatt.setCharacteristicNotification(target, true)) {
            return false;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(descriptor);
    }

    @Override
    public void done(boolean success) {
        if (success && callback != null) {
            callback.onWritten();
        }
    }
}
