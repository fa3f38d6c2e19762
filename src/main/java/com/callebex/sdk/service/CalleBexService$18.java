/*
 * Adapts BLE action results for unnamedActionSix to the caller's BleUnnamedActionSixCallback.
 * Vehicle syntheses and BLE errors go to the service through access$1800 and access$1900, tagged
 * with the action name. An error also carries a CalleBexService$18$1, whose retry issues the
 * request again with the same flag and callback. Success is forwarded only when a callback was
 * given.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionSixCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class CalleBexService$18 extends com.callebex.sdk.internal.ble.BleActionCallback {

    CalleBexService$18(CalleBexService service, BleUnnamedActionSixCallback bleunnamedactionsixcallback, boolean flag) {
        super();
        this.service = service;
        callback = bleunnamedactionsixcallback;
        this.flag = flag;
    }

    @Override
    public final void onVehicleSynthesis(VehicleSynthesis vehiclesynthesis) {
        CalleBexService.access$1800(service, "unnamedActionSix", callback, vehiclesynthesis);
    }

    @Override
    public final void onSuccess() {
        if(callback != null) {
            callback.onUnnamedActionSix();
        }
    }

    @Override
    public final void onBleError(BleError bleerror) {
        CalleBexService.access$1900(service, "unnamedActionSix", callback, bleerror, new CalleBexService$18$1(this));
    }

    final BleUnnamedActionSixCallback callback;
    final boolean flag;
    final CalleBexService service;
}
