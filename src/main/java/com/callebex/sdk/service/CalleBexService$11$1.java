/*
 * Retry hook that issues unnamedActionThree again on the same service, with the flag and callback
 * of the failed attempt.
 */
package com.callebex.sdk.service;

final class CalleBexService$11$1 extends CalleBexService.RetryAction {

    CalleBexService$11$1(CalleBexService$11 outer) {
        super();
        parent = outer;
    }

    @Override
    public final void retry() {
        parent.service.unnamedActionThree(parent.flag, parent.callback);
    }

    private CalleBexService$11 parent;
}
