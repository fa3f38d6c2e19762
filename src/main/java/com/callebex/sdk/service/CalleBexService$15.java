/*
 * Adapts BLE action results for disableEngine to the caller's BleDisableEngineCallback. Vehicle
 * syntheses go to access$1800 and BLE errors go to access$1900, both tagged "disableEngine". An
 * error also carries a CalleBexService$15$1, whose retry calls disableEngine again with the same
 * flag and callback. Success is forwarded only when a callback was given.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.callback.BleDisableEngineCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class CalleBexService$15 extends com.callebex.sdk.internal.ble.BleActionCallback {

    CalleBexService$15(CalleBexService service, BleDisableEngineCallback bledisableenginecallback, boolean flag) {
        super();
        this.service = service;
        callback = bledisableenginecallback;
        this.flag = flag;
    }

    @Override
    public final void onVehicleSynthesis(VehicleSynthesis vehiclesynthesis) {
        CalleBexService.access$1800(service, "disableEngine", callback, vehiclesynthesis);
    }

    @Override
    public final void onSuccess() {
        if(callback != null) {
            callback.onDisableEngine();
        }
    }

    @Override
    public final void onBleError(BleError bleerror) {
        CalleBexService.access$1900(service, "disableEngine", callback, bleerror, new CalleBexService$15$1(this));
    }

    final BleDisableEngineCallback callback;
    final boolean flag;
    final CalleBexService service;
}
