/*
 * Receives a disable-engine result on behalf of an UnlockDoorsHandler. On success it reports
 * onUnlockPerformed with the unlocked flag given at construction. A BLE error goes to access$1900
 * under the name unlockDoors, with a retry that runs unlockDoors again.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.service.ble.callback.BleDisableEngineCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class UnlockDoorsHandler$2 extends BleDisableEngineCallback {

    UnlockDoorsHandler$2(UnlockDoorsHandler unlockdoorshandler, boolean flag) {
        super();
        handler = unlockdoorshandler;
        unlocked = flag;
    }

    @Override
    public final void onDisableEngine() {
        if(handler.callback != null) {
            handler.callback.onUnlockPerformed(unlocked);
        }
    }

    @Override
    public final void onBleError(BleError bleerror) {
        CalleBexService.access$1900(handler.service, "unlockDoors", handler.callback, bleerror, new UnlockDoorsHandler$2$1(this));
    }

    final UnlockDoorsHandler handler;
    private boolean unlocked;
}
