/*
 * Maps SyncRecord objects to and from rows of the ServiceJob table through Room. The constructor
 * builds four reusable statements on the given RoomDatabase: an insert, a delete by id, a full-row
 * update by id, and a shared purge statement. The DAO methods then drive these statements. Each
 * write runs in its own transaction, and each read goes through a cursor that is closed, with its
 * pooled query released, in a finally block. Date fields pass through Converters.toTimestamp on
 * the way in and Converters.toDate on the way out. A null Long on either side is stored or read as
 * SQL NULL.
 */
package ch.landerel.ccorebtlib.storage;

import app.sync.mapper.Converters;
import app.sync.mapper.SyncRecord;
import app.sync.mapper.SyncRecordDao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room data access for the ServiceJob table, storing SyncRecord rows.
 */
public final class ServiceJobDao_Impl implements SyncRecordDao {
  /**
   * Database that every statement below is bound to. Each public method first asserts on it that
   * no suspending transaction is open before touching the table.
   */
  public final RoomDatabase __db;

  /**
   * Writes one row per call. INSERT OR ABORT makes an insert with an id that already exists fail
   * on the conflict instead of replacing the stored row.
   */
  public final EntityInsertionAdapter<SyncRecord> __insertionAdapterOfServiceJob;

  /**
   * Deletes by recordId alone, so the other fields of the passed record play no part.
   */
  public final EntityDeletionOrUpdateAdapter<SyncRecord> __deletionAdapterOfServiceJob;

  /**
   * Rewrites every column, id included, of the row whose id equals the record's recordId.
   */
  public final EntityDeletionOrUpdateAdapter<SyncRecord> __updateAdapterOfServiceJob;

