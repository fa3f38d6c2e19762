/*
 * Passes an end-reservation response, unchanged, to each listener in the service's scanListeners.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.message.EndReservationResponse;

public class EndReservationResponseTask implements Runnable {

    public final CLibService service;
    public final EndReservationResponse response;

    public EndReservationResponseTask(CLibService service, EndReservationResponse response){
        this.service = service;
        this.response = response;
    }

    @Override
    public void run() {
        for (VehicleEventListener listener : this.service.scanListeners) {
            // Every listener receives the same response instance, so any change one listener makes
            // to it is visible to those after it.
            listener.onEndReservationResponse(this.response);
        }
    }
}
