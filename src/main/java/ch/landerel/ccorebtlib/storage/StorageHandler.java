/*
 * Keeps timed tokens as Message2 rows, reservations as Reservation2 rows and service jobs as
 * SyncRecord rows, and reports changes to a StorageListener. Each incoming object is looked up by
 * its id and then inserted, updated or ignored. After a reservation or service job write, the row
 * is mapped through ReservationMapper and passed to the listener; on the service job paths it is
 * first read back from storage. Reservations follow endTime and the lastUsed flag: an ended
 * reservation is notified, returned as current, and spared by removeExpiredReservations only while
 * it is flagged. markLastUsed clears the flag on the rows findLastUsed returns and sets it on one
 * reservation. Service jobs gain transmission, acceptance and finalized dates, and purgeExpired
 * and getEarliestId combine the message and service job tables.
 */
package ch.landerel.ccorebtlib.storage;

import app.sync.mapper.Reservation2;
import app.sync.mapper.ReservationMapper;
import app.sync.mapper.ReservationRepository;
import app.sync.mapper.SyncRecord;

import ch.landerel.ccorebtlib.CLibReservation;
import ch.landerel.ccorebtlib.KeyRecord;
import ch.landerel.ccorebtlib.Reservation;
import ch.landerel.ccorebtlib.TimedToken;
import ch.landerel.ccorebtlib.VehicleInfo;
import ch.landerel.ccorebtlib.networking.MessageId;
import ch.landerel.ccorebtlib.util.Clock;
import ch.landerel.ccorebtlib.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Store tokens, reservations and service jobs.
 */
public class StorageHandler {
    public final Logger logger = Logger.getInstance();
    /**
     * Called directly, on the caller's thread, after each notifying write or removal; it must be
     * non-null whenever such a path is reached.
     */
    public StorageListener listener;

    /**
     * Wraps the CLibDatabase. Methods use both its helpers (getReservation, getRecord,
     * saveReservation) and the DAOs reached through its db field.
     */
    public ReservationRepository database;
    public ReservationMapper mapper;

    public StorageHandler(CLibDatabase database, StorageListener listener) {
        this.listener = listener;

        // The repository is created first because the mapper is built on top of it.
        this.database = new ReservationRepository(database);
        this.mapper = new ReservationMapper(this.database);

        logger.debug("Storage", "Information handler activated");
    }

    /**
     * Inserts a new message when the token id is unknown. Otherwise only keepUntilDate is
     * overwritten, with the token's keepUntilDate, and the existing id is returned.
     */
    public long storeToken(TimedToken token) {
        long id = token.getId();
        // A lookup by token id decides whether to insert a new message or update the existing one.
        Message2 existing = database.db.messageDao().getMessage(id);

        if (existing == null) {
            Message2 message = new Message2(
                    token.getId(),
                    token.getOrganisationId(),
                    token.getVehicleId(),
                    Message2.Direction.FROM_CCOM,
                    token.getKeepUntilDate(),
                    token.getReceiveDate(),
                    token.getTransmitDate(),
                    token.getPayload());

            return database.db.messageDao().insert(message);
        }

        // The existing message takes over the keepUntilDate of the new timed token
        existing.keepUntilDate = token.getKeepUntilDate();
        database.db.messageDao().update(existing);

        return existing.getMessageId();
    }

    /**
     * Inserts an unknown reservation, updates a stored one whose index is lower than the incoming
     * index, and otherwise returns -1. Both write paths notify the listener. Example: stored index
     * 3 with incoming index 4 updates; incoming 3 or 2 returns -1.
     */
    public long storeReservation(CLibReservation reservation) {
        Reservation2 local_reservation = database.getReservation(reservation.getReservationId());

        if (local_reservation == null) {
            logger.info("Storage", "Add reservation "+reservation.getReservationId() + " with index " + reservation.getIndex());
            local_reservation = new Reservation2(reservation);
            long id = database.db.reservationDao().insert(local_reservation);
            // The row is read back by the id that insert returns. The listener and the return
            // value then reflect the stored row.
            local_reservation = database.getReservation(id);
            notifyListener(local_reservation);
            return local_reservation.id;
        } else if (local_reservation.index < reservation.getIndex()) {
            logger.info("Storage", "Update reservation "+reservation.getReservationId() + ". Index " + local_reservation.index + " -> " + reservation.getIndex());
            // Fields are copied only when the stored id equals the incoming reservation id;
            // otherwise the row is written back as stored and still notified.
            if (local_reservation.id == reservation.getReservationId()) {
                local_reservation.index = reservation.getIndex();
                // Dates arrive as milliseconds and become Date objects. Resetting started and
                // ended means a reservation that had been started or ended reads as neither after
                // the update.
                local_reservation.startTime = new Date(reservation.getStartDate());
                local_reservation.endTime = new Date(reservation.getEndDate());
                local_reservation.started = false;
                local_reservation.ended = false;
                local_reservation.vehicleName = reservation.getVehicleName();
                local_reservation.userId = reservation.getUserId();
                local_reservation.vehicleId = reservation.getVehicleId();
                local_reservation.organisationId = reservation.getOrganisationId();
            }

            database.db.reservationDao().update(local_reservation);
            notifyListener(local_reservation);
            return local_reservation.id;
        } else {
            logger.debug("Storage", "Newer or same reservation is already available");
            // -1 means nothing was written and the listener was not called.
            return -1;
        }
    }

