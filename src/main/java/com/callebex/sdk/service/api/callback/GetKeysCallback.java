/*
 * Result of reading several keys as a list, or the inherited failure.
 */
package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.object.response.OtaKey;

import java.util.List;

public interface GetKeysCallback extends ApiErrorCallback {
    void onGetKeys(List<OtaKey> keys);
}
