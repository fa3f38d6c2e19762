package ch.landerel.ccorebtlib;

import app.connect.events.VehicleConnector;

import ch.landerel.ccorebtlib.message.Notification;

import java.util.Date;

/**
 * ServiceJob does not enforce validity of startDate date. Validity of tokens must be checked by the user.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ServiceJob implements Comparable {

    public enum JobState {CONNECTED, CONNECTION_FAILED, DISCONNECTED}

    public interface JobListener {
        void onOutcome(boolean result);
        void onEvent(Notification notification);
        void onStateChanged(JobState newState);
    }

    // This is the job's JobListener, whatever its name; it receives the connection state changes
    // below.
    public JobListener reservation;
    public Car car = null;

    // Only CONNECTED and DISCONNECTED are forwarded; other connector states are dropped, and
    // CONNECTION_FAILED is never sent from here. Nothing happens while no listener is set.
    public VehicleConnector connectionTracker = new VehicleConnector(new VehicleConnector.StateListener() {
        @Override
        public void onStateChanged(VehicleConnector.State state) {
            if (reservation == null){
                return;
            }

            switch (state){
                case DISCONNECTED:
                    reservation.onStateChanged(JobState.DISCONNECTED);
                    break;

                case CONNECTED:
                    reservation.onStateChanged(JobState.CONNECTED);
                    break;
            }
        }
    });

    public long id;
    public String name, code;
    public long vehicleId, organisationId;
    public Date validFrom, startDate, endDate;
    public Date doneDate;
    public byte[] payload;

    // organisationId comes before vehicleId in this constructor, the reverse of the field order.
    public ServiceJob(long id, String name, String code, long organisationId, long vehicleId, Date validFrom, Date startDate, Date endDate, Date doneDate, byte[] payload) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.vehicleId = vehicleId;
        this.organisationId = organisationId;
        this.validFrom = validFrom;
        this.startDate = startDate;
        this.endDate = endDate;
        this.doneDate = doneDate;
        this.payload = payload;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public long getOrganisationId() {
        return organisationId;
    }

    @Override
    public int compareTo(Object o) {
        return compareValidFrom((ServiceJob) o);
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartDate() {
        return startDate;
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

    // CAppLib is told first, and doneDate is set only after that call returns. An exception
    // therefore leaves the job unmarked.
    public void markDone(){
        CAppLib.getInstance().markServiceJobDone(this);
        this.doneDate = new Date();
    }

    // A null validFrom on either job throws NullPointerException.
    public int compareValidFrom(ServiceJob compareTo) {
        return this.validFrom.compareTo(compareTo.validFrom);
    }

    @Override
    public boolean equals(Object obj){
        // Equality uses only the concatenated organisation and vehicle ids, so two jobs for the
        // same vehicle are equal whatever their id.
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
