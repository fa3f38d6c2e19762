/*
 * Notifies each scan listener that a reservation was removed, converting the stored
 * CLibReservation with CLibReservation.toReservation.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibReservation;
import ch.landerel.ccorebtlib.CLibService;

public class ReservationRemovedTask implements Runnable {

    public final CLibService service;
    public final CLibReservation reservation;

    /**
     * The service arrives as cend and is stored in service.
     */
    public ReservationRemovedTask(CLibService cend, CLibReservation reservation){
        this.service = cend;
        this.reservation = reservation;
    }

    @Override
    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            // toReservation is called once per listener, so with three listeners it runs three
            // times.
            listener.onReservationRemoved(CLibReservation.toReservation(this.reservation));
        }
    }
}
