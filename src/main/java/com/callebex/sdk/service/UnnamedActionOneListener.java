/*
 * Routes the events of one unnamedActionOne action to a BleUnnamedActionOneCallback. Only onStart
 * calls the callback directly, and it is skipped when the callback is null. Synthesis and error
 * events go through the shared CalleBexService handlers. onResult is not overridden, so
 * ActionListener's own handling applies. The owner, callback and flag fields are package-visible
 * so UnnamedActionOneRetry can rebuild the same call.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.core.listener.ActionListener;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.callback.BleUnnamedActionOneCallback;
import com.callebex.sdk.service.ble.enumerator.BleError;

final class UnnamedActionOneListener extends ActionListener {

    final CalleBexService owner;
    final BleUnnamedActionOneCallback callback;
    final boolean flag;

    UnnamedActionOneListener(final CalleBexService owner,
                        final BleUnnamedActionOneCallback callback,
                        final boolean flag) {
        this.owner = owner;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void onSynthesis(VehicleSynthesis synthesis) {
        CalleBexService.handleSynthesis(owner, "unnamedActionOne", callback, synthesis);
    }

    @Override
    public final void onStart() {
        // Without this null check a caller that passes no callback would fail on start, yet the
        // shared handlers still get that null.
        if (callback != null)
            callback.onUnnamedActionOne();
    }

    @Override
    public final void onError(final BleError error) {
        // The label names the action for handleError. The retry task issues unnamedActionOne
        // again with this listener's flag and callback.
        CalleBexService.handleError(owner, "unnamedActionOne", callback, error, new UnnamedActionOneRetry(this));
    }
}
