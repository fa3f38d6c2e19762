/*
 * Disconnection result: a success method, or the inherited Bluetooth error.
 */
package com.callebex.sdk.service.ble.callback;

public abstract class BleDisconnectionCallback extends BleCallback {
    public abstract void onDisconnected();
}
