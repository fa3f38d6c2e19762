/*
 * Notifies each of the service's scanListeners that disconnecting from the vehicle has begun,
 * passing a Car made by VehicleInfo.toCar.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.VehicleInfo;

public class DisconnectingFromVehicleTask implements Runnable {

    public final CLibService service;
    public final VehicleInfo vehicle;

    public DisconnectingFromVehicleTask(CLibService service, VehicleInfo vehicle){
        this.service = service;
        this.vehicle = vehicle;
    }

    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            // With a null vehicle every listener is skipped and nothing is reported.
            if(this.vehicle == null) continue;
            listener.onDisconnectingFromVehicle(VehicleInfo.toCar(this.vehicle));
        }
    }
}
