/*
 * Declares a controller contract that reports whether it is active and accepts configuration, plus
 * a nested listener for device discovery, connection, disconnection and state-change events.
 */
package com.callebex.sdk.ble;

import android.bluetooth.BluetoothDevice;

public interface SdkController
{
    /**
     * Listener for device events.
     */
    interface DeviceEventListener
    {
        void onDeviceFound(BluetoothDevice device, int status, int newState, float rssiStatus);

        void onConnected();

        void onDisconnected();

        void onStateChanged(int status);
    }

    boolean isActive();

    boolean configure(String applicationId, boolean enableAdvancedFeatures);
}
