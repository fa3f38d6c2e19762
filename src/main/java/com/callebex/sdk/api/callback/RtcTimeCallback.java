/*
 * Subclasses supply onSuccess only. onResult, fixed here, passes on the time string of the
 * TimeResponse result, or null when the reply carries no result.
 */
package com.callebex.sdk.api.callback;

import com.callebex.sdk.api.ServerCallback;
import com.callebex.sdk.api.response.ApiResponse;
import com.callebex.sdk.api.response.TimeResponse;

/** Hands on the server-signed time for the vehicle. */
public abstract class RtcTimeCallback<T extends ApiResponse<TimeResponse>> extends ServerCallback<T> {

    /** KeycoreApi passes false; what the flag selects is not shown by its callers, so it is kept unused. */
    public RtcTimeCallback(boolean flag) {
    }

    public abstract void onSuccess(String time);

    @Override
    protected final void onResult(T response) {
        onSuccess(response.getResult() == null ? null : response.getResult().getTime());
    }
}
