/*
 * Abstract base whose single error method every per-action Bluetooth callback below inherits.
 */
package com.callebex.sdk.service.ble.callback;

import com.callebex.sdk.service.ble.enumerator.BleError;

/** Failure half shared by the Bluetooth callbacks; called on the main thread. */
public abstract class BleCallback {
    public abstract void onBleError(BleError error);
}
