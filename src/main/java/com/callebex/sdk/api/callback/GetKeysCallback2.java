/*
 * onResult, which subclasses cannot override, passes the KeyListResponse key list to onSuccess. A
 * reply without result gives null, not an empty list, so implementations must handle null.
 */
package com.callebex.sdk.api.callback;

import com.callebex.sdk.api.ServerCallback;
import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.api.response.ApiResponse;
import com.callebex.sdk.api.response.KeyListResponse;

import java.util.List;

public abstract class GetKeysCallback2<T extends ApiResponse<KeyListResponse>> extends ServerCallback<T> {

    public abstract void onSuccess(List<DigitalKey> keys);

    @Override
    protected final void onResult(T response) {
        onSuccess(response.getResult() == null ? null : response.getResult().getKeys());
    }
}
