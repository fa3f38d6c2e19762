/*
 * Result callback for onUnnamedActionFive: success, or the inherited Bluetooth error.
 */
package com.callebex.sdk.service.ble.callback;

public abstract class BleUnnamedActionFiveCallback extends BleCallback {
    public abstract void onUnnamedActionFive();
}
