/*
 * Result callback for onUnnamedActionSix: success, or the inherited Bluetooth error.
 */
package com.callebex.sdk.service.ble.callback;

public abstract class BleUnnamedActionSixCallback extends BleCallback {
    public abstract void onUnnamedActionSix();
}
