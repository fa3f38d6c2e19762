/*
 * Result of reading one key, or the inherited failure method.
 */
package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.object.response.OtaKey;

public interface GetKeyCallback extends ApiErrorCallback {
    void onGetKey(OtaKey key);
}
