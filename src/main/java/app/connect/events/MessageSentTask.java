/*
 * Reports a sent Message2 to each of the service's scanListeners.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.message.Message2;

public class MessageSentTask implements Runnable {

    public final CLibService service;
    public final Message2 message;

    public MessageSentTask(CLibService service, Message2 message){
        this.service = service;
        this.message = message;
    }

    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            // Unlike the command-failure path, listeners receive the Message2 object itself, not
            // encoded bytes.
            listener.onMessageSent(message);
        }
    }
}
