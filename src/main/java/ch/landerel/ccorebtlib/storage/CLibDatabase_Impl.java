/*
 * Concrete Room database over three tables, DBReservation, DBMessage and ServiceJob.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema, and hands it to the SQLite helper factory from the configuration.
 * createInvalidationTracker registers the same three tables for change notification, and
 * clearAllTables empties them in one transaction. Each DAO getter builds its implementation on the
 * first call and caches it in a volatile field that later callers share.
 */
package ch.landerel.ccorebtlib.storage;

import app.sync.mapper.MessageStore;
import app.sync.mapper.ReservationDao;
import app.sync.mapper.SyncRecordDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CLibDatabase_Impl extends CLibDatabase {
    /**
     * Cached DAO instances, null until their getter first runs; volatile so a thread that reads
     * the field without the lock sees a reference published by another thread.
     */
    public volatile MessageStore messageDao;

    public volatile SyncRecordDao serviceJobDao;

    public volatile ReservationDao reservationDao;

    /**
     * Room calls this to get the helper for the database file; the 18 given to the delegate is the
     * schema version the SQLite callback uses to choose between creating, upgrading or just
     * opening the file.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash passed at the end of this constructor must equal the one inserted into
        // room_master_table below. Change the CREATE statements, the checks in onValidateSchema
        // and both hashes together.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
            // Runs on a new database file; IF NOT EXISTS turns each CREATE into a no-op for a
            // table that is already there.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names, types, NOT NULL and primary key here must match what onValidateSchema
                // (short name f) expects, or it reports a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DBReservation` (`id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `start_date` INTEGER, `end_date` INTEGER, `user_start_reservation` INTEGER NOT NULL, `user_end_reservation` INTEGER NOT NULL, `vehicle_name` TEXT, `user_id` TEXT, `vehicle_id` INTEGER NOT NULL, `organisation_id` INTEGER NOT NULL, `is_last_used` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DBMessage` (`id` INTEGER NOT NULL, `organisation_id` INTEGER NOT NULL, `vehicle_id` INTEGER NOT NULL, `direction` INTEGER, `keep_until_date` INTEGER, `receive_date` INTEGER, `transmit_date` INTEGER, `data` BLOB, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceJob` (`id` INTEGER NOT NULL, `vehicle_id` INTEGER NOT NULL, `organisation_id` INTEGER NOT NULL, `vehicle_name` TEXT, `description` TEXT, `expiration_date` INTEGER, `transmission_date` INTEGER, `accepted_date` INTEGER, `finalized_date` INTEGER, `encoded_data` BLOB, PRIMARY KEY(`id`))");
                // room_master_table keeps one row, id 42, whose identity_hash Room reads on later
                // opens to check that the stored schema matches.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites that single row instead of adding a second one when
                // the tables are created again after a drop.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffe8d0f30e22526931bce5800b6564e1')");
            }

            // Used for destructive migration: drops the three data tables, then calls
            // onDestructiveMigration on every registered RoomDatabase.Callback. room_master_table
            // is not dropped; its row is overwritten by the INSERT OR REPLACE in createAllTables.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) { // drop all tables
                db.execSQL("DROP TABLE IF EXISTS `DBReservation`");
                db.execSQL("DROP TABLE IF EXISTS `DBMessage`");
                db.execSQL("DROP TABLE IF EXISTS `ServiceJob`");
                // mCallbacks is null when no callbacks were registered, so every loop over it here
                // is guarded; the size is read once and callbacks run in list order.
                if (CLibDatabase_Impl.this.mCallbacks != null) {
                    int _size = CLibDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) CLibDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Order matters: mDatabase is set before the invalidation tracker and before
                // the callbacks are called.
                CLibDatabase_Impl.this.mDatabase = db;
                // Starts change tracking on this connection for the three tables named in
                // createInvalidationTracker.
                CLibDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (CLibDatabase_Impl.this.mCallbacks != null) {
                    int _size = CLibDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) CLibDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }
            }

            // Runs after a new database file was created; it only forwards to the registered
            // callbacks, because the tables come from createAllTables.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (CLibDatabase_Impl.this.mCallbacks != null) {
                    int _size = CLibDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) CLibDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            // Checks the tables in the order DBReservation, DBMessage, ServiceJob. At the first
            // one whose on-disk shape differs from the expected TableInfo, it returns a failed
            // result with both descriptions, and the tables after it are not checked.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 11 equals the column count. In each TableInfo.Column the boolean mirrors
                // NOT NULL in the CREATE statement, and only id has 1 in the next argument, matching
                // PRIMARY KEY(`id`).
                final HashMap<String, TableInfo.Column> _columnsDBReservation = new HashMap<String, TableInfo.Column>(11);
                _columnsDBReservation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // index is quoted in the CREATE statement because it is an SQL keyword; here it is
                // only a map key and needs no quoting.
                _columnsDBReservation.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsDBReservation.put("start_date", new TableInfo.Column("start_date", "INTEGER", false, 0, null, 1));
                _columnsDBReservation.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, 1));
                _columnsDBReservation.put("user_start_reservation", new TableInfo.Column("user_start_reservation", "INTEGER", true, 0, null, 1));
                _columnsDBReservation.put("user_end_reservation", new TableInfo.Column("user_end_reservation", "INTEGER", true, 0, null, 1));
                _columnsDBReservation.put("vehicle_name", new TableInfo.Column("vehicle_name", "TEXT", false, 0, null, 1));
                _columnsDBReservation.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
                _columnsDBReservation.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", true, 0, null, 1));
                _columnsDBReservation.put("organisation_id", new TableInfo.Column("organisation_id", "INTEGER", true, 0, null, 1));
                _columnsDBReservation.put("is_last_used", new TableInfo.Column("is_last_used", "INTEGER", true, 0, null, 1));
                // Both sets are empty because none of the three tables declares foreign keys or
                // indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBReservation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBReservation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBReservation = new TableInfo("DBReservation", _columnsDBReservation, _foreignKeysDBReservation, _indicesDBReservation);
                // Reads the table as it exists in the database file, to compare with the expected
                // description built above.
                final TableInfo _existingDBReservation = TableInfo.read(_db, "DBReservation");
                if (!_infoDBReservation.equals(_existingDBReservation)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBReservation(ch.landerel.ccorebtlib.storage.DBReservation).\n"
                            + " Expected:\n" + _infoDBReservation + "\n"
                            + " Found:\n" + _existingDBReservation);
                }
                // As with DBReservation, the capacities 8 here and 10 for ServiceJob equal each
                // table's column count.
                final HashMap<String, TableInfo.Column> _columnsDBMessage = new HashMap<String, TableInfo.Column>(8);
                _columnsDBMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDBMessage.put("organisation_id", new TableInfo.Column("organisation_id", "INTEGER", true, 0, null, 1));
                _columnsDBMessage.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", true, 0, null, 1));
                _columnsDBMessage.put("direction", new TableInfo.Column("direction", "INTEGER", false, 0, null, 1));
                _columnsDBMessage.put("keep_until_date", new TableInfo.Column("keep_until_date", "INTEGER", false, 0, null, 1));
                _columnsDBMessage.put("receive_date", new TableInfo.Column("receive_date", "INTEGER", false, 0, null, 1));
                _columnsDBMessage.put("transmit_date", new TableInfo.Column("transmit_date", "INTEGER", false, 0, null, 1));
                _columnsDBMessage.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBMessage = new TableInfo("DBMessage", _columnsDBMessage, _foreignKeysDBMessage, _indicesDBMessage);
                final TableInfo _existingDBMessage = TableInfo.read(_db, "DBMessage");
                if (!_infoDBMessage.equals(_existingDBMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "DBMessage(ch.landerel.ccorebtlib.storage.DBMessage).\n"
                            + " Expected:\n" + _infoDBMessage + "\n"
                            + " Found:\n" + _existingDBMessage);
                }
                final HashMap<String, TableInfo.Column> _columnsServiceJob = new HashMap<String, TableInfo.Column>(10);
                _columnsServiceJob.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsServiceJob.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", true, 0, null, 1));
                _columnsServiceJob.put("organisation_id", new TableInfo.Column("organisation_id", "INTEGER", true, 0, null, 1));
                _columnsServiceJob.put("vehicle_name", new TableInfo.Column("vehicle_name", "TEXT", false, 0, null, 1));
                _columnsServiceJob.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsServiceJob.put("expiration_date", new TableInfo.Column("expiration_date", "INTEGER", false, 0, null, 1));
                _columnsServiceJob.put("transmission_date", new TableInfo.Column("transmission_date", "INTEGER", false, 0, null, 1));
                _columnsServiceJob.put("accepted_date", new TableInfo.Column("accepted_date", "INTEGER", false, 0, null, 1));
                _columnsServiceJob.put("finalized_date", new TableInfo.Column("finalized_date", "INTEGER", false, 0, null, 1));
                _columnsServiceJob.put("encoded_data", new TableInfo.Column("encoded_data", "BLOB", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysServiceJob = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesServiceJob = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoServiceJob = new TableInfo("ServiceJob", _columnsServiceJob, _foreignKeysServiceJob, _indicesServiceJob);
                final TableInfo _existingServiceJob = TableInfo.read(_db, "ServiceJob");
                if (!_infoServiceJob.equals(_existingServiceJob)) {
                    return new RoomOpenHelper.ValidationResult(false, "ServiceJob(ch.landerel.ccorebtlib.storage.ServiceJob).\n"
                            + " Expected:\n" + _infoServiceJob + "\n"
                            + " Found:\n" + _existingServiceJob);
                }
                // Reached only when all three tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Before migrations run, DBUtil.dropFtsSyncTriggers removes Room's full-text sync
            // triggers; none of the three tables here is a full-text table.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "ffe8d0f30e22526931bce5800b6564e1", "3056c405eb0dba4ebdd38b9afa9f8c08");
        // Combines the database file name from the configuration with the RoomOpenHelper callback;
        // the configured factory then creates the helper, so the helper type depends on that
        // factory.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * The shadow-table and view maps are empty because no full-text tables or views exist; the
     * three names are the tables whose changes observers can be told about.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DBReservation","DBMessage","ServiceJob");
    }

    /**
     * Deletes every row of the three tables, checkpoints the write-ahead log and vacuums.
     * assertNotMainThread rejects a call on the main thread unless the database allows main-thread
     * queries, because this is blocking disk work.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three DELETEs share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back, so either all
            // tables are cleared or none.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DBReservation`");
            _db.execSQL("DELETE FROM `DBMessage`");
            _db.execSQL("DELETE FROM `ServiceJob`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed even when a DELETE
            // throws.
            super.endTransaction();
            // A FULL checkpoint writes the write-ahead log back into the main file; the cursor is
            // closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM rebuilds the file to give back freed space; it runs only outside a
            // transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation: the first read avoids the lock once the DAO exists, and the
     * second check inside the lock stops two threads from each building one. Every later call
     * returns the same instance.
     */
    @SuppressWarnings("ClassReferencesSubclass")
    @Override
    public MessageStore messageDao() {
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized (this) {
                if (messageDao == null) {
                    messageDao = new MessageDaoImpl(this);
                }
                return messageDao;
            }
        }
    }

    /**
     * Same double-checked lazy creation as messageDao, caching a ServiceJobDao_Impl in
     * serviceJobDao.
     */
    @SuppressWarnings("ClassReferencesSubclass")
    @Override
    public SyncRecordDao serviceJobDao() {
        if (serviceJobDao != null) {
            return serviceJobDao;
        } else {
            synchronized (this) {
                if (serviceJobDao == null) {
                    serviceJobDao = new ServiceJobDao_Impl(this);
                }
                return serviceJobDao;
            }
        }
    }

    /**
     * Same double-checked lazy creation as messageDao, caching a ReservationDaoImpl in
     * reservationDao.
     */
    @SuppressWarnings("ClassReferencesSubclass")
    @Override
    public ReservationDao reservationDao() {
        if (reservationDao != null) {
            return reservationDao;
        } else {
            synchronized (this) {
                if (reservationDao == null) {
                    reservationDao = new ReservationDaoImpl(this);
                }
                return reservationDao;
            }
        }
    }
}
