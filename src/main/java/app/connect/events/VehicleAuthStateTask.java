/*
 * Passes a vehicle authentication state to each listener in the service's scanListeners through
 * onVehicleAuthState.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.message.VehicleAuthInfo;

public class VehicleAuthStateTask implements Runnable {

    public final CLibService service;
    public final VehicleAuthInfo authState;

    public VehicleAuthStateTask(CLibService service, VehicleAuthInfo authState){
        this.service = service;
        this.authState = authState;
    }

    @Override
    public void run() {
        for (VehicleEventListener listener : this.service.scanListeners) {
            // All listeners receive the same VehicleAuthInfo instance, so any change one makes is
            // seen by the next.
            listener.onVehicleAuthState(this.authState);
        }
    }
}
