/*
 * Sets the same sync state on every given synthesis and saves each row on its own; an empty list
 * changes nothing in the store.
 */
package com.callebex.sdk.database.dao;

import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.object.SyncState;

import java.util.List;

public final class VehicleSynthesisDao {

    private VehicleSynthesisDao() {
    }

    public static void updateSyncState(List<VehicleSynthesis> syntheses, SyncState syncState) {
        for (VehicleSynthesis synthesis : syntheses) {
            synthesis.setSyncState(syncState);
            synthesis.save();
        }
    }
}