    /**
     * Follows the same insert, merge or ignore pattern as storeReservation. Here mergeFrom
     * decides: only a true result leads to an update and a notification.
     */
    public long storeServiceJob(KeyRecord changeRecord) {
        long id = changeRecord.getId();
        changeRecord.getVehicleId();
        changeRecord.getOrganisationId();
        changeRecord.getName();
        changeRecord.getExpirationDate();
        changeRecord.getPayload();
        changeRecord.getVehicleName();

        // The KeyRecord id is used directly as the SyncRecord recordId for the lookup.
        SyncRecord existingRecord = database.getRecord(id);

        if(existingRecord == null) {
            logger.info("Storage", "Add service job " + id);
            existingRecord = new SyncRecord(changeRecord);
            long recordId = database.db.serviceJobDao().insert(existingRecord);
            // The stored row is read back and mapped, so the listener gets the values as they come
            // out of the table.
            existingRecord = database.getRecord(recordId);

            KeyRecord mappedChangeRecord = mapper.toChangeRecord(existingRecord);
            listener.onServiceJobChanged(mappedChangeRecord);

            return existingRecord.recordId;
        } else if(existingRecord.mergeFrom(changeRecord)) {
            logger.info("Storage", "Update service job " + id);
            database.db.serviceJobDao().update(existingRecord);
            // Re-read after the update so the listener sees the merged and stored state.
            existingRecord = database.getRecord(existingRecord.recordId);

            KeyRecord mappedChangeRecord = mapper.toChangeRecord(existingRecord);
            listener.onServiceJobChanged(mappedChangeRecord);

            return existingRecord.recordId;
        } else {
            logger.debug("Storage", "Newer or same service job is already available");
            // -1 means no write and no callback, as in storeReservation.
            return -1;
        }
    }

    /**
     * Every field of the stored message is copied into a new TimedToken. The id must exist,
     * because the looked-up message is used without a null check.
     */
    public TimedToken getToken(MessageId messageId) {
        Message2 message = database.db.messageDao().getMessage(messageId.getIdentifier());
        return new TimedToken(message.getMessageId(), message.getOrganisationId(), message.getVehicleId(),
                message.getKeepUntilDate(), message.getReceiveDate(), message.getTransmitDate(), message.getData());
    }

    public List<TimedToken> findValidTokens(VehicleInfo vehicleInfo) {
        // Both ids arrive as strings and must parse as longs, or NumberFormatException is thrown.
        // The filtering against now is done by messageDao.findMessages; this method only converts
        // the rows.
        long vehicleId = Long.parseLong(vehicleInfo.getVehicleId());
        long organisationId = Long.parseLong(vehicleInfo.getOrganisationId());
        Date now = new Date();

        List<Message2> messages = database.db.messageDao().findMessages(vehicleId, organisationId, now);

        List<TimedToken> records = new ArrayList<>();

        for (Message2 message : messages) {
            TimedToken record = new TimedToken(message.getMessageId(), message.getOrganisationId(), message.getVehicleId(),
                    message.getKeepUntilDate(), message.getReceiveDate(), message.getTransmitDate(), message.getData());
            records.add(record);
        }

        return records;
    }

