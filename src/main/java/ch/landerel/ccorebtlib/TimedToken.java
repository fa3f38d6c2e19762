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

    public long id, timestamp, reservationId;
    public Date createdDate, expiresDate, usedDate;
    // The constructors store the caller's array reference, not a copy.
    public byte[] payload;

    public TimedToken(long id, long timestamp, long reservationId, Date createdDate, Date expiresDate, Date usedDate, byte[] payload){
        this.id = id;
        this.timestamp = timestamp;
        this.reservationId = reservationId;
        this.createdDate = createdDate;
        this.expiresDate = expiresDate;
        this.usedDate = usedDate;
        this.payload = payload;
    }

    // createdDate is derived from now. validSeconds 0 sets it one year back; any other value
    // shifts it by that many seconds, e.g. 60 puts it one minute ahead and -60 one minute behind.
    // usedDate starts null.
    public TimedToken(long id, long timestamp, long reservationId, int validSeconds, Date expiresDate, byte[] payload){
        this.id = id;
        this.timestamp = timestamp;
        this.reservationId = reservationId;
        Calendar calendar = Calendar.getInstance();
        if (validSeconds == 0) {
            calendar.add(Calendar.YEAR, -1);
        } else {
            calendar.add(Calendar.SECOND, validSeconds);
        }
        this.createdDate = calendar.getTime();
        this.expiresDate = expiresDate;
        this.usedDate = null;
        this.payload = payload;
    }

    public long getId() {
        return id;
    }

    public void setUsedDate(Date usedDate) {
        this.usedDate = usedDate;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getReservationId() {
        return reservationId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public Date getExpiresDate() {
        return expiresDate;
    }

    public Date getUsedDate() {
        return usedDate;
    }

    public byte[] getPayload() {
        return payload;
    }
}
