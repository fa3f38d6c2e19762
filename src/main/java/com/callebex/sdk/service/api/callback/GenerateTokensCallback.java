/*
 * Result of a token generation: the updated key, or the inherited failure.
 */
package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.object.response.OtaKey;

public interface GenerateTokensCallback extends ApiErrorCallback {
    void onTokensUpdated(OtaKey key);
}
