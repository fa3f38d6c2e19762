/*
 * Marks each given log row with one sync state and saves it, one save per row; an empty list
 * writes nothing.
 */
package com.callebex.sdk.database.dao;

import com.callebex.sdk.database.LogAction;
import com.callebex.sdk.service.object.SyncState;

import java.util.List;

public final class LogActionDao {

    private LogActionDao() {
    }

    public static void updateSyncState(List<LogAction> actions, SyncState syncState) {
        for (LogAction action : actions) {
            action.setSyncState(syncState);
            action.save();
        }
    }
}
