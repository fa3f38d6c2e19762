/*
 * Tells each of the service's scanListeners that a file upload finished, handing them the Path
 * stored at construction.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;

import java.nio.file.Path;

public class FileUploadEndTask implements Runnable {

    public final CLibService service;
    public final Path path;

    public FileUploadEndTask(CLibService service, Path path){
        this.service = service;
        this.path = path;
    }

    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {
            // No null check: a null path reaches listeners as null.
            listener.onFileUploadEnd(this.path);
        }
    }
}
