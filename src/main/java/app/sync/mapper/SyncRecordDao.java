package app.sync.mapper;

import java.util.Date;
import java.util.List;

public interface SyncRecordDao {

    SyncRecord findRecord(long id);

    List<SyncRecord> findAllRecords();

    void update(SyncRecord keyRecord);

    /**
     * Removes records older than the given date, bounded by maxItems.
     */
    void purgeRecordsOlderThan(Date olderThan, int maxItems);

    long getEarliestId();

    long insert(SyncRecord message);
}
