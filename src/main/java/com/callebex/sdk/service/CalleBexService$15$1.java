/*
 * Retry hook that calls disableEngine again on the same service, with the flag and callback of the
 * failed attempt.
 */
package com.callebex.sdk.service;

final class CalleBexService$15$1 extends CalleBexService.RetryAction {

    CalleBexService$15$1(CalleBexService$15 outer) {
        super();
        parent = outer;
    }

    @Override
    public final void retry() {
        parent.service.disableEngine(parent.flag, parent.callback);
    }

    private CalleBexService$15 parent;
}
