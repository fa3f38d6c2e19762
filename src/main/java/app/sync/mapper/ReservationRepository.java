/*
 * Thin layer over the library database. It fetches reservations and sync records by id and saves
 * reservation changes through update, asking the database for the matching DAO on each call.
 */
package app.sync.mapper;

import ch.landerel.ccorebtlib.storage.CLibDatabase;

public class ReservationRepository {

    public CLibDatabase db;

    public ReservationRepository(CLibDatabase database) {

        this.db = database;
    }

    public Reservation2 getReservation(long reservationId) {
        return db.reservationDao().findById(reservationId);
    }

    public SyncRecord getRecord(long recordId) {
        return db.serviceJobDao().findRecord(recordId);
    }

    public void saveReservation(Reservation2 reservation2) {
        db.reservationDao().update(reservation2);
    }
}
