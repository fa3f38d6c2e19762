/*
 * Mutable record of one reservation. It is filled field by field after the no-argument
 * constructor, or copied from a library booking.
 */
package app.sync.mapper;

import ch.landerel.ccorebtlib.CLibReservation;
import java.util.Date;

public class Reservation2 {

    public long id;
    public int index;

    public Date startTime;
    public Date endTime;
    public boolean started;
    public boolean ended;

    public String vehicleName;
    public String userId;
    public long vehicleId;
    public long organisationId;

    public boolean lastUsed;

    public Reservation2() {
    }

    /**
     * Started, ended and lastUsed always begin false.
     */
    public Reservation2(CLibReservation booking) {
        this.id = booking.getReservationId();
        this.index = booking.getIndex();
        // The booking's start and end values are read as epoch milliseconds, and each becomes a
        // new Date object. The three flags are set explicitly.
        this.startTime = new Date(booking.getStartDate());
        this.endTime = new Date(booking.getEndDate());
        this.started = false;
        this.ended = false;
        this.vehicleName = booking.getVehicleName();
        this.userId = booking.getUserId();
        this.vehicleId = booking.getVehicleId();
        this.organisationId = booking.getOrganisationId();
        this.lastUsed = false;
    }
}
