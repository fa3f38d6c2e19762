/*
 * Reports a signal reading as RSSI plus transmit power, or a BleError instead.
 */
package com.callebex.sdk.ble.listener;

import com.callebex.sdk.service.ble.enumerator.BleError;

public interface RssiListener {
    void onRssiRead(int rssi, int txPower);

    void onSdkBleError(BleError error);
}
