package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.message.VehicleCards;

/**
 * Delivers the parsed cards together with the request id. Every listener gets the same array, so a
 * change made by one is seen by the next.
 */
public class VehicleCardsTask implements Runnable {

    public final CLibService service;
    public final VehicleCards cards;
    public final byte[] requestId;

    public VehicleCardsTask(CLibService service, VehicleCards cards, byte[] requestId){
        this.service = service;
        this.cards = cards;
        this.requestId = requestId;
    }

    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            listener.onVehicleCards(this.cards, this.requestId);
        }
    }
}
