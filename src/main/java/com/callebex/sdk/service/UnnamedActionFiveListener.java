/*
 * Routes the events of one unnamedActionFive action to a BleUnnamedActionFiveCallback. Start goes
 * straight to the callback when one is set, while synthesis and error events go through the shared
 * CalleBexService handlers under the label "unnamedActionFive". onResult is not overridden here,
 * so ActionListener's own handling applies. On an error, an UnnamedActionFiveRetry holding this
 * listener lets the handler reissue the same call.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.core.listener.ActionListener;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionFiveCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class UnnamedActionFiveListener extends ActionListener {

    final CalleBexService owner;
    final BleUnnamedActionFiveCallback callback;
    final boolean flag;

    UnnamedActionFiveListener(final CalleBexService owner,
                        final BleUnnamedActionFiveCallback callback,
                        final boolean flag) {
        this.owner = owner;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void onSynthesis(VehicleSynthesis synthesis) {
        CalleBexService.handleSynthesis(owner, "unnamedActionFive", callback, synthesis);
    }

    @Override
    public final void onStart() {
        // The null check matters because the callback may be absent, and the shared handlers still
        // receive it as null.
        if (callback != null)
            callback.onUnnamedActionFive();
    }

    @Override
    public final void onError(final BleError error) {
        // If run, the retry calls owner.unnamedActionFive again with this listener's flag and
        // callback, so the new attempt reports to the same callback.
        CalleBexService.handleError(owner, "unnamedActionFive", callback, error, new UnnamedActionFiveRetry(this));
    }

}
