/*
 * Checked exception that carries a BleError beside its message. BleManager's catch blocks pass
 * getError on to listeners.
 */
package com.callebex.sdk.ble.exception;

import com.callebex.sdk.service.ble.enumerator.BleError;

public class BleException extends Exception {

    private final BleError error;

    public BleException(BleError error, String message) {
        super(message);
        this.error = error;
    }

    public BleError getError() {
        return error;
    }
}
