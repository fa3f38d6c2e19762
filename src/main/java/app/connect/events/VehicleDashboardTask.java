/*
 * Delivers a VehicleDashboard to each listener in the service's scanListeners through
 * onVehicleDashboard.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.message.VehicleDashboard;

public class VehicleDashboardTask implements Runnable {

    public final CLibService service;
    public final VehicleDashboard dashboard;

    public VehicleDashboardTask(CLibService service, VehicleDashboard dashboard){
        this.service = service;
        this.dashboard = dashboard;
    }

    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            // Every listener gets the same dashboard instance, so a change made by one listener is
            // visible to those after it.
            listener.onVehicleDashboard(this.dashboard);
        }
    }
}
