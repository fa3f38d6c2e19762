/*
 * Finds the key flagged Active in the store; if several are flagged, executeSingle returns only
 * the first.
 */
package com.callebex.sdk.database.helper;

import com.activeandroid.query.Select;
import com.callebex.sdk.database.Key;

public final class KeyHelper {

    private KeyHelper() {
    }

    /** The stored key marked active, or null. */
    public static Key getActiveKey() {
        return new Select().from(Key.class).where("Active = ?", true).executeSingle();
    }
}
