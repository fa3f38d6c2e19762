/*
 * Receives the outcome of writing the time to the device over BLE. Each outcome is first logged
 * through the service as an internal setSecuredRtcTime action, marked as success or failure. The
 * owner's SecuredTimeCallback, if set, then gets onTimeSet or the BleError, called directly rather
 * than posted to the handler.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.ble.callback.TimeSetListener;
import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * Listener which is invoked when the RTC time has been set
 */
final class SetRtcTimeBleCallback implements TimeSetListener {

	private SetRtcTimeResponse owner;

	SetRtcTimeBleCallback(SetRtcTimeResponse setRtcTimeResponse) {
		this.owner = setRtcTimeResponse;
	}

	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.ble.callback.TimeSetListener#onTimeSet()
	 */
	@Override
	public final void onTimeSet() {
		owner.service.logAction("setSecuredRtcTime", null, CalleBexService.CallSource.INTERNAL, "onTimeSet", null, true);

		if (owner.callback != null) {
			owner.callback.onTimeSet();
		}

	}

	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.ble.callback.TimeSetListener#onError(com.callebex.sdk.service.ble.enumerator.BleError)
	 */
	@Override
	public final void onError(BleError error) {
		// The logged result text joins the two parts with "::", e.g. "onSdkBleError::" followed by
		// the error's string form.
		owner.service.logAction("setSecuredRtcTime", null, CalleBexService.CallSource.INTERNAL, "onSdkBleError" + "::" + error, null, false);

		if (owner.callback != null) {
			owner.callback.onError(error);
		}
	}
}
