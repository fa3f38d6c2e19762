/*
 * Retry hook that calls enableEngine again on the same service, with the flag and callback of the
 * failed attempt.
 */
package com.callebex.sdk.service;

final class CalleBexService$16$1 extends CalleBexService.RetryAction {

    CalleBexService$16$1(CalleBexService$16 outer) {
        super();
        parent = outer;
    }

    @Override
    public final void retry() {
        parent.service.enableEngine(parent.flag, parent.callback);
    }

    private CalleBexService$16 parent;
}
