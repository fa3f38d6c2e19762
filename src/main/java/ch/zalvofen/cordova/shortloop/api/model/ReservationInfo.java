/*
 * Snapshots a library reservation into a plain object: its id, start and end rebuilt as Date
 * values from the reservation's startDate and endDate, and the vehicle name.
 */
package ch.zalvofen.cordova.shortloop.api.model;

import ch.landerel.ccorebtlib.Reservation;

import java.util.Date;

/**
 * Information about a reservation.
 */
public class ReservationInfo {

    private String reservationId;
    private Date start;
    private Date end;
    private String vehicleName;

    public ReservationInfo(Reservation reservation) {
        this.reservationId = reservation.getReservationId();
        this.start = new Date(reservation.startDate);
        this.end = new Date(reservation.endDate);
        this.vehicleName = reservation.vehicleName;
    }
}
