/*
 * connect reports here: onConnected with the RSSI of the scan result, or onConnectionError with
 * that RSSI and the cause.
 */
package com.callebex.sdk.ble.listener;

import com.callebex.sdk.service.ble.enumerator.BleError;

public interface ConnectionListener {
    void onConnected(int rssi);

    void onConnectionError(int rssi, BleError error);
}
