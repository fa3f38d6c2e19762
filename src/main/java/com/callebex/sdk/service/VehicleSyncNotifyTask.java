package com.callebex.sdk.service;

/**
 * Task which post back the vehicles informations
 */
final class VehicleSyncNotifyTask implements Runnable {

	private SyncVehicleDataTask owner;
	
	VehicleSyncNotifyTask(SyncVehicleDataTask syncVehicleDataTask) {
		this.owner = syncVehicleDataTask;
	}
	
	/* 
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// The callback must be non-null. SyncVehicleDataTask posts this only when a callback
		// exists.
		owner.callback.onVehicleDataSync();
	}
	
}
