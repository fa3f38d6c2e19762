/*
 * Rebuilds the pending service jobs from storage and sends them to each scan listener as
 * ServiceJob objects, copying the KeyRecord fields one by one.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.KeyRecord;
import ch.landerel.ccorebtlib.ServiceJob;

import java.util.ArrayList;
import java.util.List;

public class ServiceJobsChangedTask implements Runnable {

    public final CLibService service;

    public ServiceJobsChangedTask(CLibService service){
        this.service = service;
    }

    @Override
    public void run(){
        for (VehicleEventListener listener : this.service.scanListeners) {

            // Storage is read inside the loop: with three listeners and two pending keys, storage
            // is read three times and each listener gets its own two-job list.
            List<KeyRecord> keys = this.service.storage.getPendingServiceJobs();

            List<ServiceJob> jobs = new ArrayList<>();
            for(KeyRecord key : keys){

                // Fields go across in constructor order, from id through the four dates to the
                // payload.
                jobs.add(new ServiceJob(
                        key.getId(),
                        key.getName(),
                        key.getVehicleName(),
                        key.getOrganisationId(),
                        key.getVehicleId(),
                        key.getExpirationDate(),
                        key.getSentDate(),
                        key.getAcceptedDate(),
                        key.getDoneDate(),
                        key.getPayload()
                ));
            }

             listener.onServiceJobsChanged(jobs);
        }
    }
}
