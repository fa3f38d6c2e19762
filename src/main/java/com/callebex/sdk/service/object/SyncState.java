/*
 * Three constants, NEW through SYNCHRONIZED, with no data attached.
 */
package com.callebex.sdk.service.object;

/** Upload state of a stored synthesis or action log. */
public enum SyncState {
    NEW,
    SYNC_IN_PROGRESS,
    SYNCHRONIZED
}
