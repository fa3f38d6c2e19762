/*
 * Retry hook that issues unnamedActionTwo again on the same service, with the flag and callback of
 * the failed attempt.
 */
package com.callebex.sdk.service;

final class CalleBexService$13$1 extends CalleBexService.RetryAction {

    CalleBexService$13$1(CalleBexService$13 outer) {
        super();
        parent = outer;
    }

    @Override
    public final void retry() {
        parent.service.unnamedActionTwo(parent.flag, parent.callback);
    }

    private CalleBexService$13 parent;
}
