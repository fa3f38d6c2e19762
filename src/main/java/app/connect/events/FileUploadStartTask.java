/*
 * Signals that a file upload has started to each of the service's scanListeners, with no payload
 * besides the service itself.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;

public class FileUploadStartTask implements Runnable {

    public final CLibService service;

    public FileUploadStartTask(CLibService service){
        this.service = service;
    }

    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            listener.onFileUploadStart();
        }
    }
}
