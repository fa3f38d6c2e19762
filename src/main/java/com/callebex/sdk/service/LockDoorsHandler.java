/*
 * Receives the events of one lock doors BLE command and forwards them to the caller's
 * BleLockDoorsCallback. Syntheses are saved through the service under the action name "lockDoors",
 * and start and result are reported directly when a callback is set. Errors go to the service's
 * receivingError along with a LockDoorsRetryTask that can repeat the command.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.core.listener.ActionListener;
import com.callebex.sdk.service.ble.callback.BleLockDoorsCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * Listener for the lock doors BLE command.
 */
final class LockDoorsHandler extends ActionListener {

	final CalleBexService service;
	final BleLockDoorsCallback callback;
	/**
	 * This handler does not read it; LockDoorsRetryTask passes it back to lockDoors when the
	 * command is retried.
	 */
	final boolean keepEngine;
	
	LockDoorsHandler(CalleBexService calleBexService, BleLockDoorsCallback bleLockDoorsCallback, boolean keepEngine) {
		this.service = calleBexService;
		this.callback = bleLockDoorsCallback;
		this.keepEngine = keepEngine;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.ble.callback.BleCommandListener#onSynthesis(com.callebex.sdk.database.VehicleSynthesis)
	 */
	@Override
	public final void onSynthesis(VehicleSynthesis synthesis) {
		service.saveSynthesis("lockDoors", callback, synthesis);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.ble.callback.BleCommandListener#onStart()
	 */
	@Override
	public final void onStart() {
		if (callback != null) {
			callback.onLockingDoors();
		}

	}

	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.ble.callback.BleCommandListener#onResult(boolean)
	 */
	@Override
	public final void onResult(boolean success) {
		if (callback != null) {
			callback.onLockPerformed(success);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.ble.callback.BleCommandListener#onError(com.callebex.sdk.service.ble.enumerator.BleError)
	 */
	@Override
	public final void onError(BleError error) {
		service.receivingError("lockDoors", callback, error, new LockDoorsRetryTask(this));
	}

}
