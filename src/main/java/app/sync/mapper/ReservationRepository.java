package app.sync.mapper;

import ch.landerel.ccorebtlib.storage.CLibDatabase;

public class ReservationRepository {

    public CLibDatabase database;

    public ReservationRepository(CLibDatabase database) {

        this.database = database;
    }

    public Reservation2 getReservation(long reservationId) {
        // Reservations go through the service job DAO and records through the message DAO.
        return database.serviceJobDao().findById(reservationId);
    }

    public SyncRecord getRecord(long recordId) {
        return database.messageDao().findRecord(recordId);
    }

    public void saveReservation(Reservation2 reservation2) {
        database.serviceJobDao().update(reservation2);
    }
}
