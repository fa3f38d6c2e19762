/*
 * Delivers one Notification to each listener in the service's scanListeners through
 * onNotification.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.message.Notification;

public class NotificationTask implements Runnable {

    public final CLibService service;
    public final Notification notification;

    public NotificationTask(CLibService service, Notification notification){
        this.service = service;
        this.notification = notification;
    }

    @Override
    public void run() {
        for (VehicleEventListener listener : this.service.scanListeners) {
            // The same notification instance goes to every listener, so any change one listener
            // makes carries over to the next.
            listener.onNotification(this.notification);
        }
    }
}
