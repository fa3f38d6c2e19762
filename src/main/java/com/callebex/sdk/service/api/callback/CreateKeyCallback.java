/*
 * Result of creating a key: the created key, or the inherited failure.
 */
package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.object.response.OtaKey;

public interface CreateKeyCallback extends ApiErrorCallback {
    void onCreateKey(OtaKey key);
}
