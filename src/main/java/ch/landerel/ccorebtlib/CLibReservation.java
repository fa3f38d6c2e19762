/*
 * Holds one reservation with its vehicle, user, access flags, database state and start and end
 * times as long values, the same unit parseTime returns from Date.getTime. toReservation copies
 * the subset the Reservation model uses, turning the numeric vehicle and organisation ids into
 * strings, and compareTo orders reservations by start time.
 */
package ch.landerel.ccorebtlib;

import ch.landerel.ccorebtlib.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CLibReservation implements Comparable {

    public long startDate, endDate;
    public long vehicleId, organisationId;
    public String vehicleName, fuelPin, userId;
    public long reservationId;
    public int index;

    /**
     * showFuelPin through openEnd are copied from the constructor and read only by toString in
     * this class.
     */
    public boolean showFuelPin, chipIdUnknown, immediateAccess, driveAccess, oneTimeAccess, privateBusiness, openEnd;
    public String dbState;
    public boolean lastUsed;

    /**
     * Tries two patterns in turn and returns milliseconds since the epoch from the first that
     * parses: an ISO-like timestamp with milliseconds and a numeric offset such as +0100, then
     * day.month.year with time, read in the device's default time zone. If neither parses, the
     * result is -1.
     */
    public static long parseTime(String dateTime) {

        Date date = null;

        try {
            // A new SimpleDateFormat is built per call; a parse failure only logs a warning and
            // leaves date null, so the second pattern is tried.
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.GERMAN).parse(dateTime);
        } catch (ParseException p) {
            Logger.getInstance().warn("CLibReservation", "Could not parse time-string (" + dateTime + "), trying other format.");
        }

        if (date != null) {
            return date.getTime();
        }

        try {
            date = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN).parse(dateTime);
        } catch (ParseException p) {
            Logger.getInstance().debug("CLibReservation", "Could not parse time-string, no other format known...");
        }

        if (date != null) {
            return date.getTime();
        }

        Logger.getInstance().error("CLibReservation", "Could not parse time-string!!");
        // Callers must treat -1 as the failure marker.
        return -1;
    }

    /**
     * The string ids are built with "" + value, so vehicleId 42 becomes "42"; fuelPin, userId and
     * the access flags are not carried over.
     */
    public static Reservation toReservation(CLibReservation cLibReservation) {
        return new Reservation(cLibReservation.getStartDate(), cLibReservation.getEndDate(), cLibReservation.getVehicleName(), cLibReservation.getReservationId(), cLibReservation.getIndex(),
                cLibReservation.getDbState(), "" + cLibReservation.getVehicleId(), "" + cLibReservation.getOrganisationId(), cLibReservation.isLastUsedFlag());
    }

    public String getDbState() {
        return dbState;
    }

    public String getUserId() {
        return userId;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public long getOrganisationId() {
        return organisationId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public boolean isLastUsedFlag() {
        return lastUsed;
    }

    public long getReservationId() {
        return reservationId;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int compareTo(Object o) {
        // Casting throws ClassCastException for anything that is not a CLibReservation.
        return compareStartDate((CLibReservation) o);
    }

    @Override
    public String toString() {
        return "CLibReservation{" +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", vehicleId=" + vehicleId +
                ", organisationId=" + organisationId +
                ", vehicleName=" + vehicleName +
                ", identifier=" + reservationId +
                ", index=" + index +
                "fuelPin='" + fuelPin + '\'' +
                ", showFuelPin=" + showFuelPin +
                ", chipIdUnknown=" + chipIdUnknown +
                ", immediateAccess=" + immediateAccess +
                ", access0drive1=" + driveAccess +
                ", oneTimeAccess=" + oneTimeAccess +
                ", private0business1=" + privateBusiness +
                ", openEnd=" + openEnd +
                ", lastUsed=" + lastUsed +
                '}';
    }

    /**
     * identifier becomes reservationId, access0drive1 becomes driveAccess and private0business1
     * becomes privateBusiness; the Logger call's result is not kept.
     */
    public CLibReservation(long identifier,
                              int index,
                              long vehicleId,
                              long organisationId,
                              String vehicleName,
                              String userId,
                              String fuelPin,
                              boolean showFuelPin,
                              boolean chipIdUnknown,
                              boolean immediateAccess,
                              boolean access0drive1,
                              boolean oneTimeAccess,
                              boolean private0business1,
                              boolean openEnd,
                              String state,
                              long start,
                              long end,
                              boolean lastUsed) {
        Logger.getInstance();
        this.reservationId = identifier;
        this.index = index;
        this.userId = userId;
        this.fuelPin = fuelPin;
        this.showFuelPin = showFuelPin;
        this.chipIdUnknown = chipIdUnknown;
        this.immediateAccess = immediateAccess;
        this.driveAccess = access0drive1;
        this.oneTimeAccess = oneTimeAccess;
        this.privateBusiness = private0business1;
        this.openEnd = openEnd;
        this.dbState = state;
        this.vehicleId = vehicleId;
        this.organisationId = organisationId;
        this.vehicleName = vehicleName;
        this.startDate = start;
        this.endDate = end;
        this.lastUsed = lastUsed;
    }

    public int compareStartDate(CLibReservation compareTo) {
        // Uses explicit comparisons instead of subtracting, since the difference of two longs may
        // not fit an int result; e.g. start 5 against 9 gives -1, and equal starts give 0.
        return (startDate > compareTo.startDate) ? 1 : (startDate < compareTo.startDate ? -1 : 0);
    }
}
