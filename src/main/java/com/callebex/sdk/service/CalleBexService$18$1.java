/*
 * Retry hook that issues unnamedActionSix again on the same service, with the flag and callback of
 * the failed attempt.
 */
package com.callebex.sdk.service;

final class CalleBexService$18$1 extends CalleBexService.RetryAction {

    CalleBexService$18$1(CalleBexService$18 outer) {
        super();
        parent = outer;
    }

    @Override
    public final void retry() {
        parent.service.unnamedActionSix(parent.flag, parent.callback);
    }

    private CalleBexService$18 parent;
}
