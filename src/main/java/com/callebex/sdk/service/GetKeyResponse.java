/*
 * Receives the server's reply to a key fetch. A successful reply is cast to DigitalKey and
 * processed by a GetKeyTask on the service thread pool. A failure hands the HTTP status, the API
 * code and the caller's callback to the service's apiError. The stored callback may be null, which
 * GetKeyTask checks before notifying.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.api.ApiCallback;
import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.service.api.callback.GetKeyCallback;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

/**
 * Listener which is invoked when the key is retreived from the server
 */
final class GetKeyResponse implements ApiCallback {

	final CalleBexService service;
	final GetKeyCallback callback;
	
	GetKeyResponse(CalleBexService calleBexService, GetKeyCallback getKeysCallback) {
		this.service = calleBexService;
		this.callback = getKeysCallback;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.api.ApiCallback#onSuccess(java.lang.Object)
	 */
	@Override
	public final void onSuccess(Object object) {
		DigitalKey response = (DigitalKey) object;
		service.threadPool.execute(new GetKeyTask(this, response));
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
