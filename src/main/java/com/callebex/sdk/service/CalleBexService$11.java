/*
 * Adapts BLE action results for unnamedActionThree to the caller's BleUnnamedActionThreeCallback.
 * Vehicle syntheses go to access$1800 and BLE errors go to access$1900, each tagged with the
 * action name. An error also carries a CalleBexService$11$1, whose retry issues the request again
 * with the same flag and callback. Success reaches the callback only if one was given.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionThreeCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class CalleBexService$11 extends com.callebex.sdk.internal.ble.BleActionCallback {

    CalleBexService$11(CalleBexService service, BleUnnamedActionThreeCallback bleunnamedactionthreecallback, boolean flag) {
        super();
        this.service = service;
        callback = bleunnamedactionthreecallback;
        this.flag = flag;
    }

    @Override
    public final void onVehicleSynthesis(VehicleSynthesis vehiclesynthesis) {
        CalleBexService.access$1800(service, "unnamedActionThree", callback, vehiclesynthesis);
    }

    @Override
    public final void onSuccess() {
        if(callback != null) {
            callback.onUnnamedActionThree();
        }
    }

    @Override
    public final void onBleError(BleError bleerror) {
        CalleBexService.access$1900(service, "unnamedActionThree", callback, bleerror, new CalleBexService$11$1(this));
    }

    final BleUnnamedActionThreeCallback callback;
    final boolean flag;
    final CalleBexService service;
}
