/*
 * Notifies each of the service's scanListeners that a connection to the vehicle is under way,
 * passing a Car made by VehicleInfo.toCar.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.VehicleInfo;

public class ConnectingToVehicleTask implements Runnable {

    public final CLibService service;
    public final VehicleInfo vehicle;

    public ConnectingToVehicleTask(CLibService service, VehicleInfo vehicle){
        this.service = service;
        this.vehicle = vehicle;
    }

    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            // With a null vehicle every iteration continues, so no listener is called.
            if(this.vehicle == null) continue;
            listener.onConnectingToVehicle(VehicleInfo.toCar(this.vehicle));
        }
    }
}
