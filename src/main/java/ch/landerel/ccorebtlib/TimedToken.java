package ch.landerel.ccorebtlib;

import java.util.Calendar;
import java.util.Date;

/**
 * TimedToken does not enforce validity of timestamps or data. Validity of tokens must be
 * checked by the user.
 *
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class TimedToken {

    public long id, organisationId, vehicleId;
    public Date keepUntilDate, receiveDate, transmitDate;
    // The constructors store the caller's array reference, not a copy.
    public byte[] payload;

    public TimedToken(long id, long organisationId, long vehicleId, Date keepUntilDate, Date receiveDate, Date transmitDate, byte[] payload){
        this.id = id;
        this.organisationId = organisationId;
        this.vehicleId = vehicleId;
        this.keepUntilDate = keepUntilDate;
        this.receiveDate = receiveDate;
        this.transmitDate = transmitDate;
        this.payload = payload;
    }

    // keepUntilDate is derived from now. maxAgeSeconds 0 sets it one year back; any other value
    // shifts it by that many seconds, e.g. 60 puts it one minute ahead and -60 one minute behind.
    // transmitDate starts null.
    public TimedToken(long id, long organisationId, long vehicleId, int maxAgeSeconds, Date receiveDate, byte[] payload){
        this.id = id;
        this.organisationId = organisationId;
        this.vehicleId = vehicleId;
        Calendar calendar = Calendar.getInstance();
        if (maxAgeSeconds == 0) {
            calendar.add(Calendar.YEAR, -1);
        } else {
            calendar.add(Calendar.SECOND, maxAgeSeconds);
        }
        this.keepUntilDate = calendar.getTime();
        this.receiveDate = receiveDate;
        this.transmitDate = null;
        this.payload = payload;
    }

    public long getId() {
        return id;
    }

    public void setTransmitDate(Date transmitDate) {
        this.transmitDate = transmitDate;
    }

    public long getOrganisationId() {
        return organisationId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public Date getKeepUntilDate() {
        return keepUntilDate;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }

    public Date getTransmitDate() {
        return transmitDate;
    }

    public byte[] getPayload() {
        return payload;
    }
}
