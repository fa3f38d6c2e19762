/*
 * Reads and writes message rows in the DBMessage SQLite table through Room, mapping each column to
 * a Message2 field. The constructor prepares the insert, update and delete statements and the
 * shared purge statement once. The public methods bind values into these, or into pooled one-off
 * queries, run them, and map cursor rows back into Message2 objects. Dates pass through Converters
 * as Long timestamps, and a null timestamp is bound as SQL NULL. Each writing method runs in its
 * own transaction, and each method checks assertNotSuspendingTransaction before it touches the
 * database.
 */
package ch.landerel.ccorebtlib.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.sync.mapper.Converters;
import app.sync.mapper.MessageStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class MessageDaoImpl implements MessageStore {
    // The database that every query and transaction below runs on; the adapters and the purge
    // statement are built on it too.
    public final RoomDatabase __db;

    // Writes all eight columns, the id included, so the row id comes from the Message2 itself.
    public final androidx.room.EntityInsertionAdapter<Message2> __insertionAdapterOfMessage2;

    public final androidx.room.EntityDeletionOrUpdateAdapter<Message2> __deletionAdapterOfMessage2;

    public final androidx.room.EntityDeletionOrUpdateAdapter<Message2> __updateAdapterOfMessage2;

    public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteExpired;

    public MessageDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessage2 = new androidx.room.EntityInsertionAdapter<Message2>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation such as a repeated key makes the statement
                // fail with an exception instead of replacing the existing row.
                return "INSERT OR ABORT INTO `DBMessage` (`id`,`organisation_id`,`vehicle_id`,`direction`,`keep_until_date`,`receive_date`,`transmit_date`,`data`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Message2 value) {
                stmt.bindLong(1, value.getMessageId());
                stmt.bindLong(2, value.getOrganisationId());
                stmt.bindLong(3, value.getVehicleId());
                // getDirection() must not be null here, because getValue is called on it;
                // FROM_CCOM is stored as 0 and TO_CCOM as 1.
                stmt.bindLong(4, value.getDirection().getValue());

                final Long _tmp;
                // The three date columns follow one rule: whatever Converters.toTimestamp returns
                // is bound as a long, and a null return is bound as SQL NULL.
                _tmp = Converters.toTimestamp(value.getKeepUntilDate());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }

                final Long _tmp_1;
                _tmp_1 = Converters.toTimestamp(value.getReceiveDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }

                final Long _tmp_2;
                _tmp_2 = Converters.toTimestamp(value.getTransmitDate());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }

                // A null payload is stored as NULL, not as an empty blob.
                if (value.getData() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindBlob(8, value.getData());
                }
            }
        };
        this.__deletionAdapterOfMessage2 = new androidx.room.EntityDeletionOrUpdateAdapter<Message2>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so a Message2 with just its messageId set is enough to
                // match the row.
                return "DELETE FROM `DBMessage` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Message2 value) {
                stmt.bindLong(1, value.getMessageId());
            }
        };
        this.__updateAdapterOfMessage2 = new androidx.room.EntityDeletionOrUpdateAdapter<Message2>(__db) {
            @Override
            public String createQuery() {
                // The id is written back onto itself. Position 1 and the WHERE clause at position
                // 9 both get getMessageId, so message 42 yields SET id = 42 ... WHERE id = 42, and
                // an update never moves a row to another id.
                return "UPDATE OR ABORT `DBMessage` SET `id` = ?,`organisation_id` = ?,`vehicle_id` = ?,`direction` = ?,`keep_until_date` = ?,`receive_date` = ?,`transmit_date` = ?,`data` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Message2 value) {
                stmt.bindLong(1, value.getMessageId());
                stmt.bindLong(2, value.getOrganisationId());
                stmt.bindLong(3, value.getVehicleId());
                stmt.bindLong(4, value.getDirection().getValue());

                final Long _tmp;
                _tmp = Converters.toTimestamp(value.getKeepUntilDate());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }

                final Long _tmp_1;
                _tmp_1 = Converters.toTimestamp(value.getReceiveDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }

                final Long _tmp_2;
                _tmp_2 = Converters.toTimestamp(value.getTransmitDate());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }

                if (value.getData() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindBlob(8, value.getData());
                }
                stmt.bindLong(9, value.getMessageId());
            }
        };
        // Built once and reused; each purgeOlderThan call acquires it and has to release it
        // afterwards.
        this.__preparedStmtOfDeleteExpired = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Expired messages are deleted, except for the newest ones up to the given count
                final String _query = "DELETE FROM DBMessage WHERE keep_until_date < ? AND id NOT IN (SELECT id FROM DBMessage ORDER BY id DESC LIMIT ?)";
                // With ids 1 to 10 and a count of 3, ids 8, 9 and 10 survive whatever their date,
                // and any of ids 1 to 7 whose keep_until_date lies before the cutoff is removed. A
                // NULL keep_until_date never compares as less, so such rows are never purged.
                return _query;
            }
        };
    }

    @Override
    public long getEarliestId() {
        // MIN over the table always yields exactly one row. On an empty table that row holds NULL,
        // so moveToFirst still succeeds and the result comes from getLong on a NULL column, not
        // from the 0L branch.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MIN(id) FROM DBMessage", 0);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            // Closing the cursor and returning the pooled statement both happen in finally, so a
            // failed read leaks neither; the statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the SQLite row id of the new row. When the insert throws, the transaction ends
    // unmarked, so Room rolls it back and nothing is stored.
    @Override
    public long insert(final Message2 msg) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfMessage2.insertAndReturnId(msg);
            // setTransactionSuccessful is reached only when the insert returned without throwing.
            // endTransaction in finally runs on every path.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Looks the message up by id and returns null when no row has that id, so callers have to
    // check for null.
    @Override
    public Message2 getMessage(final long messageId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DBMessage WHERE id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, messageId);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws when the result lacks a column, so a renamed column
            // fails here, before any row is read.
            final int _cursorIndexOfMessageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrganisationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
            final int _cursorIndexOfVehicleId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
            final int _cursorIndexOfDirection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfKeepUntilDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keep_until_date");
            final int _cursorIndexOfReceiveDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "receive_date");
            final int _cursorIndexOfTransmitDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transmit_date");
            final int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final Message2 _result;
            if (_cursor.moveToFirst()) {
                _result = new Message2();
                final long _tmpMessageId;
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                _result.messageId = _tmpMessageId;
                final long _tmpOrganisationId;
                _tmpOrganisationId = _cursor.getLong(_cursorIndexOfOrganisationId);
                _result.organisationId = _tmpOrganisationId;
                final long _tmpVehicleId;
                _tmpVehicleId = _cursor.getLong(_cursorIndexOfVehicleId);
                _result.vehicleId = _tmpVehicleId;
                final Message2.Direction _tmpDirection;
                // The int stored from getValue is handed to Converters.directionOf to get a
                // Direction back.
                _tmpDirection = Converters.directionOf(_cursor.getInt(_cursorIndexOfDirection));
                _result.direction = _tmpDirection;
                final Date _tmpKeepUntilDate;
                final Long _tmp;
                // isNull is tested first so that a NULL column reaches Converters.toDate as a null
                // Long, because the primitive returned by getLong has no way to report NULL.
                if (_cursor.isNull(_cursorIndexOfKeepUntilDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfKeepUntilDate);
                }
                _tmpKeepUntilDate = Converters.toDate(_tmp);
                _result.keepUntilDate = _tmpKeepUntilDate;
                final Date _tmpReceiveDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfReceiveDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfReceiveDate);
                }
                _tmpReceiveDate = Converters.toDate(_tmp_1);
                _result.receiveDate = _tmpReceiveDate;
                // The same NULL check as the two dates above, written inline and applied through
                // setTransmitDate.
                _result.setTransmitDate(Converters.toDate(_cursor.isNull(_cursorIndexOfTransmitDate) ? null : _cursor.getLong(_cursorIndexOfTransmitDate)));
                final byte[] _tmpData;
                _tmpData = _cursor.getBlob(_cursorIndexOfData);
                _result.data = _tmpData;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the messages of one vehicle in one organisation whose keep_until_date lies strictly
    // after deadline. Rows with a NULL keep_until_date never match. If Converters.toTimestamp
    // gives null for the deadline, NULL is bound and no row matches.
    @Override
    public List<Message2> findMessages(long vehicleId, long organisationId, Date deadline) {
        // The comparison here is strict, while purgeOlderThan deletes on keep_until_date < cutoff.
        // With the same date D for both, a row whose keep_until_date equals D is neither returned
        // here nor purged.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DBMessage WHERE vehicle_id = ? AND organisation_id = ? AND keep_until_date > ?", 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, vehicleId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, organisationId);
        _argIndex = 3;
        final Long _tmp;
        _tmp = Converters.toTimestamp(deadline);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMessageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrganisationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
            final int _cursorIndexOfVehicleId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
            final int _cursorIndexOfDirection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfKeepUntilDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keep_until_date");
            final int _cursorIndexOfReceiveDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "receive_date");
            final int _cursorIndexOfTransmitDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transmit_date");
            final int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            // Sized from the row count up front; no matching rows gives an empty list, never null.
            final List<Message2> _result = new ArrayList<Message2>(_cursor.getCount());
            // Each row becomes a fresh Message2, filled by the same rules as in getMessage.
            while (_cursor.moveToNext()) {
                final Message2 _item;
                _item = new Message2();
                final long _tmpMessageId;
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                _item.messageId = _tmpMessageId;
                final long _tmpOrganisationId;
                _tmpOrganisationId = _cursor.getLong(_cursorIndexOfOrganisationId);
                _item.organisationId = _tmpOrganisationId;
                final long _tmpVehicleId;
                _tmpVehicleId = _cursor.getLong(_cursorIndexOfVehicleId);
                _item.vehicleId = _tmpVehicleId;
                final Message2.Direction _tmpDirection;
                _tmpDirection = Converters.directionOf(_cursor.getInt(_cursorIndexOfDirection));
                _item.direction = _tmpDirection;
                final Date _tmpKeepUntilDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfKeepUntilDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfKeepUntilDate);
                }
                _tmpKeepUntilDate = Converters.toDate(_tmp_1);
                _item.keepUntilDate = _tmpKeepUntilDate;
                final Date _tmpReceiveDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfReceiveDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfReceiveDate);
                }
                _tmpReceiveDate = Converters.toDate(_tmp_2);
                _item.receiveDate = _tmpReceiveDate;
                _item.setTransmitDate(Converters.toDate(_cursor.isNull(_cursorIndexOfTransmitDate) ? null : _cursor.getLong(_cursorIndexOfTransmitDate)));
                final byte[] _tmpData;
                _tmpData = _cursor.getBlob(_cursorIndexOfData);
                _item.data = _tmpData;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Deletes the rows whose keep_until_date is before cutoffDate, sparing the countToKeep rows
    // with the highest ids. With countToKeep 0 the subquery is empty and every expired row goes. A
    // negative count means no limit in SQLite, so every id is spared and nothing is deleted. A
    // cutoff bound as NULL matches no row.
    @Override
    public void purgeOlderThan(Date cutoffDate, int countToKeep) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
        int _argIndex = 1;
        final Long _tmp;
        _tmp = Converters.toTimestamp(cutoffDate);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, countToKeep);
        // Both parameters are bound before the transaction begins. The delete runs inside it, and
        // the statement is released in finally after the transaction ends, on success or failure.
        __db.beginTransaction();
        try {
            // The number of deleted rows that executeUpdateDelete returns is dropped, so callers
            // cannot tell how many messages went.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteExpired.release(_stmt);
        }
    }

    // Overwrites every column of the row whose id equals the message's id. If no row has that id,
    // nothing changes and no error is raised, so update never inserts a missing message.
    @Override
    public void update(Message2 msg) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfMessage2.handle(msg);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
