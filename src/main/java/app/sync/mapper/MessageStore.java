package app.sync.mapper;

import ch.landerel.ccorebtlib.storage.Message2;
import java.util.Date;
import java.util.List;

public interface MessageStore {

    long getEarliestId();

    long insert(Message2 message);

    Message2 getMessage(long id);

    /**
     * Returns messages for one organisation and vehicle kept until after the given date.
     */
    List<Message2> findMessages(long vehicleId, long organisationId, Date keptUntilAfter);

    void purgeOlderThan(Date olderThan, int keepNewest);

    void update(Message2 message);
}
