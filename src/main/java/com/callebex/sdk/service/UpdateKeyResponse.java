/*
 * Receives the server's reply to a key update. A success is cast to DigitalKey, and an
 * UpdateKeyTask processes it on the service thread pool, which keeps the database work off the
 * calling thread. A failure passes the HTTP status, the API code and the caller's
 * UpdateKeyCallback to the service's apiError.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.api.ApiCallback;
import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.service.api.callback.UpdateKeyCallback;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

/**
 * Listener which is invoked when the key is updated on the server
 */
final class UpdateKeyResponse implements ApiCallback {

	final CalleBexService service;
	final UpdateKeyCallback callback;
	
	UpdateKeyResponse(CalleBexService calleBexService, UpdateKeyCallback updateKeyCallback) {
		this.service = calleBexService;
		this.callback = updateKeyCallback;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.api.ApiCallback#onSuccess(java.lang.Object)
	 */
	@Override
	public final void onSuccess(Object object) {
		// The cast throws ClassCastException if any other type arrives as the payload.
		DigitalKey response = (DigitalKey) object;
		service.threadPool.execute(new UpdateKeyTask(this, response));
		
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
