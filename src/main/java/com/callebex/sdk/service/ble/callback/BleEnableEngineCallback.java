/*
 * Result of enabling the engine: success, or the inherited error.
 */
package com.callebex.sdk.service.ble.callback;

public abstract class BleEnableEngineCallback extends BleCallback {
    public abstract void onEnableEngine();
}
