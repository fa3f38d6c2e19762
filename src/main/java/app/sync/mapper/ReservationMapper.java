/*
 * Converts stored reservation and record objects into the library's booking and key-record types.
 * A booking's status string comes from its ended and started flags and from comparing its times
 * with the current clock. A record is copied field by field.
 */
package app.sync.mapper;

import ch.landerel.ccorebtlib.CLibReservation;
import ch.landerel.ccorebtlib.KeyRecord;
import ch.landerel.ccorebtlib.util.Logger;
import java.util.Date;

public class ReservationMapper {

    public  ReservationMapper(ReservationRepository repository) {
    }

    public final Logger logger = Logger.getInstance();

    public CLibReservation toBooking(Reservation2 reservation) {

        // A null reservation is logged as a warning and yields null instead of a booking.
        if (reservation == null) {
            logger.warn("StorageObjectMapper", "Reservation is not defined");
            return null;
        }

        // Add the status descriptor
        String status;
        if (!reservation.ended) {
            // Example: an unended, unstarted reservation that began an hour ago is reported as
            // started. One starting tomorrow and ending later is newReady.
            if ((reservation.started && !reservation.ended) || reservation.startTime.getTime() < new Date().getTime()) {
                status = "started";
            } else if (reservation.endTime.getTime() >= new Date().getTime()) {
                status = "newReady";
            } else {
                status = "ended";
            }
        } else {
            status = "ended";
        }

        // The null argument and the seven false flags are the same for every booking; only the
        // status and the reservation's own fields vary.
        return new CLibReservation(reservation.id,
                reservation.index,
                reservation.vehicleId,
                reservation.organisationId,
                reservation.vehicleName,
                reservation.userId,
                null,
                false, false, false, false, false, false, false,
                status,
                reservation.startTime.getTime(),
                reservation.endTime.getTime(),
                reservation.lastUsed
        );
    }

    public KeyRecord toChangeRecord(SyncRecord record) {
        return new KeyRecord(
                record.recordId,
                record.description,
                record.vehicleName,
                record.vehicleId,
                record.organisationId,
                record.expirationDate,
                record.payload,
                record.transmissionDate,
                record.acceptedDate,
                record.finalizedDate
        );
    }
}
