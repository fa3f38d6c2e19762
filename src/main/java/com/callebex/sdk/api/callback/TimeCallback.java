/*
 * Unlike the other callbacks, it fixes the reply type to ApiResponse of BlankResponse and ignores
 * the result. The time comes from the reply's server information block instead.
 */
package com.callebex.sdk.api.callback;

import com.callebex.sdk.api.ServerCallback;
import com.callebex.sdk.api.response.ApiResponse;
import com.callebex.sdk.api.response.BlankResponse;

/** Hands on the server's clock, in ms, from the reply's serverInformation. */
public abstract class TimeCallback extends ServerCallback<ApiResponse<BlankResponse>> {

    public abstract void onSuccess(Long serverTime);

    @Override
    protected final void onResult(ApiResponse<BlankResponse> response) {
        onSuccess(response.getServerInformation().getServerTime());
    }
}
