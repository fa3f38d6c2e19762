package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.message.VehicleCards;

/**
 * Delivers the parsed cards together with the raw bytes. Every listener gets the same array, so a
 * change made by one is seen by the next.
 */
public class VehicleCardsTask implements Runnable {

    public final CLibService service;
    public final VehicleCards vehicleInfo;
    public final byte[] cards;

    public VehicleCardsTask(CLibService service, VehicleCards vehicleInfo, byte[] cards){
        this.service = service;
        this.vehicleInfo = vehicleInfo;
        this.cards = cards;
    }

    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            listener.onVehicleCards(this.vehicleInfo, this.cards);
        }
    }
}
