/*
 * Declares the one failure method that every key server result interface below inherits, taking an
 * HTTP status and a server code.
 */
package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

/** Failure half shared by every key server callback; called on the main thread. */
public interface ApiErrorCallback {
    void onApiError(HttpStatus httpStatus, ApiCode apiCode);
}
