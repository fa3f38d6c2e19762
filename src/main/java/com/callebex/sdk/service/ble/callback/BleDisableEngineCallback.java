/*
 * Result of disabling the engine: success, or the inherited error.
 */
package com.callebex.sdk.service.ble.callback;

public abstract class BleDisableEngineCallback extends BleCallback {
    public abstract void onDisableEngine();
}
