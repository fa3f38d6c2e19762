package ch.landerel.ccorebtlib;

import ch.landerel.ccorebtlib.util.Logger;

import java.util.Calendar;
import java.util.Date;

@SuppressWarnings({"WeakerAccess", "unused"})
public class KeyRecord {

    public long id;
    public String name, code;
    public long vehicleId, organisationId;
    public Date validFrom, validUntil;
    public Date revokedDate, usedDate;
    public byte[] payload;

    // validUntil takes the job's startDate, revokedDate its endDate and usedDate its doneDate. The
    // payload array is shared, not copied.
    public KeyRecord(ServiceJob key){
        Logger.getInstance();
        this.id = key.getId();
        this.name = key.getName();
        this.code = key.getCode();
        this.vehicleId = key.getVehicleId();
        this.organisationId = key.getOrganisationId();
        this.validFrom = key.getValidFrom();
        this.validUntil = key.getStartDate();
        this.revokedDate = key.getEndDate();
        this.usedDate = key.getDoneDate();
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
    public String getCode() {
        return code;
    }
    public long getVehicleId() {
        return vehicleId;
    }
    public long getOrganisationId() {
        return organisationId;
    }
    public Date getValidFrom() {
        return validFrom;
    }
    public Date getValidUntil() {
        return validUntil;
    }
    public Date getRevokedDate() {
        return revokedDate;
    }
    public Date getUsedDate() {
        return usedDate;
    }


    /**
     * KeyRecord does not enforce validity of validFrom date. Validity of tokens must be checked by the user.
     *
     * @param id                    identifier of the key record
     * @param name                  human readable name of the key record
     * @param code                  key code
     * @param vehicleId             id of the vehicle the key is assigned to
     * @param organisationId        organisation id of the organisation the vehicle belongs to
     * @param validForSec           number of seconds after which key becomes valid
     * @param payload               key payload
     * */
    public KeyRecord(long id, String name, String code, long vehicleId, long organisationId, int validForSec, byte[] payload){
        Logger.getInstance();
        this.id = id;
        this.name = name;
        this.code = code;
        this.vehicleId = vehicleId;
        this.organisationId = organisationId;
        // validFrom is now plus validForSec, e.g. 300 gives five minutes from now and 0 gives now.
        // The other three dates start null.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, validForSec);
        this.validFrom = calendar.getTime();
        this.payload = payload;
        this.revokedDate = null;
        this.validUntil = null;
        this.usedDate = null;
    }

    /**
     * KeyRecord does not enforce validity of validFrom date. Validity of tokens must be checked by the user.
     *
     * @param id                    identifier of the key record
     * @param name                  human readable name of the key record
     * @param code                  key code
     * @param vehicleId             id of the vehicle the key is assigned to
     * @param organisationId        organisation id of the organisation the vehicle belongs to
     * @param validFrom             date after which key becomes valid
     * @param payload               key payload
     * @param validUntil            date after which key is not valid anymore or null
     * @param revokedDate           date after which key is considered revoked or null
     * @param usedDate              date after which key was consumed (used).
     * */
    public KeyRecord(long id, String name, String code, long vehicleId, long organisationId, Date validFrom, byte[] payload, Date validUntil, Date revokedDate, Date usedDate){
        // All values are stored as given. No ordering between the dates is checked and nulls are
        // accepted.
        Logger.getInstance();
        this.id = id;
        this.name = name;
        this.code = code;
        this.vehicleId = vehicleId;
        this.organisationId = organisationId;
        this.validFrom = validFrom;
        this.payload = payload;
        this.validUntil = validUntil;
        this.revokedDate = revokedDate;
        this.usedDate = usedDate;
    }
}
