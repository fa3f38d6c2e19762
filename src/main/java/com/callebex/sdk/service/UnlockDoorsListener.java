/*
 * Routes the events of one unlock-doors action to a BleUnlockDoorsCallback. Start and result
 * events go straight to the callback, while synthesis and error events go through the shared
 * CalleBexService handlers under the label "unlockDoors". On an error, a retry task built from
 * this listener goes to the handler with the error. The owner, callback and flag fields are
 * package-visible, so that task can read them.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.core.listener.ActionListener;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.callback.BleUnlockDoorsCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class UnlockDoorsListener extends ActionListener {

    final CalleBexService owner;
    final BleUnlockDoorsCallback callback;
    final boolean flag;

    UnlockDoorsListener(final CalleBexService owner,
                        final BleUnlockDoorsCallback callback,
                        final boolean flag) {
        this.owner = owner;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void onSynthesis(VehicleSynthesis synthesis) {
        CalleBexService.handleSynthesis(owner, "unlockDoors", callback, synthesis);
    }

    @Override
    public final void onStart() {
        // A null callback is allowed: start and result events are then dropped, but
        // handleSynthesis and handleError still receive the null callback.
        if (callback != null)
            callback.onUnlockingDoors();
    }

    @Override
    public final void onResult(boolean success) {
        if (callback != null)
            callback.onUnlockPerformed(success);
    }

    @Override
    public final void onError(final BleError error) {
        // The handler decides whether the UnlockDoorsRetryTask runs. The task only gets this
        // listener, so any repeat of the action uses the same owner, callback and flag.
        CalleBexService.handleError(owner, "unlockDoors", callback, error, new UnlockDoorsRetryTask(this));
    }

}
