/*
 * Tells each of the service's scanListeners that creating a session failed; no details about the
 * error are carried.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;

public class SessionCreationErrorTask implements Runnable {

    public final CLibService service;

    public SessionCreationErrorTask(CLibService service){
        this.service = service;
    }

    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            listener.onSessionCreationError();
        }
    }
}
