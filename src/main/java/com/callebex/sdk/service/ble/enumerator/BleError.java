/*
 * A flat list of failure names passed to onBleError. The KEY_ names, TOKENS_NOT_MATCHING,
 * NO_TIME_SET and OPERATION_IN_PROGRESS match OtaState constants of the same name.
 */
package com.callebex.sdk.service.ble.enumerator;

/** Errors of the Bluetooth link to the vehicle and of the actions sent over it. */
public enum BleError {
    UNKNOWN,
    NOT_CONNECTED,
    ALREADY_CONNECTED,
    CONNECTION_ERROR,
    TIME_OUT_CONNECTION,
    OUT_OF_RANGE,
    DEVICE_NOT_FOUND,
    SCAN_FAILED_ALREADY_STARTED,
    SCAN_FAILED_FEATURE_UNSUPPORTED,
    TOKENS_NOT_MATCHING,
    TIME_OUT_ACTION,
    TIME_OUT_VEHICLE_DATA,
    OPERATION_IN_PROGRESS,
    OPERATION_ABORTED,
    KEY_DEPRECATED,
    KEY_INVALIDATED,
    KEY_TOO_LATE,
    KEY_TOO_EARLY,
    NO_TIME_SET
}
