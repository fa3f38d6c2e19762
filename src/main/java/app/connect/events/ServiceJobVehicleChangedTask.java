/*
 * Reports a service job vehicle to each scan listener as a Car; VehiclesChangedTask posts it for
 * scanned vehicles whose organisation and vehicle ids are both zero.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.VehicleInfo;

public class ServiceJobVehicleChangedTask implements Runnable {

    public final CLibService service;
    public final VehicleInfo vehicle;

    public ServiceJobVehicleChangedTask(CLibService service, VehicleInfo vehicle){
        this.service = service;
        this.vehicle = vehicle;
    }

    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            if (this.vehicle == null) continue;
            listener.onServiceJobVehicleChanged(VehicleInfo.toCar(this.vehicle));
        }
    }
}
