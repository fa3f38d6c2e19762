/*
 * Retry hook that calls unlockDoors again on the handler's service, with the handler's keepEngine
 * flag and callback.
 */
package com.callebex.sdk.service;

final class UnlockDoorsHandler$1 extends CalleBexService.RetryAction {

    UnlockDoorsHandler$1(UnlockDoorsHandler unlockdoorshandler) {
        super();
        parent = unlockdoorshandler;
    }

    @Override
    public final void retry() {
        parent.service.unlockDoors(parent.keepEngine, parent.callback);
    }

    private UnlockDoorsHandler parent;
}
