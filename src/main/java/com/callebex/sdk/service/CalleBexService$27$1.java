package com.callebex.sdk.service;

import java.util.List;

/**
 * Hands the loaded history to the loader. CalleBexService$27 posts it through access$500.
 */
final class CalleBexService$27$1 implements Runnable {

    CalleBexService$27$1(CalleBexService$27 outer, List list) {
        super();
        parent = outer;
        history = list;
    }

    @Override
    public final void run() {
        parent.loader.onDataLoaded(history);
    }

    private CalleBexService$27 parent;
    private List history;
}
