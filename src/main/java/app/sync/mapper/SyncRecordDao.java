package app.sync.mapper;

import java.util.Date;
import java.util.List;

public interface SyncRecordDao {

    SyncRecord findRecord(long id);

    List<SyncRecord> findAllRecords();

    void update(SyncRecord keyRecord);

    /**
     * Removes records older than the given date, except the keepNewest newest ids.
     */
    void purgeRecordsOlderThan(Date olderThan, int keepNewest);

    long getEarliestId();

    long insert(SyncRecord message);
}
