/*
 * Turns any reply with a BlankResponse result into a bare onSuccess call. The reply is never
 * looked at, so a present or absent result makes no difference.
 */
package com.callebex.sdk.api.callback;

import com.callebex.sdk.api.ServerCallback;
import com.callebex.sdk.api.response.ApiResponse;
import com.callebex.sdk.api.response.BlankResponse;

/** The reply carries no data. */
public abstract class SendSynthesisCallback<T extends ApiResponse<BlankResponse>> extends ServerCallback<T> {

    public abstract void onSuccess();

    @Override
    protected final void onResult(T response) {
        onSuccess();
    }
}