  /**
   * One compiled purge statement shared between calls; purgeRecordsOlderThan acquires it before
   * binding and releases it when done.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  public ServiceJobDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceJob = new EntityInsertionAdapter<SyncRecord>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 10 follow this column order, and bind() fills them in the same order;
        // moving a column means changing both.
        return "INSERT OR ABORT INTO `ServiceJob` (`id`,`vehicle_id`,`organisation_id`,`vehicle_name`,`description`,`expiration_date`,`transmission_date`,`accepted_date`,`finalized_date`,`encoded_data`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncRecord value) {
        // recordId, vehicleId and organisationId are primitives and always bound. Every other column is
        // bound as NULL when its value is null.
        stmt.bindLong(1, value.recordId);
        stmt.bindLong(2, value.vehicleId);
        stmt.bindLong(3, value.organisationId);
        if (value.vehicleName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.vehicleName);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        // Converters.toTimestamp turns each Date into a Long. A null Long is bound as NULL, and
        // findRecord reads that NULL back as a null Long before calling toDate.
        final Long _tmp;
        _tmp = Converters.toTimestamp(value.expirationDate);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.toTimestamp(value.transmissionDate);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = Converters.toTimestamp(value.acceptedDate);
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = Converters.toTimestamp(value.finalizedDate);
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        // The payload array goes into the encoded_data column as a blob.
        if (value.payload == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, value.payload);
        }
      }
    };
    this.__deletionAdapterOfServiceJob = new EntityDeletionOrUpdateAdapter<SyncRecord>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, bound from recordId.
        return "DELETE FROM `ServiceJob` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncRecord value) {
        stmt.bindLong(1, value.recordId);
      }
    };
    this.__updateAdapterOfServiceJob = new EntityDeletionOrUpdateAdapter<SyncRecord>(__db) {
      @Override
      public String createQuery() {
        // SET lists id as well as the data columns; parameter 11 repeats recordId for the WHERE
        // clause.
        return "UPDATE OR ABORT `ServiceJob` SET `id` = ?,`vehicle_id` = ?,`organisation_id` = ?,`vehicle_name` = ?,`description` = ?,`expiration_date` = ?,`transmission_date` = ?,`accepted_date` = ?,`finalized_date` = ?,`encoded_data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncRecord value) {
        stmt.bindLong(1, value.recordId);
        stmt.bindLong(2, value.vehicleId);
        stmt.bindLong(3, value.organisationId);
        if (value.vehicleName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.vehicleName);
        }
        if (value.description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.description);
        }
        final Long _tmp;
        _tmp = Converters.toTimestamp(value.expirationDate);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.toTimestamp(value.transmissionDate);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = Converters.toTimestamp(value.acceptedDate);
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = Converters.toTimestamp(value.finalizedDate);
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        if (value.payload == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, value.payload);
        }
        // Parameter 11 is the WHERE id. Because it equals parameter 1, an update keeps the row
        // under the same id.
        stmt.bindLong(11, value.recordId);
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose expiration_date is before the deadline, but spares the keepNewest
        // rows with the highest ids even if they are expired. Example: ids 1 to 5 all expired with
        // LIMIT 1 keeps id 5 and deletes 1 to 4; LIMIT 0 keeps none. A row with a NULL
        // expiration_date never satisfies the < test, so it is never deleted.
        final String _query = "DELETE FROM ServiceJob WHERE expiration_date < ? AND id NOT IN (SELECT id FROM ServiceJob ORDER BY id DESC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public long insert(SyncRecord job) {
    // Throws if called while a suspending transaction is open; this check runs before any
    // transaction is begun here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid SQLite assigns to the new row.
      final long _result = __insertionAdapterOfServiceJob.insertAndReturnId(job);
      // Without this mark, endTransaction rolls the insert back. An exception from the insert
      // skips the mark, so the finally block undoes the write.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SyncRecord job) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this one record and runs the update. The count of affected rows is not used,
      // so a record with no matching row passes silently.
      __updateAdapterOfServiceJob.handle(job);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void purgeRecordsOlderThan(Date deadline, int keepNewest) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and given back in the finally block, so the
    // next caller can reuse the compiled SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
    final Long _tmp;
    _tmp = Converters.toTimestamp(deadline);
    // A null deadline binds NULL. Since expiration_date < NULL is never true, nothing is deleted
    // in that case.
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    // keepNewest becomes the subquery LIMIT. In SQLite a negative LIMIT means no limit, which
    // spares every row.
    _stmt.bindLong(2, keepNewest);
    // Binding happens before the transaction starts; only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpired.release(_stmt);
    }
  }

  @Override
  public SyncRecord findRecord(long id) {
    final String _sql = "SELECT * FROM ServiceJob WHERE id = ?";
    // Takes a pooled query with one argument slot; it must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once, before any row is read. getColumnIndexOrThrow fails if
      // the table lacks one of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
      final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
      final int _cursorIndexOfTransmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transmission_date");
      final int _cursorIndexOfAcceptedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_date");
      final int _cursorIndexOfFinalizedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_date");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "encoded_data");
      final SyncRecord _result;
      // Only the first row is mapped. With equality on id, at most one row is expected.
      if(_cursor.moveToFirst()) {
        _result = new SyncRecord();
        _result.recordId = _cursor.getLong(_cursorIndexOfId);
        _result.vehicleId = _cursor.getLong(_cursorIndexOfVehicleId);
        _result.organisationId = _cursor.getLong(_cursorIndexOfOrganisationId);
        _result.vehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        final Long _tmp;
        // isNull is checked before getLong so that a NULL column reaches Converters.toDate as a
        // null Long rather than as a number.
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _result.expirationDate = Converters.toDate(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTransmissionDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTransmissionDate);
        }
        _result.transmissionDate = Converters.toDate(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAcceptedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfAcceptedDate);
        }
        _result.acceptedDate = Converters.toDate(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFinalizedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfFinalizedDate);
        }
        _result.finalizedDate = Converters.toDate(_tmp_3);
        _result.payload = _cursor.getBlob(_cursorIndexOfPayload);
      } else {
        // An id with no row yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including an exception while mapping, so neither the cursor nor the
      // pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SyncRecord> findAllRecords() {
    // No ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM ServiceJob";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
      final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
      final int _cursorIndexOfTransmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transmission_date");
      final int _cursorIndexOfAcceptedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_date");
      final int _cursorIndexOfFinalizedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_date");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "encoded_data");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<SyncRecord> _result = new ArrayList<SyncRecord>(_cursor.getCount());
      // Each row is mapped field by field exactly as in findRecord, including the isNull checks
      // before the date conversions.
      while(_cursor.moveToNext()) {
        final SyncRecord _item;
        _item = new SyncRecord();
        _item.recordId = _cursor.getLong(_cursorIndexOfId);
        _item.vehicleId = _cursor.getLong(_cursorIndexOfVehicleId);
        _item.organisationId = _cursor.getLong(_cursorIndexOfOrganisationId);
        _item.vehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        _item.expirationDate = Converters.toDate(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTransmissionDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTransmissionDate);
        }
        _item.transmissionDate = Converters.toDate(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAcceptedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfAcceptedDate);
        }
        _item.acceptedDate = Converters.toDate(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFinalizedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfFinalizedDate);
        }
        _item.finalizedDate = Converters.toDate(_tmp_3);
        _item.payload = _cursor.getBlob(_cursorIndexOfPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getEarliestId() {
    // MIN over an empty table still returns one row, holding NULL.
    final String _sql = "SELECT MIN(id) FROM ServiceJob";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Only column 0 exists in this result. StorageHandler reads a result of 0 as meaning the
      // table has no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
