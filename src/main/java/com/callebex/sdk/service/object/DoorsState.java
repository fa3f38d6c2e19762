/*
 * Three doors states; renaming a constant changes the name matched against the server.
 */
package com.callebex.sdk.service.object;

/** Doors state of a vehicle; the key server sends it by name. */
public enum DoorsState {
    LOCKED,
    ALL_UNLOCKED,
    UNKNOWN
}
