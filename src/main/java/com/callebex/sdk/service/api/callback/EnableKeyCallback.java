/*
 * Result of enabling a key: the key, or the inherited failure.
 */
package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.object.response.OtaKey;

public interface EnableKeyCallback extends ApiErrorCallback {
    void onEnableKey(OtaKey key);
}
