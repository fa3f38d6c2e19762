/*
 * Receives the vehicles reply from the server as a Pair. On success, two tasks are posted to the
 * service handler in order: onGetVehicles gets the mapped first element, then onGetFreeVehicles
 * gets both elements. Failures go to the service's apiError together with the callback.
 */
package com.callebex.sdk.service;

import android.util.Pair;

import com.callebex.sdk.api.ApiCallback;
import com.callebex.sdk.service.api.callback.GetVehiclesCallback;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

/**
 * Listener which is invoked when the vehicles information are received from the server
 */
final class GetVehiclesResponse implements ApiCallback {

	private CalleBexService service;
	final GetVehiclesCallback callback;
	
	GetVehiclesResponse(CalleBexService calleBexService, GetVehiclesCallback getVehiclesCallback) {
		this.service = calleBexService;
		this.callback = getVehiclesCallback;
	}

	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.api.ApiCallback#onSuccess(java.lang.Object)
	 */
	@Override
	public final void onSuccess(Object object) {
		Pair pair = (Pair) object;
		// With a null callback nothing is posted, because both posted tasks call the callback.
		if (callback != null) {
			service.handler.post(new GetVehiclesPostTask(this, pair));
			service.handler.post(new GetFreeVehiclesPostTask(this, pair));
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.api.ApiCallback#onFailure(com.callebex.sdk.service.api.enumerator.HttpStatus, com.callebex.sdk.service.api.enumerator.ApiCode)
	 */
	@Override
	public final void onFailure(HttpStatus httpStatus, ApiCode apiCode) {
		service.apiError(callback, httpStatus, apiCode);
		
	}
	
}
