/*
 * Paired with an OtaOperation in BleListener.onActionPerformed; seven of its names recur in
 * BleError.
 */
package com.callebex.sdk.service.object.response;

/**
 * State of an operation reported by the vehicle. The states after REVOKED are its refusals, named
 * as the Bluetooth errors they are reported with.
 */
public enum OtaState {
    OK,
    COMPLETED,
    REVOKED,
    TOKENS_NOT_MATCHING,
    KEY_DEPRECATED,
    KEY_INVALIDATED,
    KEY_TOO_EARLY,
    KEY_TOO_LATE,
    NO_TIME_SET,
    OPERATION_IN_PROGRESS,
    ERROR
}
