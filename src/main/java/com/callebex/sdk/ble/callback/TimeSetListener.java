/*
 * setTime reports a missing time or a down link to onError before anything is written.
 */
package com.callebex.sdk.ble.callback;

import com.callebex.sdk.service.ble.enumerator.BleError;

public interface TimeSetListener {
    void onTimeSet();

    void onError(BleError error);
}
