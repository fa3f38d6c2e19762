package app.sync.mapper;

import ch.landerel.ccorebtlib.CLibReservation;
import java.util.Date;

public class Reservation2 {

    public long id;
    public int kind;

    public Date startTime;
    public Date endTime;
    public boolean started;
    public boolean ended;

    public String title;
    public String description;
    public long roomId;
    public long userId;

    public boolean active;

    public Reservation2() {
    }

    /**
     * Started, ended and active always begin false, and the vehicle name, reservation key, vehicle
     * id and organisation id are stored as title, description, roomId and userId.
     */
    public Reservation2(CLibReservation booking) {
        this.id = booking.getReservationId();
        this.kind = booking.getIndex();
        this.startTime = new Date(booking.getStartDate());
        this.endTime = new Date(booking.getEndDate());
        this.started = false;
        this.ended = false;
        this.title = booking.getVehicleName();
        this.description = booking.getReservationKey();
        this.roomId = booking.getVehicleId();
        this.userId = booking.getOrganisationId();
        this.active = false;
    }
}
