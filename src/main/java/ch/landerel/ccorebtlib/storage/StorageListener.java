/*
 * Receives the callbacks StorageHandler makes after reservation or service job writes and
 * reservation removals.
 */
package ch.landerel.ccorebtlib.storage;

import ch.landerel.ccorebtlib.CLibReservation;
import ch.landerel.ccorebtlib.KeyRecord;

public interface StorageListener {
    void onReservationChanged(CLibReservation reservation);
    void onServiceJobChanged(KeyRecord changeRecord);
    void onReservationRemoved(CLibReservation reservation);
}
