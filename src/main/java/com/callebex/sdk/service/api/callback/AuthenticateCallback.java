/*
 * Authentication result: a success signal without payload, plus the inherited failure method.
 */
package com.callebex.sdk.service.api.callback;

public interface AuthenticateCallback extends ApiErrorCallback {
    void onAuthenticated();
}
