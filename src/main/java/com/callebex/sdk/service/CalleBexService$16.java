/*
 * Adapts BLE action results for enableEngine to the caller's BleEnableEngineCallback. Vehicle
 * syntheses go to access$1800 and BLE errors go to access$1900, both tagged "enableEngine". An
 * error also carries a CalleBexService$16$1, whose retry calls enableEngine again with the same
 * flag and callback. A null callback skips the success report.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.callback.BleEnableEngineCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class CalleBexService$16 extends com.callebex.sdk.internal.ble.BleActionCallback {

    CalleBexService$16(CalleBexService service, BleEnableEngineCallback bleenableenginecallback, boolean flag) {
        super();
        this.service = service;
        callback = bleenableenginecallback;
        this.flag = flag;
    }

    @Override
    public final void onVehicleSynthesis(VehicleSynthesis vehiclesynthesis) {
        CalleBexService.access$1800(service, "enableEngine", callback, vehiclesynthesis);
    }

    @Override
    public final void onSuccess() {
        if(callback != null) {
            callback.onEnableEngine();
        }
    }

    @Override
    public final void onBleError(BleError bleerror) {
        CalleBexService.access$1900(service, "enableEngine", callback, bleerror, new CalleBexService$16$1(this));
    }

    final BleEnableEngineCallback callback;
    final boolean flag;
    final CalleBexService service;
}
