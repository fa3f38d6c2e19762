/*
 * Takes the token out of a session reply.
 */
package com.callebex.sdk.api.callback;

import com.callebex.sdk.api.ServerCallback;
import com.callebex.sdk.api.response.ApiResponse;
import com.callebex.sdk.api.response.TokenResponse;

/** Hands on the session token. */
public abstract class AuthenticateCallback2<T extends ApiResponse<TokenResponse>> extends ServerCallback<T> {

    public abstract void onSuccess(String token);

    @Override
    protected final void onResult(T response) {
        // A reply without a result passes null, so onSuccess must accept a null token.
        onSuccess(response.getResult() == null ? null : response.getResult().getToken());
    }
}
