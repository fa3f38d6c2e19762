/*
 * Asks each listener in the service's scanListeners to invalidate its reservations; the task
 * carries only the service and passes no arguments.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;

public class InvalidateReservationsTask implements Runnable {

    public final CLibService service;

    public InvalidateReservationsTask(CLibService service){
        this.service = service;
    }

    @Override
    public void run() {
        for (VehicleEventListener listener : this.service.scanListeners) {
            listener.invalidateReservations();
        }
    }
}
