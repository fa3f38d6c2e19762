/*
 * Result callback for onUnnamedActionThree: success, or the inherited Bluetooth error.
 */
package com.callebex.sdk.service.ble.callback;

public abstract class BleUnnamedActionThreeCallback extends BleCallback {
    public abstract void onUnnamedActionThree();
}
