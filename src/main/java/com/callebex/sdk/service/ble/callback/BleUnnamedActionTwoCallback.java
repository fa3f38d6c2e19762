/*
 * Result callback for onUnnamedActionTwo: success, or the inherited Bluetooth error.
 */
package com.callebex.sdk.service.ble.callback;

public abstract class BleUnnamedActionTwoCallback extends BleCallback {
    public abstract void onUnnamedActionTwo();
}
