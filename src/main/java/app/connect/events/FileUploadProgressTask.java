/*
 * Forwards an upload progress value to each of the service's scanListeners.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;

public class FileUploadProgressTask implements Runnable {

    public final CLibService service;
    public final double progress;

    public FileUploadProgressTask(CLibService service, double progress){
        this.service = service;
        this.progress = progress;
    }

    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            // The value is passed as given; this task enforces no range.
            listener.onFileUploadProgress(this.progress);
        }
    }
}