    public List<CLibReservation> getCurrentReservations(String userId) {
        Date now = new Date();
        // Every reservation of the user is fetched; the time filter is applied below, in memory.
        List<Reservation2> reservations = database.db.reservationDao().findByUserId(userId);

        // Keep reservations that have not ended yet or are currently in use
        List<Reservation2> current = new ArrayList<>();
        for (Reservation2 r : reservations) {
            // The comparison is strict: a reservation ending exactly now is kept only if it is
            // marked last used.
            if (r.endTime.getTime() > now.getTime()) {
                current.add(r);
                continue;
            }
            if (r.lastUsed) {
                current.add(r);
            }
        }

        List<CLibReservation> bookings = new ArrayList<>();
        for (Reservation2 r : current) {
            bookings.add(mapper.toBooking(r));
        }

        return bookings;
    }

    public void clearAll() {
        logger.info("Storage", "Clear all database tables");
        // Room's clearAllTables empties every entity table at once, and no listener callback is
        // made.
        database.db.clearAllTables();
    }

    /**
     * Does nothing for unknown or last-used reservations. The listener gets a mapping of the row as
     * it was before deletion.
     */
    public void removeReservation(long reservation_id) {
        Reservation2 reservation = database.db.reservationDao().findById(reservation_id);
        if (reservation == null) return;

        if (reservation.lastUsed) return;

        logger.info("Storage", "Remove reservation " + reservation_id + " because it is marked as deleted.");

        database.db.reservationDao().delete(reservation);

        listener.onReservationRemoved(mapper.toBooking(reservation));
    }

    /**
     * Notify listener about changes of given reservation.
     */
    public final void notifyListener(Reservation2 reservation) {
        // Uses the device clock through Calendar. Example: endTime 10:00, now 10:01 and lastUsed
        // false returns early; with lastUsed true the listener is still called.
        long millis = reservation.endTime.getTime();

        // An ended reservation that is not marked last used produces no notification.
        if (Calendar.getInstance().getTimeInMillis() > millis && !reservation.lastUsed) return;

        CLibReservation booking = mapper.toBooking(reservation);
        // A failed mapping is logged and dropped rather than passed on to the listener.
        if (booking == null) {
            logger.warn("Storage", "Mapping reservation to cLib reservation failed.");
            return;
        }

        listener.onReservationChanged(mapper.toBooking(reservation));
    }

    public void markLastUsed(Reservation booking) {
        // More than one flagged row is logged as unexpected but still handled by the loop below.
        List<Reservation2> allLastUsed = database.db.reservationDao().findLastUsed();

        if (allLastUsed.size() > 1) {
            Logger.getInstance().warn("Storage", "More then one last used reservations found (" + allLastUsed.size() + ").");
        }

        // Deactivation runs before activation, so the booking ends up last used even if it was among
        // the last-used rows.
        for (Reservation2 r : allLastUsed) {
            if (r.lastUsed) {
                r.lastUsed = false;
                database.db.reservationDao().update(r);
            }
        }

        // The reservation id is a string here and must parse as a long and name a stored
        // reservation.
        Reservation2 newReservation = database.getReservation(Long.parseLong(booking.getReservationId()));
        newReservation.lastUsed = true;
        database.db.reservationDao().update(newReservation);
    }

    /**
     * Only the exact strings "ended" and "started" set a flag, and this method only ever sets
     * flags. Any other action saves the reservation unchanged, and action must be non-null.
     */
    public void updateReservationState(Reservation booking, String action) {
        Reservation2 reservation = database.getReservation(Long.parseLong(booking.getReservationId()));

        if (action.equals("ended")) {
            reservation.ended = true;
        } else if (action.equals("started")) {
            reservation.started = true;
        }
        database.saveReservation(reservation);
    }

    public void removeExpiredReservations() {
        List<Reservation2> reservations = database.db.reservationDao().findAll();

        // Go through all reservations and remove expired
        List<Reservation2> expired = new ArrayList<>();
        for (Reservation2 r : reservations) {
            // Check if reservation is outdated
            long millis = r.endTime.getTime();

            // Remove expired reservation, but only if it is currently not being used
            if(Calendar.getInstance().getTimeInMillis() > millis && !r.lastUsed) {
                expired.add(r);
            }
        }

        // Rows are deleted one by one and, unlike removeReservation, with no listener callback.
        for (Reservation2 r : expired) {
            logger.debug("Storage", "Remove expired reservation " + r.id);
            database.db.reservationDao().delete(r);
        }
    }

    public void updateToken(TimedToken token) {
        // Unlike storeToken, no lookup happens first; the Message2 built from the token goes
        // straight to update.
        Message2 message = new Message2(token);
        database.db.messageDao().update(message);
    }

