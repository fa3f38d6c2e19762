/*
 * BleManager keeps one in rtcListener. A null passed to setRtcListener becomes a BleManager$3
 * default, so the field always holds a listener.
 */
package com.callebex.sdk.ble.listener;

import com.callebex.sdk.csm.RtcTime;
import com.callebex.sdk.service.ble.enumerator.BleError;

/** The vehicle clock: revoked (it asks for a signed time) or configured. */
public interface RtcTimeListener {
    void onRtcTimeRevoked(RtcTime rtcTime);

    void onRtcConfigured();

    void onSdkBleError(BleError error);
}
