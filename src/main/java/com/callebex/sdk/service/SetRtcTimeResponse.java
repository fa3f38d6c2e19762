/*
 * Receives a secured timestamp string from the server and writes it to the vehicle through the BLE
 * service, with a SetRtcTimeBleCallback reporting the outcome. A server failure is logged and
 * turned into a NO_TIME_SET BleError posted to the handler. This way the caller sees both API
 * failures and BLE failures through the same onError.
 */
package com.callebex.sdk.service;

import android.util.Log;

import com.callebex.sdk.ble.callback.SecuredTimeCallback;
import com.callebex.sdk.api.ApiCallback;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * Listener which is invoked when the secured RTC time is received from the server
 */
final class SetRtcTimeResponse implements ApiCallback {

	final CalleBexService service;
	final SecuredTimeCallback callback;
	
	SetRtcTimeResponse(CalleBexService calleBexService, SecuredTimeCallback setRtcTimeCallback) {
		this.service = calleBexService;
		this.callback = setRtcTimeCallback;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.api.ApiCallback#onSuccess(java.lang.Object)
	 */
	@Override
	public final void onSuccess(Object object) {
		String timestamp = (String) object;
		// When bleService is null the timestamp is dropped and no callback method is called.
		if (service.bleService != null) {
			service.bleService.setTime(timestamp, new SetRtcTimeBleCallback(this));
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.api.ApiCallback#onFailure(com.callebex.sdk.service.api.enumerator.HttpStatus, com.callebex.sdk.service.api.enumerator.ApiCode)
	 */
	@Override
	public final void onFailure(HttpStatus httpStatus, ApiCode apiCode) {
		
		OtaLogger.log(Log.ERROR, "CalleBexService", "setSecuredRtcTime() Api Error: " + apiCode + ", HTTP Status: " + httpStatus);
		if (callback != null) {
			// The error is posted to the handler instead of being called inline, so the caller
			// gets it on the handler's thread like the other notifications.
			service.handler.post(new Runnable() {
				@Override
				public final void run() {
					callback.onError(BleError.NO_TIME_SET);
				}
			});
		}
		
	}

}
