/*
 * Persistence contract for Reservation2 objects: insertion returning a long, lookups returning
 * single objects or lists, and update and delete.
 */
package app.sync.mapper;

import java.util.List;

public interface ReservationDao {

    long insert(Reservation2 reservation2);

    Reservation2 findById(long id);

    List<Reservation2> findAll();

    /**
     * Looks up reservations by user id.
     */
    List<Reservation2> findByUserId(String userId);

    List<Reservation2> findLastUsed();

    void update(Reservation2 reservation);

    void delete(Reservation2 reservation);
}
