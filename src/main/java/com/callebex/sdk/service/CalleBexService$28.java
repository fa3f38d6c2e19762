/*
 * Reads the local keys through service.getLocalKeys and, when a DataLoader was given, posts them
 * to it through access$500 in a CalleBexService$28$1. A null loader still costs the read.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.service.core.callback.DataLoader;
import com.callebex.sdk.service.object.response.OtaKey;

import java.util.List;

final class CalleBexService$28 implements Runnable {

    CalleBexService$28(CalleBexService service, DataLoader dataloader) {
        super();
        this.service = service;
        loader = dataloader;
    }

    @Override
    public final void run() {
        List<OtaKey> list = service.getLocalKeys();
        if(loader != null) {
            CalleBexService.access$500(service).post(new CalleBexService$28$1(this, list));
        }
    }

    final DataLoader loader;
    private CalleBexService service;
}
