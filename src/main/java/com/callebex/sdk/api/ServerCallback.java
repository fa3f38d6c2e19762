/*
 * Base for key server callbacks: turns Retrofit's two outcomes into either onResult with the
 * parsed body or onFailure with a status and code.
 */
package com.callebex.sdk.api;

import com.callebex.sdk.api.model.ServerError;
import com.callebex.sdk.api.response.ApiResponse;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads a key server reply: a serverError or a non-2xx status is a failure with its code, no reply
 * at all is HTTP_NO_NETWORK, anything else goes to onResult.
 */
public abstract class ServerCallback<T extends ApiResponse<?>> implements Callback<T> {

    protected abstract void onResult(T response);

    public abstract void onFailure(HttpStatus httpStatus, ApiCode apiCode);

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        ApiResponse<?> body = response.body();
        // Retrofit leaves body() null for a non-2xx reply, so the error body is parsed with the
        // shared GSON; unreadable JSON falls back to null and so to UNKNOWN_ERROR.
        if (!response.isSuccessful() && response.errorBody() != null) {
            try {
                body = BaseApi.GSON.fromJson(response.errorBody().string(), ApiResponse.class);
            } catch (IOException | RuntimeException e) {
                body = null;
            }
        }
        ServerError error = body == null ? null : body.getServerError();
        // A 2xx reply that still carries a serverError is treated as a failure, with its own code
        // and the 2xx status.
        if (response.isSuccessful() && error == null) {
            onResult(response.body());
            return;
        }
        ApiCode apiCode = error == null ? ApiCode.UNKNOWN_ERROR : error.getApiCode();
        // The stamp was out of the server's window: measure the offset again before the retry.
        if (apiCode == ApiCode.ERROR_INVALID_AUTH_TIME_DELAY) {
            BaseApi.timeOffset = 0L;
        }
        onFailure(HttpStatus.fromCode(response.code()), apiCode);
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        // Retrofit calls this both when there is no connection and when making the call or
        // converting its reply throws, so both read as HTTP_NO_NETWORK.
        onFailure(HttpStatus.HTTP_NO_NETWORK, ApiCode.UNKNOWN_ERROR);
    }
}
