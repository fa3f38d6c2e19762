/*
 * Result callback for onUnnamedActionFour: success, or the inherited Bluetooth error.
 */
package com.callebex.sdk.service.ble.callback;

public abstract class BleUnnamedActionFourCallback extends BleCallback {
    public abstract void onUnnamedActionFour();
}
