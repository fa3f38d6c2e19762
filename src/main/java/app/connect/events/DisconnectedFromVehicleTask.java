/*
 * Notifies each of the service's scanListeners that the vehicle has disconnected, passing a Car
 * converted from the stored VehicleInfo.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.VehicleInfo;

public class DisconnectedFromVehicleTask implements Runnable {

    public final CLibService service;
    public final VehicleInfo vehicle;

    public DisconnectedFromVehicleTask(CLibService service, VehicleInfo vehicle){
        this.service = service;
        this.vehicle = vehicle;
    }

    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            // A null vehicle means the loop runs but no listener is called.
            if(this.vehicle == null) continue;
            listener.onDisconnectedFromVehicle(VehicleInfo.toCar(this.vehicle));
        }
    }
}
