/*
 * Hands a LogoutResponse to each of the service's scanListeners through onLogoutResponse.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.message.LogoutResponse;

public class LogoutResponseTask implements Runnable {

    public final CLibService service;
    public final LogoutResponse response;

    public LogoutResponseTask(CLibService service, LogoutResponse response){
        this.service = service;
        this.response = response;
    }

    @Override
    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            // Every listener gets the same response object, so a change made by one listener is
            // visible to those that follow.
            listener.onLogoutResponse(this.response);
        }
    }
}
