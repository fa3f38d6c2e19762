/*
 * Describes a service job for one vehicle, identified by organisation and vehicle id, with
 * expiration and progress dates and a byte payload. A VehicleConnector relays connection changes
 * to the JobListener, markDone reports completion through CAppLib and stamps doneDate, and jobs
 * sort by expiration date while equality depends only on the vehicle.
 */
package ch.landerel.ccorebtlib;

import app.connect.events.VehicleConnector;

import ch.landerel.ccorebtlib.message.Notification;

import java.util.Date;

/**
 * ServiceJob does not enforce validity of sentDate. Validity of tokens must be checked by the user.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ServiceJob implements Comparable {

    public enum JobState {CONNECTED, CONNECTION_FAILED, DISCONNECTED}

    public interface JobListener {
        void onOutcome(boolean result);
        void onEvent(Notification notification);
        void onStateChanged(JobState newState);
    }

    // The job's JobListener; it receives the connection state changes below.
    public JobListener listener;
    public Car car = null;

    // Only DISCONNECTED and CONNECTED are forwarded; other connector states are dropped, and
    // nothing here emits CONNECTION_FAILED.
    public VehicleConnector connectionTracker = new VehicleConnector(new VehicleConnector.StateListener() {
        @Override
        public void onStateChanged(VehicleConnector.State state) {
            // Events that arrive before a listener is set are lost, not queued.
            if (listener == null){
                return;
            }

            switch (state){
                case DISCONNECTED:
                    listener.onStateChanged(JobState.DISCONNECTED);
                    break;

                case CONNECTED:
                    listener.onStateChanged(JobState.CONNECTED);
                    break;
            }
        }
    });

    public long id;
    public String name, vehicleName;
    public long vehicleId, organisationId;
    // Stored as given; only markDone changes doneDate in this class.
    public Date expirationDate, sentDate, acceptedDate;
    public Date doneDate;
    public byte[] payload;

    // organisationId comes before vehicleId here, the reverse of KeyRecord's constructors, so
    // check the order when calling.
    public ServiceJob(long id, String name, String vehicleName, long organisationId, long vehicleId, Date expirationDate, Date sentDate, Date acceptedDate, Date doneDate, byte[] payload) {
        this.id = id;
        this.name = name;
        this.vehicleName = vehicleName;
        this.vehicleId = vehicleId;
        this.organisationId = organisationId;
        this.expirationDate = expirationDate;
        this.sentDate = sentDate;
        this.acceptedDate = acceptedDate;
        this.doneDate = doneDate;
        this.payload = payload;
    }

    public String getName() {
        return name;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public long getOrganisationId() {
        return organisationId;
    }

    @Override
    public int compareTo(Object o) {
        // A non-ServiceJob argument throws ClassCastException; the order is by ascending
        // expirationDate.
        return compareExpirationDate((ServiceJob) o);
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public Date getAcceptedDate() {
        return acceptedDate;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public Date getDoneDate() {
        return doneDate;
    }

    public byte[] getPayload() {
        return payload;
    }

    public long getId() {
        return id;
    }

    // CAppLib is told first; if that call throws, doneDate keeps its old value.
    public void markDone(){
        CAppLib.getInstance().markServiceJobDone(this);
        this.doneDate = new Date();
    }

    // A null expirationDate on either job throws NullPointerException.
    public int compareExpirationDate(ServiceJob compareTo) {
        return this.expirationDate.compareTo(compareTo.expirationDate);
    }

    @Override
    public boolean equals(Object obj){
        // The colon keeps pairs apart: organisation 1 with vehicle 23 gives "1:23" and 12 with 3
        // gives "12:3". Two jobs with different ids for the same vehicle are equal.
        String identifier = "" + organisationId + ":" + vehicleId;

        if (obj == null) {
            return false;
        }

        if (obj instanceof ServiceJob) {
            ServiceJob other = (ServiceJob) obj;

            String testIdentifier = "" + other.organisationId + ":" + other.vehicleId;

            return identifier.equals(testIdentifier);
        } else {
            return false;
        }
    }
}
