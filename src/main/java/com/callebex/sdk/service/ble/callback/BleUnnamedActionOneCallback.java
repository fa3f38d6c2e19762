/*
 * Result callback for onUnnamedActionOne: success, or the inherited Bluetooth error.
 */
package com.callebex.sdk.service.ble.callback;

public abstract class BleUnnamedActionOneCallback extends BleCallback {
    public abstract void onUnnamedActionOne();
}