    public void markServiceJobDone(KeyRecord changeRecord) {
        // The KeyRecord id is the recordId. An unknown job is logged and left alone.
        SyncRecord record = database.getRecord(changeRecord.getId());
        if(record == null) {
            logger.error("Storage", "Cannot mark service job as done: Service job not available.");
            return;
        }

        // A non-null finalizedDate excludes the job from getPendingServiceJobs.
        record.finalizedDate = new Date();
        database.db.serviceJobDao().update(record);
    }

    /**
     * Combines the lowest ids of both tables, treating 0 as an empty table. Example: jobs 0 and
     * messages 7 gives 7; jobs 5 and messages 7 gives 5; both 0 gives 0.
     */
    public long getEarliestId() {
        long firstServiceJobId = database.db.serviceJobDao().getEarliestId();
        long firstMessageId = database.db.messageDao().getEarliestId();

        if (firstServiceJobId == 0 && firstMessageId == 0) {
            return 0L;
        }

        if (firstServiceJobId == 0) {
            return firstMessageId;
        }

        if (firstMessageId == 0) {
            return firstServiceJobId;
        }

        return Math.min(firstMessageId, firstServiceJobId);
    }

    public void markServiceJobSent(KeyRecord changeRecord) {
        SyncRecord record = database.getRecord(changeRecord.getId());
        if(record == null) {
            logger.error("Storage", "Cannot mark service job as sent: Service job not available.");
            return;
        }

        // Each call stamps the current time, replacing any earlier transmission stamp.
        record.transmissionDate = new Date();
        database.db.serviceJobDao().update(record);
    }

    /**
     * Removes expired messages and service jobs; the newest entry of one of the two tables is kept.
     */
    public void purgeExpired() {
        // One shared now gives both purges the same cutoff.
        Date now = new Date();
        // keepNewest 1 goes to one table only. Example: earliest job id 5 and earliest message id
        // 3 take the second branch, so the newest message survives and every expired job goes.
        // Earliest job 2 and message 3 take the third branch, keeping the newest job. An empty
        // message table (0) with jobs present also lands in the second branch.
        long earliestServiceJobId = database.db.serviceJobDao().getEarliestId();
        long earliestMessageId = database.db.messageDao().getEarliestId();

        if (earliestServiceJobId == 0 && earliestMessageId > 0) {
            database.db.messageDao().purgeOlderThan(now, 1);
            database.db.serviceJobDao().purgeRecordsOlderThan(now, 0);
        } else if (earliestServiceJobId >= earliestMessageId) {
            database.db.messageDao().purgeOlderThan(now, 1);
            database.db.serviceJobDao().purgeRecordsOlderThan(now, 0);
        } else {
            database.db.messageDao().purgeOlderThan(now, 0);
            database.db.serviceJobDao().purgeRecordsOlderThan(now, 1);
        }
    }

    public void markServiceJobAccepted(KeyRecord changeRecord) {
        SyncRecord record = database.getRecord(changeRecord.getId());
        if(record == null) {
            logger.error("Storage", "Cannot mark service job as accepted: Service job not available.");
            return;
        }

        // Each call stamps the current time, replacing any earlier acceptance stamp.
        record.acceptedDate = new Date();
        database.db.serviceJobDao().update(record);
    }

    public List<KeyRecord> getPendingServiceJobs() {
        // All jobs are loaded and then filtered in memory.
        List<SyncRecord> allRecords = database.db.serviceJobDao().findAllRecords();
        List<SyncRecord> upcomingRecords = new ArrayList<>();

        // Keep only upcoming service jobs
        for(SyncRecord syncRecord : allRecords) {
            // Expiration dates equal to now still count as upcoming. Every stored job needs a non-null
            // expirationDate here.
            if(syncRecord.expirationDate.getTime() >= Clock.currentMillis()) {
                upcomingRecords.add(syncRecord);
            }
        }

        List<KeyRecord> changedJobs = new ArrayList<>();
        for(SyncRecord syncRecord : upcomingRecords) {
            // Only finalizedDate excludes a job. Jobs that were sent or accepted but not finalized
            // are still returned.
            if(syncRecord.finalizedDate != null) {
                continue;
            }

            KeyRecord changeRecord = mapper.toChangeRecord(syncRecord);
            changedJobs.add(changeRecord);
        }

        return changedJobs;
    }
}
