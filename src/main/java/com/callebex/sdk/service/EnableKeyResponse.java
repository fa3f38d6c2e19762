/*
 * Receives the server's reply to a key enable request. On success the payload is cast to
 * DigitalKey and an EnableKeyTask processes it on the service thread pool. On failure the HTTP
 * status and API code go to the service's apiError together with the caller's EnableKeyCallback.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.api.ApiCallback;
import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.service.api.callback.EnableKeyCallback;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

/**
 * Listener which is invoked when the key is enabled by the server
 */
final class EnableKeyResponse implements ApiCallback {

	final CalleBexService service;
	final EnableKeyCallback callback;
	
	EnableKeyResponse(CalleBexService calleBexService, EnableKeyCallback enableKeyCallback) {
		this.service = calleBexService;
		this.callback = enableKeyCallback;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.api.ApiCallback#onSuccess(java.lang.Object)
	 */
	@Override
	public final void onSuccess(Object object) {
		// The cast throws ClassCastException if the API layer delivers any other type as the
		// payload for this request.
		DigitalKey response = (DigitalKey) object;
		service.threadPool.execute(new EnableKeyTask(this, response));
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
