/*
 * Models a reservation for a vehicle and derives its ReservationState from the stored dbState
 * string, the current time from Clock and whether an assigned Car is in range. A Car is attached
 * by assignVehicleIfValid, which getState then uses for the range checks; equality rests on
 * reservationId alone.
 */
package ch.landerel.ccorebtlib;

import androidx.annotation.Keep;

import ch.landerel.ccorebtlib.util.Clock;
import ch.landerel.ccorebtlib.util.Logger;

@Keep
@SuppressWarnings({"WeakerAccess", "unused"})
public class Reservation {

    public enum ReservationState {
        INVALID,
        READY,
        READY_OUT_OF_RANGE,
        STARTED,
        STARTED_EXPIRED,
        STARTED_OUT_OF_RANGE,
        PENDING,
        PENDING_NEED_REFRESH,
        PENDING_OUT_OF_RANGE,
        EXPIRED
    }

    public final static String TAG = "Reservation";

    public final long reservationId;
    public final int index;
    public final String vehicleName;
    public String vehicleId, organisationId, dbState;
    public final long startDate, endDate;
    public boolean lastUsed;
    // Stays null until assignVehicleIfValid matches; while null, every in-range check is false.
    public Car car;

    public Reservation(long startDate, long endDate, String vehicleName, long reservationId, int index,
                String vehicleId, String organisationId, boolean lastUsedFlag) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.vehicleName = vehicleName;
        this.reservationId = reservationId;
        this.index = index;
        this.vehicleId = vehicleId;
        this.organisationId = organisationId;
        this.lastUsed = lastUsedFlag;
    }

    // The 8-argument constructor leaves dbState null, and getState throws NullPointerException on
    // a null dbState, so set it before asking for the state.
    public Reservation(long startDate, long endDate, String vehicleName, long reservationId, int index,
                String dbState, String vehicleId, String organisationId, boolean lastUsedFlag) {
        this(startDate, endDate, vehicleName, reservationId, index,
                vehicleId, organisationId, lastUsedFlag);
        this.dbState = dbState;
    }

    private boolean isExpired() {
        return Clock.currentMillis() > endDate;
    }

    private boolean isInRange(Car car) {
        // A car counts as in range when it is set and has a non-empty name; the name is not
        // compared with vehicleName.
        if (car == null || car.name == null) return false;
        return !car.name.equals("");
    }

    private boolean isPending() {
        return Clock.currentMillis() < startDate;
    }

    // Both bounds are strict: at exactly startDate or endDate neither isValid nor isPending holds.
    private boolean isValid() {
        return startDate < Clock.currentMillis() && Clock.currentMillis() < endDate;
    }

    // Matching vehicleId and organisationId assigns the car and returns true. Failing that, a
    // carKey in the form built by VehicleInfo.buildKey also assigns it but returns false, e.g.
    // organisation 5 and vehicle 42 match key "org5car42". Null ids on the car throw
    // NullPointerException.
    public boolean assignVehicleIfValid(Car car){
        if (car.vehicleId.equals(this.vehicleId) && car.organisationId.equals(this.organisationId)){
            Logger.getInstance().debug(TAG, "Assign vehicle " +  car.carKey + " to reservation " + reservationId);
            this.car = car;
            return true;
        }

        if (car.carKey.equals("org" + organisationId + "car" + vehicleId)){
            Logger.getInstance().debug(TAG, "Assign " +  car.carKey + " to reservation " + reservationId);
            this.car = car;
        }

        return false;
    }

    @Override
    public boolean equals(Object obj){
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Reservation)) {
            return false;
        }

        return this.reservationId == ((Reservation) obj).reservationId;
    }

    public String getReservationId() {
        return Long.toString(this.reservationId);
    }

    public ReservationState getState() {
        // E.g. dbState "newReady", start 1000, end 2000 and a named car: now 1500 gives READY, 500
        // gives PENDING, 2500 gives EXPIRED, and exactly 1000 also gives EXPIRED. Unknown states
        // give INVALID.
        switch (dbState) {
            case "started":
                if (isExpired())
                    return Reservation.ReservationState.STARTED_EXPIRED;
                else if (isInRange(this.car))
                    return Reservation.ReservationState.STARTED;
                else
                    return Reservation.ReservationState.STARTED_OUT_OF_RANGE;
            case "ended":
                return Reservation.ReservationState.EXPIRED;
            case "newReady":
                if (isValid())
                    if (isInRange(this.car))
                        return Reservation.ReservationState.READY;
                    else
                        return Reservation.ReservationState.READY_OUT_OF_RANGE;
                else if (isPending())
                    if (isInRange(this.car))
                        return Reservation.ReservationState.PENDING;
                    else
                        return Reservation.ReservationState.PENDING_OUT_OF_RANGE;
                else
                    return Reservation.ReservationState.EXPIRED;
            default:
                return Reservation.ReservationState.INVALID;
        }
    }

    public boolean isLastUsed() {
        return this.lastUsed;
    }

}
