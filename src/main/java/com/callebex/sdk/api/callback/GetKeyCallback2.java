/*
 * onResult, fixed here, takes the DigitalKey out of the KeyStateResponse result and hands it to
 * onSuccess. When the reply carries no result, onSuccess gets null instead of an exception.
 */
package com.callebex.sdk.api.callback;

import com.callebex.sdk.api.ServerCallback;
import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.api.response.ApiResponse;
import com.callebex.sdk.api.response.KeyStateResponse;

/** Hands on the key of the reply's result. */
public abstract class GetKeyCallback2<T extends ApiResponse<KeyStateResponse>> extends ServerCallback<T> {

    public abstract void onSuccess(DigitalKey key);

    @Override
    protected final void onResult(T response) {
        onSuccess(response.getResult() == null ? null : response.getResult().getKey());
    }
}
