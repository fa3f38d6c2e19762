/*
 * Result of updating a key: the key, or the inherited failure.
 */
package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.object.response.OtaKey;

public interface UpdateKeyCallback extends ApiErrorCallback {
    void onUpdateKey(OtaKey key);
}
