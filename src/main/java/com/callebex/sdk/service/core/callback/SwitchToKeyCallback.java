/*
 * One-method callback for a key switch; implementations must handle a null key.
 */
package com.callebex.sdk.service.core.callback;

import com.callebex.sdk.service.object.response.OtaKey;

/** Called on the main thread once the switch ran; the key is null when it was missing or disabled. */
public interface SwitchToKeyCallback {
    void onKeySwitched(OtaKey key);
}
