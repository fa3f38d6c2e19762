/*
 * Takes no arguments, so it cannot tell whether the write succeeded.
 */
package com.callebex.sdk.ble.operation;

/** A GATT write of a WriteQueue completed. */
public interface WriteCallback {
    void onWritten();
}
