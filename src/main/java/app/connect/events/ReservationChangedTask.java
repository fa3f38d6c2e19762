/*
 * Notifies each scan listener that a reservation changed, converting the CLibReservation with
 * CLibReservation.toReservation.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibReservation;
import ch.landerel.ccorebtlib.CLibService;

public class ReservationChangedTask implements Runnable {

    public final CLibService service;
    public final CLibReservation reservation;

    public ReservationChangedTask(CLibService service, CLibReservation reservation){
        this.service = service;
        this.reservation = reservation;
    }

    @Override
    public void run() {
        for (VehicleEventListener listener : this.service.scanListeners) {
            // Conversion runs inside the loop, so each listener gets the result of its own
            // toReservation call.
            listener.onReservationChanged(CLibReservation.toReservation(this.reservation));
        }
    }
}
