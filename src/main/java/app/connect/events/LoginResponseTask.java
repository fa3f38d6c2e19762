/*
 * Hands a LoginResponse to each of the service's scanListeners through onLoginResponse.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.message.LoginResponse;

public class LoginResponseTask implements Runnable {

    public final CLibService service;
    public final LoginResponse response;

    public LoginResponseTask(CLibService service, LoginResponse response){
        this.service = service;
        this.response = response;
    }

    @Override
    public void run() {
        for (VehicleEventListener listener : this.service.scanListeners) {
            // All listeners share one response instance; it is not copied per listener, so changes
            // made by one are seen by the next.
            listener.onLoginResponse(this.response);
        }
    }
}
