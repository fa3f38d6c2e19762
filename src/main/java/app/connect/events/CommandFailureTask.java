/*
 * Reports a failed command to each of the service's scanListeners as bytes from
 * service.messageHandler.encode, not as the Message2 itself.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.message.Message2;

public class CommandFailureTask implements Runnable {

    public final CLibService service;
    public final Message2 message;

    public CommandFailureTask(CLibService service, Message2 message){
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        for (VehicleEventListener listener : this.service.scanListeners) {
            // Encoding happens inside the loop, so three listeners mean three encode calls.
            listener.onCommandFailure(service.messageHandler.encode(message));
        }
    }
}
