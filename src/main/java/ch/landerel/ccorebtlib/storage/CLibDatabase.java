/*
 * Room database that exposes three DAOs, for messages, service jobs and reservations; a concrete
 * subclass implements them.
 */
package ch.landerel.ccorebtlib.storage;

import app.sync.mapper.MessageStore;
import app.sync.mapper.ReservationDao;
import app.sync.mapper.SyncRecordDao;

import androidx.room.RoomDatabase;

public abstract class CLibDatabase extends RoomDatabase {

    public abstract MessageStore messageDao();

    public abstract SyncRecordDao serviceJobDao();

    public abstract ReservationDao reservationDao();
}
