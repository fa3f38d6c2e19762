/*
 * Lock result: onLockPerformed is required, while onLockingDoors is an optional no-op hook.
 */
package com.callebex.sdk.service.ble.callback;

public abstract class BleLockDoorsCallback extends BleCallback {
    public abstract void onLockPerformed(boolean locked);

    /** The vehicle accepted the lock; the result follows in onLockPerformed. */
    public void onLockingDoors() {
    }
}
