package com.callebex.sdk.csm;

/** Action sent to the vehicle in the token frames; the frame codes come with the BLE part. */
public enum VehicleAction {
    LOCK_DOORS,
    UNLOCK_DOORS,
    UNLOCK_DOORS_NO_AUTH_START,
    ENABLE_ENGINE,
    DISABLE_ENGINE,
    UNNAMED_ACTION_ONE,
    UNNAMED_ACTION_TWO,
    UNNAMED_ACTION_THREE,
    UNNAMED_ACTION_FOUR,
    UNNAMED_ACTION_FIVE,
    UNNAMED_ACTION_SIX
}
