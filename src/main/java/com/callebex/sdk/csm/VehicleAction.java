package com.callebex.sdk.csm;

/** Action sent to the vehicle; getValue() is its code, the first byte of both token frames. */
public enum VehicleAction {
    LOCK_DOORS(0x01),
    UNLOCK_DOORS(0x02),
    UNLOCK_DOORS_NO_AUTH_START(0x03),
    ENABLE_ENGINE(0x04),
    DISABLE_ENGINE(0x05),
    UNNAMED_ACTION_ONE(0x06),
    UNNAMED_ACTION_TWO(0x07),
    UNNAMED_ACTION_THREE(0x08),
    UNNAMED_ACTION_FOUR(0x09),
    UNNAMED_ACTION_FIVE(0x0A),
    UNNAMED_ACTION_SIX(0x0B);

    private final int value;

    VehicleAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
