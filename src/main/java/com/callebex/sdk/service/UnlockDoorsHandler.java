package com.callebex.sdk.service;

import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.core.listener.ActionListener;
import com.callebex.sdk.service.ble.callback.BleUnlockDoorsCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * Listener for the unlock doors BLE command.
 */
final class UnlockDoorsHandler extends ActionListener {

	final CalleBexService service;
	final BleUnlockDoorsCallback callback;
	final boolean keepEngine;
	private boolean ignoreVoltage;

	UnlockDoorsHandler(CalleBexService service, BleUnlockDoorsCallback callback, boolean ignoreVoltage, boolean keepEngine) {
		this.service = service;
		this.callback = callback;
		this.ignoreVoltage = ignoreVoltage;
		this.keepEngine = keepEngine;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.ble.callback.BleCommandListener#onSynthesis(com.callebex.sdk.database.VehicleSynthesis)
	 */
	@Override
	public final void onSynthesis(VehicleSynthesis synthesis) {
		service.saveSynthesis("unlockDoors", callback, synthesis);
	}	
	
	
	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.ble.callback.BleCommandListener#onStart()
	 */
	@Override
	public final void onStart() {
		if (callback != null) {
			callback.onUnlockingDoors();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.ble.callback.BleCommandListener#onResult(boolean)
	 */
	@Override
	public final void onResult(boolean success) {
		// The engine step runs only when a voltage reading exists, it is below 12 and the caller
		// did not ask to ignore voltage. A null reading skips it. UnlockDoorsHandler$2 keeps
		// the success flag so the result is reported after disableEngine.
		if (service.vehicleVoltage != null && service.vehicleVoltage.floatValue() < 12 && !ignoreVoltage) {
			service.disableEngine(keepEngine, new UnlockDoorsHandler$2(this, success));
		} else if (callback != null){
			callback.onUnlockPerformed(success);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.ble.callback.BleCommandListener#onError(com.callebex.sdk.service.ble.enumerator.BleError)
	 */
	@Override
	public final void onError(BleError error) {
		// Errors go to receivingError along with a retry action built from this handler.
		service.receivingError("unlockDoors", callback, error, new UnlockDoorsHandler$1(this));
	}


}
