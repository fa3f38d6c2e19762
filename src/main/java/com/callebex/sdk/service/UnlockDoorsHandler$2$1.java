/*
 * Retry hook for a BLE error in UnlockDoorsHandler$2: it repeats the whole unlockDoors request
 * with the handler's original arguments.
 */
package com.callebex.sdk.service;

final class UnlockDoorsHandler$2$1 extends CalleBexService.RetryAction {

    UnlockDoorsHandler$2$1(UnlockDoorsHandler$2 outer) {
        super();
        parent = outer;
    }

    @Override
    public final void retry() {
        parent.handler.service.unlockDoors(parent.handler.keepEngine, parent.handler.callback);
    }

    private UnlockDoorsHandler$2 parent;
}
