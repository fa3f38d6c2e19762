/*
 * Loads the vehicle data history for one key through service.getVehicleDataHistory, then posts it
 * through access$500 in a CalleBexService$27$1 for the DataLoader. With a null loader the history
 * is still loaded and then dropped.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.service.core.callback.DataLoader;
import com.callebex.sdk.service.object.response.OtaKey;
import com.callebex.sdk.service.object.response.OtaVehicleData;

import java.util.List;

final class CalleBexService$27 implements Runnable {

    CalleBexService$27(CalleBexService service, OtaKey otakey, DataLoader dataloader) {
        super();
        this.service = service;
        key = otakey;
        loader = dataloader;
    }

    @Override
    public final void run() {
        List<OtaVehicleData> list = service.getVehicleDataHistory(key);
        if(loader != null) {
            CalleBexService.access$500(service).post(new CalleBexService$27$1(this, list));
        }
    }

    final DataLoader loader;
    private OtaKey key;
    private CalleBexService service;
}
