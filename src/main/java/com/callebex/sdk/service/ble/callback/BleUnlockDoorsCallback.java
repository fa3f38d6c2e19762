/*
 * Unlock result: onUnlockPerformed must be implemented, while onUnlockingDoors defaults to doing
 * nothing.
 */
package com.callebex.sdk.service.ble.callback;

public abstract class BleUnlockDoorsCallback extends BleCallback {
    public abstract void onUnlockPerformed(boolean unlocked);

    /** The vehicle accepted the unlock; the result follows in onUnlockPerformed. */
    public void onUnlockingDoors() {
    }
}
