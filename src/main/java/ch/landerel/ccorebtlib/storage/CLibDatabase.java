package ch.landerel.ccorebtlib.storage;

import app.sync.mapper.MessageStore;
import app.sync.mapper.ReservationDao;
import app.sync.mapper.SyncRecordDao;

import androidx.room.j;

/**
 * Each accessor is implemented in CLibDatabase_Impl and returns one lazily created instance per
 * database object.
 */
public abstract class CLibDatabase extends j {

    public abstract MessageStore reservationDao();

    public abstract SyncRecordDao messageDao();

    public abstract ReservationDao serviceJobDao();
}
