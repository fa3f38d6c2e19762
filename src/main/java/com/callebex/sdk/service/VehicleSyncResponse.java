/*
 * Handles the server's answer to one per-key synthesis request sent by SyncVehicleDataTask.
 * Success marks the syntheses SYNCHRONIZED, and failure sets them back to NEW so that a later sync
 * picks them up again. In both cases the callback is reached only when the shared iterator has no
 * entry left.
 */
package com.callebex.sdk.service;

import android.util.Log;

import com.callebex.sdk.api.ApiCallback;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.database.dao.VehicleSynthesisDao;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.object.SyncState;

import java.util.Iterator;
import java.util.List;

/**
 * Listener which is invoked when the vehicle data are synchronized with the server
 */
final class VehicleSyncResponse implements ApiCallback{

	private SyncVehicleDataTask owner;
	/**
	 * Holds the list passed in by SyncVehicleDataTask: every NEW synthesis found in that run, not
	 * only this request's group. Each state update here therefore applies to all of them.
	 */
	private List syntheses;
	private Iterator iterator;
	
	VehicleSyncResponse(SyncVehicleDataTask syncVehicleDataTask, List list, Iterator iterator) {
		this.owner = syncVehicleDataTask;
		this.syntheses = list;
		this.iterator = iterator;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.api.ApiCallback#onSuccess(java.lang.Object)
	 */
	@Override
	public final void onSuccess(Object object) {
		OtaLogger.log(Log.INFO, "CalleBexService", "Vehicle Data correctly synchronized");
		owner.service.synthesisStore();
		VehicleSynthesisDao.updateSyncState(syntheses, SyncState.SYNCHRONIZED);
		if (owner.callback != null && !iterator.hasNext()) {
			owner.callback.onVehicleDataSync();
		}
		
	}

	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.api.ApiCallback#onFailure(com.callebex.sdk.service.api.enumerator.HttpStatus, com.callebex.sdk.service.api.enumerator.ApiCode)
	 */
	@Override
	public final void onFailure(HttpStatus httpStatus, ApiCode apiCode) {
		OtaLogger.log(Log.ERROR, "CalleBexService", "Vehicle not correctly synchronized");
		
		owner.service.synthesisStore();
		VehicleSynthesisDao.updateSyncState(syntheses, SyncState.NEW);
		if (owner.callback != null && !iterator.hasNext()) {
			// The error is reported only when no entry remains; a failure answered while groups
			// are still pending is only logged.
			owner.service.apiError(owner.callback, httpStatus, apiCode);
		}
		
	}
	
}
