package ch.landerel.ccorebtlib.storage;

import app.sync.mapper.MessageStore;
import app.sync.mapper.ReservationDao;
import app.sync.mapper.SyncRecordDao;

import androidx.room.b.e;
import androidx.room.g;
import androidx.room.j;
import androidx.room.l;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Defines the three tables, checks an opened database against them, and hands out one DAO instance
 * per accessor.
 */
@SuppressWarnings("unchecked")
public final class CLibDatabase_Impl extends CLibDatabase {
    /**
     * volatile, so an instance published under the lock is seen fully built by the unlocked first
     * check.
     */
    public volatile MessageStore reservationDao;

    public volatile SyncRecordDao messageDao;

    public volatile ReservationDao serviceJobDao;

    @Override
    public androidx.sqlite.db.c_2 b(androidx.room.a_2 configuration) {
        // The first hash passed at the end of this constructor must equal the one inserted into
        // room_master_table below. Change the CREATE statements, the checks in f and both hashes
        // together.
        final l _openCallback = new l(configuration, new l.a_2(18) {
            @Override
            public void b(androidx.sqlite.db.b_2 db) {
                // Column names, types, NOT NULL and primary key here must match what f expects, or
                // f reports a mismatch.
                db.c("CREATE TABLE IF NOT EXISTS `DBReservation` (`id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `start_date` INTEGER, `end_date` INTEGER, `user_start_reservation` INTEGER NOT NULL, `user_end_reservation` INTEGER NOT NULL, `vehicle_name` TEXT, `user_id` TEXT, `vehicle_id` INTEGER NOT NULL, `organisation_id` INTEGER NOT NULL, `is_last_used` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.c("CREATE TABLE IF NOT EXISTS `DBMessage` (`id` INTEGER NOT NULL, `organisation_id` INTEGER NOT NULL, `vehicle_id` INTEGER NOT NULL, `direction` INTEGER, `keep_until_date` INTEGER, `receive_date` INTEGER, `transmit_date` INTEGER, `data` BLOB, PRIMARY KEY(`id`))");
                db.c("CREATE TABLE IF NOT EXISTS `ServiceJob` (`id` INTEGER NOT NULL, `vehicle_id` INTEGER NOT NULL, `organisation_id` INTEGER NOT NULL, `vehicle_name` TEXT, `description` TEXT, `expiration_date` INTEGER, `transmission_date` INTEGER, `accepted_date` INTEGER, `finalized_date` INTEGER, `encoded_data` BLOB, PRIMARY KEY(`id`))");
                db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with this id, so rerunning it never adds a
                // second hash row.
                db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffe8d0f30e22526931bce5800b6564e1')");
            }

            @Override
            public void a(androidx.sqlite.db.b_2 db) { // drop all tables
                db.c("DROP TABLE IF EXISTS `DBReservation`");
                db.c("DROP TABLE IF EXISTS `DBMessage`");
                db.c("DROP TABLE IF EXISTS `ServiceJob`");
                if (CLibDatabase_Impl.this.c != null) {
                    int _size = CLibDatabase_Impl.this.c.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j.b_2) CLibDatabase_Impl.this.c.get(_i)).c(db);
                    }
                }
            }

            @Override
            public void c(androidx.sqlite.db.b_2 db) {
                // Order matters: field a is set before a(db) and before the entries of c are
                // called.
                CLibDatabase_Impl.this.a = db;
                CLibDatabase_Impl.this.a(db);
                if (CLibDatabase_Impl.this.c != null) {
                    int _size = CLibDatabase_Impl.this.c.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j.b_2) CLibDatabase_Impl.this.c.get(_i)).b(db);
                    }
                }
            }

            @Override
            public void d(androidx.sqlite.db.b_2 _db) {
                if (CLibDatabase_Impl.this.c != null) {
                    int _size = CLibDatabase_Impl.this.c.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j.b_2) CLibDatabase_Impl.this.c.get(_i)).a(_db);
                    }
                }

            }

            @Override
            public l.b_2 f(androidx.sqlite.db.b_2 _db) {
                // Capacity 11 equals the column count. In each e.a_2 the boolean mirrors NOT NULL
                // in the CREATE statement, and only id has 1 in the next argument, matching
                // PRIMARY KEY(`id`).
                final HashMap<String, e.a_2> _columnsDBReservation = new HashMap<String, e.a_2>(11);
                _columnsDBReservation.put("id", new e.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDBReservation.put("index", new e.a_2("index", "INTEGER", true, 0, null, 1));
                _columnsDBReservation.put("start_date", new e.a_2("start_date", "INTEGER", false, 0, null, 1));
                _columnsDBReservation.put("end_date", new e.a_2("end_date", "INTEGER", false, 0, null, 1));
                _columnsDBReservation.put("user_start_reservation", new e.a_2("user_start_reservation", "INTEGER", true, 0, null, 1));
                _columnsDBReservation.put("user_end_reservation", new e.a_2("user_end_reservation", "INTEGER", true, 0, null, 1));
                _columnsDBReservation.put("vehicle_name", new e.a_2("vehicle_name", "TEXT", false, 0, null, 1));
                _columnsDBReservation.put("user_id", new e.a_2("user_id", "TEXT", false, 0, null, 1));
                _columnsDBReservation.put("vehicle_id", new e.a_2("vehicle_id", "INTEGER", true, 0, null, 1));
                _columnsDBReservation.put("organisation_id", new e.a_2("organisation_id", "INTEGER", true, 0, null, 1));
                _columnsDBReservation.put("is_last_used", new e.a_2("is_last_used", "INTEGER", true, 0, null, 1));
                final HashSet<e.b_2> _foreignKeysDBReservation = new HashSet<e.b_2>(0);
                final HashSet<e.d_2> _indicesDBReservation = new HashSet<e.d_2>(0);
                final e _infoDBReservation = new e("DBReservation", _columnsDBReservation, _foreignKeysDBReservation, _indicesDBReservation);
                // Reads the table as it exists in the opened database, to compare it with the
                // expected definition built above.
                final e _existingDBReservation = e.a(_db, "DBReservation");
                // The first table that differs returns false with expected and found text, and
                // later tables are not checked.
                if (!_infoDBReservation.equals(_existingDBReservation)) {
                    return new l.b_2(false, "DBReservation(ch.landerel.ccorebtlib.storage.DBReservation).\n"
                            + " Expected:\n" + _infoDBReservation + "\n"
                            + " Found:\n" + _existingDBReservation);
                }
                final HashMap<String, e.a_2> _columnsDBMessage = new HashMap<String, e.a_2>(8);
                _columnsDBMessage.put("id", new e.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDBMessage.put("organisation_id", new e.a_2("organisation_id", "INTEGER", true, 0, null, 1));
                _columnsDBMessage.put("vehicle_id", new e.a_2("vehicle_id", "INTEGER", true, 0, null, 1));
                _columnsDBMessage.put("direction", new e.a_2("direction", "INTEGER", false, 0, null, 1));
                _columnsDBMessage.put("keep_until_date", new e.a_2("keep_until_date", "INTEGER", false, 0, null, 1));
                _columnsDBMessage.put("receive_date", new e.a_2("receive_date", "INTEGER", false, 0, null, 1));
                _columnsDBMessage.put("transmit_date", new e.a_2("transmit_date", "INTEGER", false, 0, null, 1));
                _columnsDBMessage.put("data", new e.a_2("data", "BLOB", false, 0, null, 1));
                final HashSet<e.b_2> _foreignKeysDBMessage = new HashSet<e.b_2>(0);
                final HashSet<e.d_2> _indicesDBMessage = new HashSet<e.d_2>(0);
                final e _infoDBMessage = new e("DBMessage", _columnsDBMessage, _foreignKeysDBMessage, _indicesDBMessage);
                final e _existingDBMessage = e.a(_db, "DBMessage");
                if (!_infoDBMessage.equals(_existingDBMessage)) {
                    return new l.b_2(false, "DBMessage(ch.landerel.ccorebtlib.storage.DBMessage).\n"
                            + " Expected:\n" + _infoDBMessage + "\n"
                            + " Found:\n" + _existingDBMessage);
                }
                final HashMap<String, e.a_2> _columnsServiceJob = new HashMap<String, e.a_2>(10);
                _columnsServiceJob.put("id", new e.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsServiceJob.put("vehicle_id", new e.a_2("vehicle_id", "INTEGER", true, 0, null, 1));
                _columnsServiceJob.put("organisation_id", new e.a_2("organisation_id", "INTEGER", true, 0, null, 1));
                _columnsServiceJob.put("vehicle_name", new e.a_2("vehicle_name", "TEXT", false, 0, null, 1));
                _columnsServiceJob.put("description", new e.a_2("description", "TEXT", false, 0, null, 1));
                _columnsServiceJob.put("expiration_date", new e.a_2("expiration_date", "INTEGER", false, 0, null, 1));
                _columnsServiceJob.put("transmission_date", new e.a_2("transmission_date", "INTEGER", false, 0, null, 1));
                _columnsServiceJob.put("accepted_date", new e.a_2("accepted_date", "INTEGER", false, 0, null, 1));
                _columnsServiceJob.put("finalized_date", new e.a_2("finalized_date", "INTEGER", false, 0, null, 1));
                _columnsServiceJob.put("encoded_data", new e.a_2("encoded_data", "BLOB", false, 0, null, 1));
                final HashSet<e.b_2> _foreignKeysServiceJob = new HashSet<e.b_2>(0);
                final HashSet<e.d_2> _indicesServiceJob = new HashSet<e.d_2>(0);
                final e _infoServiceJob = new e("ServiceJob", _columnsServiceJob, _foreignKeysServiceJob, _indicesServiceJob);
                final e _existingServiceJob = e.a(_db, "ServiceJob");
                if (!_infoServiceJob.equals(_existingServiceJob)) {
                    return new l.b_2(false, "ServiceJob(ch.landerel.ccorebtlib.storage.ServiceJob).\n"
                            + " Expected:\n" + _infoServiceJob + "\n"
                            + " Found:\n" + _existingServiceJob);
                }
                // Only reached when all three tables match.
                return new l.b_2(true, null);
            }

            @Override
            public void g(androidx.sqlite.db.b_2 db) {
                androidx.room.b.c_2.a(db);
            }

            @Override
            public void h(androidx.sqlite.db.b_2 db) {
            }
        }, "ffe8d0f30e22526931bce5800b6564e1", "3056c405eb0dba4ebdd38b9afa9f8c08");
        final androidx.sqlite.db.c_2.b_2 _sqliteConfig = androidx.sqlite.db.c_2.b_2.a(configuration.b)
                .a(configuration.c)
                .a(_openCallback)
                .a();
        final androidx.sqlite.db.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public g c() {
        // No shadow tables or views. The listed names must match the three tables created above.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g(this, _shadowTablesMap, _viewTables, "DBReservation","DBMessage","ServiceJob");
    }

    @Override
    public void d() {
        // Deletes every row of all three tables but keeps the tables themselves.
        super.f();
        final androidx.sqlite.db.b_2 _db = super.b().b();
        try {
            super.h();
            // Table order does not matter here because none of the tables declares foreign keys.
            _db.c("DELETE FROM `DBReservation`");
            _db.c("DELETE FROM `DBMessage`");
            _db.c("DELETE FROM `ServiceJob`");
            super.k();
        } finally {
            // Runs even when a delete throws.
            super.i();
            // A FULL WAL checkpoint writes the log back into the main database file; the returned
            // cursor is closed at once.
            _db.b("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM rebuilds the file to give back freed space; it runs only when _db.d() returns
            // false.
            if (!_db.d()) {
                _db.c("VACUUM");
            }
        }
    }

    @SuppressWarnings("ClassReferencesSubclass")
    @Override
    public MessageStore reservationDao() {
        // Double-checked: the unlocked read serves later calls, and the locked re-check keeps two
        // threads from each building an instance.
        if (reservationDao != null) {
            return reservationDao;
        } else {
            synchronized (this) {
                if (reservationDao == null) {
                    reservationDao = new MessageDaoImpl(this);
                }
                return reservationDao;
            }
        }
    }

    @SuppressWarnings("ClassReferencesSubclass")
    @Override
    public SyncRecordDao messageDao() {
        // Same double-checked pattern; ServiceJobDao_Impl is created at most once.
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized (this) {
                if (messageDao == null) {
                    messageDao = new ServiceJobDao_Impl(this);
                }
                return messageDao;
            }
        }
    }

    @SuppressWarnings("ClassReferencesSubclass")
    @Override
    public ReservationDao serviceJobDao() {
        // Same pattern; ReservationDaoImpl is created at most once.
        if (serviceJobDao != null) {
            return serviceJobDao;
        } else {
            synchronized (this) {
                if (serviceJobDao == null) {
                    serviceJobDao = new ReservationDaoImpl(this);
                }
                return serviceJobDao;
            }
        }
    }
}
