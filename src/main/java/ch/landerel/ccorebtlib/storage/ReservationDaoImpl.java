/*
 * Stores reservations in the DBReservation SQLite table through Room, mapping each column to a
 * public field of Reservation2. The constructor builds the insert, update and delete statements
 * once. insert, update and delete bind a Reservation2 into these inside a transaction of their
 * own. findById, findAll, findLastUsed and findByUserId run pooled one-off queries and map each
 * cursor row into a fresh Reservation2. Dates pass through Converters as Long timestamps, and
 * booleans are written as 1 or 0.
 */
package ch.landerel.ccorebtlib.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.sync.mapper.Converters;
import app.sync.mapper.Reservation2;
import app.sync.mapper.ReservationDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class ReservationDaoImpl implements ReservationDao {
    // Shared by all adapters and queries below; every transaction begun on it here is ended in a
    // finally block.
    public final RoomDatabase __db;

    // Binds all eleven columns, the id included, so the row id comes from the Reservation2.
    public final androidx.room.EntityInsertionAdapter<Reservation2> __insertionAdapterOfReservation2;

    public final androidx.room.EntityDeletionOrUpdateAdapter<Reservation2> __deletionAdapterOfReservation2;

    public final androidx.room.EntityDeletionOrUpdateAdapter<Reservation2> __updateAdapterOfReservation2;

    public ReservationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Built once per DAO; insert reuses it on every call.
        this.__insertionAdapterOfReservation2 = new androidx.room.EntityInsertionAdapter<Reservation2>(__db) {
            @Override
            public String createQuery() {
                // index is backquoted in every statement because INDEX is an SQL keyword, and any
                // new query that names that column has to quote it too. With OR ABORT, a
                // constraint violation such as a repeated key throws instead of replacing the row.
                return "INSERT OR ABORT INTO `DBReservation` (`id`,`index`,`start_date`,`end_date`,`user_start_reservation`,`user_end_reservation`,`vehicle_name`,`user_id`,`vehicle_id`,`organisation_id`,`is_last_used`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Reservation2 value) {
                // index is an int field, widened to long for binding.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.index);

                final Long _tmp;
                // Both dates bind as SQL NULL whenever Converters.toTimestamp returns null for
                // them.
                _tmp = Converters.toTimestamp(value.startTime);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }

                final Long _tmp_1;
                _tmp_1 = Converters.toTimestamp(value.endTime);
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
                final int _tmp_2;
                // true is stored as 1 and false as 0. findLastUsed matches exactly 1.
                _tmp_2 = value.started ? 1 : 0;
                // A reservation that is started but not yet ended writes 1 here and 0 at position
                // 6.
                stmt.bindLong(5, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.ended ? 1 : 0;
                stmt.bindLong(6, _tmp_3);
                // Null vehicle names and user ids are stored as SQL NULL, which findByUserId can
                // never match.
                if (value.vehicleName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.vehicleName);
                }
                if (value.userId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.userId);
                }
                stmt.bindLong(9, value.vehicleId);
                stmt.bindLong(10, value.organisationId);
                final int _tmp_4;
                _tmp_4 = value.lastUsed ? 1 : 0;
                stmt.bindLong(11, _tmp_4);
            }
        };
        // Only the id of the Reservation2 is bound; its other fields play no part in a delete.
        this.__deletionAdapterOfReservation2 = new androidx.room.EntityDeletionOrUpdateAdapter<Reservation2>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DBReservation` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Reservation2 value) {
                stmt.bindLong(1, value.id);
            }
        };
        // Used by update; binds twelve values, the eleven columns plus the id again for the WHERE
        // clause.
        this.__updateAdapterOfReservation2 = new androidx.room.EntityDeletionOrUpdateAdapter<Reservation2>(__db) {
            @Override
            public String createQuery() {
                // The id is bound at position 1 and again at 12, so reservation 7 gives SET id = 7
                // ... WHERE id = 7. The row keeps its id while every other column is overwritten.
                return "UPDATE OR ABORT `DBReservation` SET `id` = ?,`index` = ?,`start_date` = ?,`end_date` = ?,`user_start_reservation` = ?,`user_end_reservation` = ?,`vehicle_name` = ?,`user_id` = ?,`vehicle_id` = ?,`organisation_id` = ?,`is_last_used` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Reservation2 value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.index);

                final Long _tmp;
                _tmp = Converters.toTimestamp(value.startTime);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }

                final Long _tmp_1;
                _tmp_1 = Converters.toTimestamp(value.endTime);
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
                // Booleans, dates and nullable strings are written by the same rules as in the
                // insert adapter.
                final int _tmp_2;
                _tmp_2 = value.started ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.ended ? 1 : 0;
                stmt.bindLong(6, _tmp_3);
                if (value.vehicleName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.vehicleName);
                }
                if (value.userId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.userId);
                }
                stmt.bindLong(9, value.vehicleId);
                stmt.bindLong(10, value.organisationId);
                final int _tmp_4;
                _tmp_4 = value.lastUsed ? 1 : 0;
                stmt.bindLong(11, _tmp_4);
                stmt.bindLong(12, value.id);
            }
        };
    }

    // Returns the SQLite row id of the new row. An insert that throws leaves the transaction
    // unmarked, so Room rolls it back and nothing is stored.
    @Override
    public long insert(final Reservation2 reservation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfReservation2.insertAndReturnId(reservation);
            // setTransactionSuccessful is reached only after the insert returned without throwing.
            // endTransaction in finally runs on every path.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the reservation with this id, or null when no row has it.
    @Override
    public Reservation2 findById(final long reservationId) {
        // Taken from Room's statement pool with one argument slot; it has to be released after
        // use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `DBReservation` WHERE id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, reservationId);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, and a missing
            // column throws here.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfStarted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_reservation");
            final int _cursorIndexOfEnded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_reservation");
            final int _cursorIndexOfVehicleName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVehicleId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
            final int _cursorIndexOfOrganisationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
            final int _cursorIndexOfLastUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_last_used");
            final Reservation2 _result;
            // Only the first row is used, even if more rows matched.
            if (_cursor.moveToFirst()) {
                _result = new Reservation2();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.id = _tmpId;
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _result.index = _tmpIndex;
                final Date _tmpStartTime;
                final Long _tmp;
                // isNull is tested first so that a NULL date reaches Converters.toDate as a null
                // Long, because getLong returns a primitive and cannot report NULL.
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStartTime);
                }
                _tmpStartTime = Converters.toDate(_tmp);
                _result.startTime = _tmpStartTime;
                final Date _tmpEndTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
                }
                _tmpEndTime = Converters.toDate(_tmp_1);
                _result.endTime = _tmpEndTime;
                final boolean _tmpStarted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfStarted);
                // Any non-zero value reads as true. That is a wider rule than the exact 1 that
                // findLastUsed matches.
                _tmpStarted = _tmp_2 != 0;
                _result.started = _tmpStarted;
                final boolean _tmpEnded;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfEnded);
                _tmpEnded = _tmp_3 != 0;
                // With ended as with started, 0 reads back as false and anything else as true.
                _result.ended = _tmpEnded;
                final String _tmpVehicleName;
                _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
                _result.vehicleName = _tmpVehicleName;
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.userId = _tmpUserId;
                final long _tmpVehicleId;
                _tmpVehicleId = _cursor.getLong(_cursorIndexOfVehicleId);
                _result.vehicleId = _tmpVehicleId;
                final long _tmpOrganisationId;
                _tmpOrganisationId = _cursor.getLong(_cursorIndexOfOrganisationId);
                _result.organisationId = _tmpOrganisationId;
                final boolean _tmpLastUsed;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfLastUsed);
                _tmpLastUsed = _tmp_4 != 0;
                _result.lastUsed = _tmpLastUsed;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every reservation. The query has no ORDER BY, so the order is whatever SQLite
    // yields. An empty table gives an empty list.
    @Override
    public List<Reservation2> findAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `DBReservation`", 0);
        // Checked before the query opens, so a blocking call from inside a suspending Room
        // transaction is refused before any database work.
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfStarted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_reservation");
            final int _cursorIndexOfEnded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_reservation");
            final int _cursorIndexOfVehicleName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVehicleId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
            final int _cursorIndexOfOrganisationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
            final int _cursorIndexOfLastUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_last_used");
            // The list is sized from the cursor's row count before the loop.
            final List<Reservation2> _result = new ArrayList<Reservation2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Reservation2 _item;
                // Every row gets its own Reservation2, filled by the same rules as findById: NULL
                // dates become null through Converters.toDate, and any non-zero flag becomes true.
                _item = new Reservation2();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.index = _tmpIndex;
                final Date _tmpStartTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStartTime);
                }
                _tmpStartTime = Converters.toDate(_tmp);
                _item.startTime = _tmpStartTime;
                final Date _tmpEndTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
                }
                _tmpEndTime = Converters.toDate(_tmp_1);
                _item.endTime = _tmpEndTime;
                final boolean _tmpStarted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfStarted);
                _tmpStarted = _tmp_2 != 0;
                _item.started = _tmpStarted;
                final boolean _tmpEnded;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfEnded);
                _tmpEnded = _tmp_3 != 0;
                _item.ended = _tmpEnded;
                final String _tmpVehicleName;
                _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
                _item.vehicleName = _tmpVehicleName;
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.userId = _tmpUserId;
                final long _tmpVehicleId;
                _tmpVehicleId = _cursor.getLong(_cursorIndexOfVehicleId);
                _item.vehicleId = _tmpVehicleId;
                final long _tmpOrganisationId;
                _tmpOrganisationId = _cursor.getLong(_cursorIndexOfOrganisationId);
                _item.organisationId = _tmpOrganisationId;
                final boolean _tmpLastUsed;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfLastUsed);
                _tmpLastUsed = _tmp_4 != 0;
                _item.lastUsed = _tmpLastUsed;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled statement are freed even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    // May return several reservations, or none, because nothing in this class clears is_last_used
    // on the other rows when one is set.
    @Override
    public List<Reservation2> findLastUsed() {
        // Matches rows written with lastUsed true, which the bind code stores as 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `DBReservation` WHERE is_last_used = 1", 0);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfStarted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_reservation");
            final int _cursorIndexOfEnded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_reservation");
            final int _cursorIndexOfVehicleName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVehicleId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
            final int _cursorIndexOfOrganisationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
            final int _cursorIndexOfLastUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_last_used");
            // With several matches, the list order is left to SQLite, since the query has no ORDER
            // BY.
            final List<Reservation2> _result = new ArrayList<Reservation2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Reservation2 _item;
                _item = new Reservation2();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.index = _tmpIndex;
                final Date _tmpStartTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStartTime);
                }
                _tmpStartTime = Converters.toDate(_tmp);
                _item.startTime = _tmpStartTime;
                final Date _tmpEndTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
                }
                _tmpEndTime = Converters.toDate(_tmp_1);
                _item.endTime = _tmpEndTime;
                final boolean _tmpStarted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfStarted);
                _tmpStarted = _tmp_2 != 0;
                _item.started = _tmpStarted;
                final boolean _tmpEnded;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfEnded);
                _tmpEnded = _tmp_3 != 0;
                _item.ended = _tmpEnded;
                final String _tmpVehicleName;
                _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
                _item.vehicleName = _tmpVehicleName;
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.userId = _tmpUserId;
                final long _tmpVehicleId;
                _tmpVehicleId = _cursor.getLong(_cursorIndexOfVehicleId);
                _item.vehicleId = _tmpVehicleId;
                final long _tmpOrganisationId;
                _tmpOrganisationId = _cursor.getLong(_cursorIndexOfOrganisationId);
                _item.organisationId = _tmpOrganisationId;
                final boolean _tmpLastUsed;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfLastUsed);
                _tmpLastUsed = _tmp_4 != 0;
                _item.lastUsed = _tmpLastUsed;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Overwrites every column of the row with the reservation's id. When no row has that id,
    // nothing changes and no error is raised, so update cannot stand in for insert.
    @Override
    public void update(Reservation2 reservation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is dropped here.
            __updateAdapterOfReservation2.handle(reservation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes the row whose id equals reservation.id. A reservation with no stored row leaves the
    // table unchanged and raises no error.
    @Override
    public void delete(Reservation2 reservation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfReservation2.handle(reservation);
            // The delete is kept only if handle returned normally; if it threw, endTransaction
            // rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the reservations whose user_id equals userId exactly, as a list that is empty rather
    // than null when nothing matches.
    @Override
    public List<Reservation2> findByUserId(String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `DBReservation` WHERE user_id = ?", 1);
        int _argIndex = 1;
        // A null userId binds NULL, and user_id = NULL is never true in SQL, so null gives an
        // empty list, not the reservations stored without a user.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfStarted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_start_reservation");
            final int _cursorIndexOfEnded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_end_reservation");
            final int _cursorIndexOfVehicleName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVehicleId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
            final int _cursorIndexOfOrganisationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
            final int _cursorIndexOfLastUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_last_used");
            // Each row below is mapped by the same field rules as findById.
            final List<Reservation2> _result = new ArrayList<Reservation2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Reservation2 _item;
                _item = new Reservation2();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.index = _tmpIndex;
                final Date _tmpStartTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStartTime);
                }
                _tmpStartTime = Converters.toDate(_tmp);
                _item.startTime = _tmpStartTime;
                final Date _tmpEndTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
                }
                _tmpEndTime = Converters.toDate(_tmp_1);
                _item.endTime = _tmpEndTime;
                final boolean _tmpStarted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfStarted);
                _tmpStarted = _tmp_2 != 0;
                _item.started = _tmpStarted;
                final boolean _tmpEnded;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfEnded);
                _tmpEnded = _tmp_3 != 0;
                _item.ended = _tmpEnded;
                final String _tmpVehicleName;
                _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
                _item.vehicleName = _tmpVehicleName;
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.userId = _tmpUserId;
                final long _tmpVehicleId;
                _tmpVehicleId = _cursor.getLong(_cursorIndexOfVehicleId);
                _item.vehicleId = _tmpVehicleId;
                final long _tmpOrganisationId;
                _tmpOrganisationId = _cursor.getLong(_cursorIndexOfOrganisationId);
                _item.organisationId = _tmpOrganisationId;
                final boolean _tmpLastUsed;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfLastUsed);
                _tmpLastUsed = _tmp_4 != 0;
                _item.lastUsed = _tmpLastUsed;
                _result.add(_item);
            }
            return _result;
        } finally {
            // As in the other queries, the cursor is closed before the statement goes back to the
            // pool, on every path out of the try block.
            _cursor.close();
            _statement.release();
        }
    }
}
