package com.callebex.sdk.service;

import java.util.List;

/**
 * Hands the loaded local keys to the loader. CalleBexService$28 posts it through access$500.
 */
final class CalleBexService$28$1 implements Runnable {

    CalleBexService$28$1(CalleBexService$28 outer, List list) {
        super();
        parent = outer;
        keys = list;
    }

    @Override
    public final void run() {
        parent.loader.onDataLoaded(keys);
    }

    private CalleBexService$28 parent;
    private List keys;
}
