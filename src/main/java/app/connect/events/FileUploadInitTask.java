/*
 * Signals upload initialisation to each listener in the service's scanListeners; the task carries
 * no data beyond the service.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;

public class FileUploadInitTask implements Runnable {

    public final CLibService service;

    public FileUploadInitTask(CLibService service){
        this.service = service;
    }

    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            listener.onFileUploadInit();
        }
    }
}
