/*
 * Connection result: a success method, or the inherited Bluetooth error.
 */
package com.callebex.sdk.service.ble.callback;

public abstract class BleConnectionCallback extends BleCallback {
    public abstract void onConnected();
}
