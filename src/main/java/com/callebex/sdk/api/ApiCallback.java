/*
 * Receives an asynchronous call's outcome: result data, or an HTTP status with an API code.
 */
package com.callebex.sdk.api;

import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

public interface ApiCallback<T> {
    void onSuccess(T data);
    void onFailure(HttpStatus httpStatus, ApiCode apiCode);
}
