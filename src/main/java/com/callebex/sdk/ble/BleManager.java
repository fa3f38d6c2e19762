package com.callebex.sdk.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.callebex.sdk.ble.callback.TimeSetListener;
import com.callebex.sdk.ble.listener.ConnectionListener;
import com.callebex.sdk.ble.listener.DisconnectionListener;
import com.callebex.sdk.ble.listener.VehicleActionListener;
import com.callebex.sdk.ble.listener.VehicleDataListener;
import com.callebex.sdk.csm.VehicleAction;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VirtualKey;
import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * Bluetooth link to the vehicle, as the service calls it. The link itself (scan, GATT, token
 * frames, events) is not in the build yet: until it is, there is no connection and every request
 * is answered on the main thread with an error.
 */
public class BleManager {

    final Handler handler = new Handler(Looper.getMainLooper());
    private Key currentKey;

    public BleManager(Context context) {
    }

    public void setCurrentKey(Key key) {
        currentKey = key;
    }

    public boolean isConnected() {
        return false;
    }

    public void connect(final ConnectionListener listener) {
        handler.post(() -> listener.onConnectionError(0, BleError.CONNECTION_ERROR));
    }

    public void disconnect(final DisconnectionListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onSdkBleError(BleError.NOT_CONNECTED));
        }
    }

    public void doVehicleAction(Key key, VehicleAction action, VirtualKey virtualKey, boolean withVehicleData,
                                final VehicleActionListener listener, boolean pending) {
        handler.post(() -> listener.onSdkBleError(BleError.NOT_CONNECTED));
    }

    public void getVehicleData(Key key, final VehicleDataListener listener) {
        handler.post(() -> listener.onSdkBleError(BleError.NOT_CONNECTED));
    }

    public void setTime(String time, final TimeSetListener listener) {
        handler.post(() -> listener.onError(BleError.NOT_CONNECTED));
    }
}
