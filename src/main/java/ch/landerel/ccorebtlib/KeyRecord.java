package ch.landerel.ccorebtlib;

import ch.landerel.ccorebtlib.util.Logger;

import java.util.Calendar;
import java.util.Date;

@SuppressWarnings({"WeakerAccess", "unused"})
public class KeyRecord {

    public long id;
    public String name, vehicleName;
    public long vehicleId, organisationId;
    public Date expirationDate, sentDate;
    public Date acceptedDate, doneDate;
    public byte[] payload;

    // The payload array is shared, not copied.
    public KeyRecord(ServiceJob key){
        Logger.getInstance();
        this.id = key.getId();
        this.name = key.getName();
        this.vehicleName = key.getVehicleName();
        this.vehicleId = key.getVehicleId();
        this.organisationId = key.getOrganisationId();
        this.expirationDate = key.getExpirationDate();
        this.sentDate = key.getSentDate();
        this.acceptedDate = key.getAcceptedDate();
        this.doneDate = key.getDoneDate();
        this.payload = key.getPayload();
    }


    public long getId() {
        return id;
    }

    public byte[] getPayload() {
        return payload;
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
    public Date getExpirationDate() {
        return expirationDate;
    }
    public Date getSentDate() {
        return sentDate;
    }
    public Date getAcceptedDate() {
        return acceptedDate;
    }
    public Date getDoneDate() {
        return doneDate;
    }


    /**
     * KeyRecord does not enforce validity of expirationDate. Validity of tokens must be checked by the user.
     *
     * @param id                    identifier of the key record
     * @param name                  human readable name of the key record
     * @param vehicleName           name of the vehicle the key is assigned to
     * @param vehicleId             id of the vehicle the key is assigned to
     * @param organisationId        organisation id of the organisation the vehicle belongs to
     * @param validForSec           maximum age in seconds, after which the key expires
     * @param payload               key payload
     * */
    public KeyRecord(long id, String name, String vehicleName, long vehicleId, long organisationId, int validForSec, byte[] payload){
        Logger.getInstance();
        this.id = id;
        this.name = name;
        this.vehicleName = vehicleName;
        this.vehicleId = vehicleId;
        this.organisationId = organisationId;
        // expirationDate is now plus validForSec, e.g. 300 gives five minutes from now and 0 gives now.
        // The other three dates start null.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, validForSec);
        this.expirationDate = calendar.getTime();
        this.payload = payload;
        this.acceptedDate = null;
        this.sentDate = null;
        this.doneDate = null;
    }

    /**
     * KeyRecord does not enforce validity of expirationDate. Validity of tokens must be checked by the user.
     *
     * @param id                    identifier of the key record
     * @param name                  human readable name of the key record
     * @param vehicleName           name of the vehicle the key is assigned to
     * @param vehicleId             id of the vehicle the key is assigned to
     * @param organisationId        organisation id of the organisation the vehicle belongs to
     * @param expirationDate        date after which the key expires
     * @param payload               key payload
     * @param sentDate              date the job was sent to the vehicle or null
     * @param acceptedDate          date the vehicle accepted the job or null
     * @param doneDate              date the job was marked done or null
     * */
    public KeyRecord(long id, String name, String vehicleName, long vehicleId, long organisationId, Date expirationDate, byte[] payload, Date sentDate, Date acceptedDate, Date doneDate){
        // All values are stored as given. No ordering between the dates is checked and nulls are
        // accepted.
        Logger.getInstance();
        this.id = id;
        this.name = name;
        this.vehicleName = vehicleName;
        this.vehicleId = vehicleId;
        this.organisationId = organisationId;
        this.expirationDate = expirationDate;
        this.payload = payload;
        this.sentDate = sentDate;
        this.acceptedDate = acceptedDate;
        this.doneDate = doneDate;
    }
}
