/*
 * onDisconnected comes from linkChanged when the link drops. onSdkBleError with NOT_CONNECTED
 * comes from onDisconnectFailed.
 */
package com.callebex.sdk.ble.listener;

import com.callebex.sdk.service.ble.enumerator.BleError;

public interface DisconnectionListener {
    void onDisconnected();

    void onSdkBleError(BleError error);
}
