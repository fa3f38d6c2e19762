/*
 * Adapts a server reply whose result is a KeyInfoResponse. onResult, final here, pulls the
 * DigitalKey out and calls onSuccess, passing null rather than failing when the reply has no
 * result.
 */
package com.callebex.sdk.api.callback;

import com.callebex.sdk.api.ServerCallback;
import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.api.response.ApiResponse;
import com.callebex.sdk.api.response.KeyInfoResponse;

/** Hands on the key of the reply's result. */
public abstract class EndKeyCallback2<T extends ApiResponse<KeyInfoResponse>> extends ServerCallback<T> {

    public abstract void onSuccess(DigitalKey key);

    @Override
    protected final void onResult(T response) {
        onSuccess(response.getResult() == null ? null : response.getResult().getKey());
    }
}
