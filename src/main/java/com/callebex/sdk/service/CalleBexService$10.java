/*
 * Adapts BLE action results for unnamedActionFour to the caller's BleUnnamedActionFourCallback.
 * Vehicle syntheses and BLE errors go to the service through access$1800 and access$1900, tagged
 * with the action name. An error also carries a CalleBexService$10$1, whose retry issues the
 * request again with the same flag and callback. Success is forwarded only when a callback was
 * given.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionFourCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class CalleBexService$10 extends com.callebex.sdk.internal.ble.BleActionCallback {

    CalleBexService$10(CalleBexService service, BleUnnamedActionFourCallback bleunnamedactionfourcallback, boolean flag) {
        super();
        this.service = service;
        callback = bleunnamedactionfourcallback;
        this.flag = flag;
    }

    @Override
    public final void onVehicleSynthesis(VehicleSynthesis vehiclesynthesis) {
        CalleBexService.access$1800(service, "unnamedActionFour", callback, vehiclesynthesis);
    }

    @Override
    public final void onSuccess() {
        if(callback != null) {
            callback.onUnnamedActionFour();
        }
    }

    @Override
    public final void onBleError(BleError bleerror) {
        CalleBexService.access$1900(service, "unnamedActionFour", callback, bleerror, new CalleBexService$10$1(this));
    }

    final BleUnnamedActionFourCallback callback;
    final boolean flag;
    final CalleBexService service;
}
