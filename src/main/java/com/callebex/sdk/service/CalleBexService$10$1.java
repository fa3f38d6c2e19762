/*
 * Retry hook that issues unnamedActionFour again on the same service, with the flag and callback
 * of the failed attempt.
 */
package com.callebex.sdk.service;

final class CalleBexService$10$1 extends CalleBexService.RetryAction {

    CalleBexService$10$1(CalleBexService$10 outer) {
        super();
        parent = outer;
    }

    @Override
    public final void retry() {
        parent.service.unnamedActionFour(parent.flag, parent.callback);
    }

    private CalleBexService$10 parent;
}
