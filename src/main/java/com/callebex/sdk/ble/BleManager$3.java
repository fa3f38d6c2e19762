/*
 * RTC time listener that ignores every notification: a revoked time, a completed configuration and
 * an SDK error each produce only a debug log line marking the event dropped. The RtcTime argument
 * is never read.
 */
package com.callebex.sdk.ble;

import android.util.Log;

import com.callebex.sdk.ble.listener.RtcTimeListener;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.csm.RtcTime;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class BleManager$3 implements RtcTimeListener {
    private BleManager manager;

    BleManager$3(BleManager bleManager) {
        this.manager = bleManager;
    }

    @Override
    public final void onRtcTimeRevoked(RtcTime rtcTime) {
        OtaLogger.log(Log.DEBUG, "BleManager", "RtcTime::onRtcTimeRevoked dropped event");
    }

    @Override
    public final void onRtcConfigured() {
        OtaLogger.log(Log.DEBUG, "BleManager", "RtcTime::onRtcConfigured dropped event");
    }

    @Override
    public final void onSdkBleError(BleError bleError) {
        OtaLogger.log(Log.DEBUG, "BleManager", "RtcTime::onSdkBleError " + bleError + " dropped event");
    }
}
