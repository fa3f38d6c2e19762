/*
 * Checks a changed characteristic, passed as the first execute argument, in doInBackground, then
 * turns it into a device message in onPostExecute, which AsyncTask runs on the main thread. Values
 * from the event characteristic become an EventValue and go to a manager listener. Values from the
 * RTC characteristic become an RtcTime and go to the RTC listener. Any other UUID is only logged.
 */
package com.callebex.sdk.ble;

import android.os.AsyncTask;
import android.util.Log;

import com.callebex.sdk.ble.gatt.BleUuids;
import com.callebex.sdk.core.codec.HexCodec;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.csm.EventValue;
import com.callebex.sdk.csm.RtcTime;

final class BleManager$1 extends AsyncTask {
    private BleManager manager;

    BleManager$1(BleManager bleManager) {
        this.manager = bleManager;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        BleManager.Characteristic characteristic = null;
        synchronized (this) {
            BleManager.Characteristic characteristic2 = (BleManager.Characteristic) objArr[0];
            // A characteristic without a UUID or value counts as absent: the task yields null, so
            // onPostExecute dispatches nothing. Array elements after the first are ignored.
            if (characteristic2 != null && characteristic2.getUuid() != null && characteristic2.getValue() != null) {
                characteristic = characteristic2;
            } else {
                OtaLogger.log(Log.ERROR, "BleManager", "returned characteristic is null !!");
            }
        }
        return characteristic;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        BleManager.Characteristic characteristic = (BleManager.Characteristic) obj;
        if (characteristic != null) {
            OtaLogger.log(Log.INFO, "BleManager", "Characteristic changed : " + HexCodec.toHex(characteristic.getValue()));
            // UUIDs are matched by their string forms, ignoring case.
            if (characteristic.getUuid().toString().equalsIgnoreCase(BleUuids.EVENT_CHAR.toString())) {
                EventValue eventValue = new EventValue(characteristic.getValue());
                // While the manager has a pending action, the event goes to the action callback;
                // otherwise it goes to the general event listener.
                if (this.manager.pendingAction != null) {
                    this.manager.actionCallback.onEvent(eventValue);
                } else {
                    this.manager.eventCallback.onEvent(eventValue);
                }
            } else if (characteristic.getUuid().toString().equalsIgnoreCase(BleUuids.RTC_CHAR.toString())) {
                RtcTime rtcTime = new RtcTime(characteristic.getValue());
                // The time counts as revoked only for a NEW_CHALLENGE that either has no time set
                // or arrives while rtcRequested is true. For example, a NEW_CHALLENGE with the
                // time set and no request outstanding still reports onRtcConfigured, as does any
                // other action.
                if (rtcTime.getAction() != RtcTime.Action.NEW_CHALLENGE || (rtcTime.isTimeSet() && !this.manager.rtcRequested)) {
                    this.manager.rtcListener.onRtcConfigured();
                } else {
                    this.manager.rtcListener.onRtcTimeRevoked(rtcTime);
                }
            }
        }
    }
}
