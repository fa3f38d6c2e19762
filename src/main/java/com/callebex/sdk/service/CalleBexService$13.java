/*
 * Adapts BLE action results for unnamedActionTwo to the caller's BleUnnamedActionTwoCallback.
 * Vehicle syntheses and BLE errors go to the service through access$1800 and access$1900, tagged
 * with the action name. An error also carries a CalleBexService$13$1, whose retry issues the
 * request again with the same flag and callback. Success is forwarded only when a callback was
 * given.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionTwoCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class CalleBexService$13 extends com.callebex.sdk.internal.ble.BleActionCallback {

    CalleBexService$13(CalleBexService service, BleUnnamedActionTwoCallback bleunnamedactiontwocallback, boolean flag) {
        super();
        this.service = service;
        callback = bleunnamedactiontwocallback;
        this.flag = flag;
    }

    @Override
    public final void onVehicleSynthesis(VehicleSynthesis vehiclesynthesis) {
        CalleBexService.access$1800(service, "unnamedActionTwo", callback, vehiclesynthesis);
    }

    @Override
    public final void onSuccess() {
        if(callback != null) {
            callback.onUnnamedActionTwo();
        }
    }

    @Override
    public final void onBleError(BleError bleerror) {
        CalleBexService.access$1900(service, "unnamedActionTwo", callback, bleerror, new CalleBexService$13$1(this));
    }

    final BleUnnamedActionTwoCallback callback;
    final boolean flag;
    final CalleBexService service;
}
