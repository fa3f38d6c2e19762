package com.callebex.sdk.service.object.response;

/** State of an operation reported by the vehicle. */
public enum OtaState {
    OK,
    COMPLETED,
    REVOKED
}
