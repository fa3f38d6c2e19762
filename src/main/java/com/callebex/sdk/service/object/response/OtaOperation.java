/*
 * Thirteen operation names, UNKNOWN first, that BleListener pairs with an OtaState in
 * onActionPerformed.
 */
package com.callebex.sdk.service.object.response;

/** Operation reported by the vehicle in an event or a synthesis. */
public enum OtaOperation {
    UNKNOWN,
    LOCK_DOORS,
    UNLOCK_DOORS,
    ENABLE_ENGINE,
    DISABLE_ENGINE,
    ENGINE_START,
    ENGINE_STOP,
    UNNAMED_ACTION_ONE,
    UNNAMED_ACTION_TWO,
    UNNAMED_ACTION_THREE,
    UNNAMED_ACTION_FOUR,
    UNNAMED_ACTION_FIVE,
    UNNAMED_ACTION_SIX
}
