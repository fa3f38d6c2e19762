package app.sync.mapper;

import ch.landerel.ccorebtlib.KeyRecord;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

public class SyncRecord {

    public long recordId;
    public long remoteVersion;
    public long localVersion;
    public String name;
    public Date dueDate;
    public String type;

    public byte[] payload;

    public Date modifiedAt;
    public Date syncedAt;
    public Date deletedAt;

    public SyncRecord() {
    }

    /**
     * Vehicle and organisation ids are stored as remote and local version; modifiedAt, syncedAt
     * and deletedAt stay null.
     */
    public SyncRecord(KeyRecord keyRecord) {
        this.recordId = keyRecord.getId();
        this.remoteVersion = keyRecord.getVehicleId();
        this.localVersion = keyRecord.getOrganisationId();
        this.name = keyRecord.getName();
        this.dueDate = keyRecord.getValidFrom();
        this.payload = keyRecord.getPayload();
        this.type = keyRecord.getCode();
    }

    /**
     * Copies each differing field from a record with the same id and reports whether anything
     * changed; a different id leaves this record untouched and returns false.
     */
    public boolean mergeFrom(KeyRecord keyRecord) {
        if (this.recordId != keyRecord.getId()) {
            return false;
        }

        boolean changes = false;

        if (this.remoteVersion != keyRecord.getVehicleId()) {
            this.remoteVersion = keyRecord.getVehicleId();
            changes = true;
        }

        if (this.localVersion != keyRecord.getOrganisationId()) {
            this.localVersion = keyRecord.getOrganisationId();
            changes = true;
        }

        // Name and type must be non-null on this record, while dueDate and payload are compared
        // null-tolerantly.
        if (!this.name.equals(keyRecord.getName())) {
            this.name = keyRecord.getName();
            changes = true;
        }

        if (!Objects.equals(this.dueDate, keyRecord.getValidFrom())) {
            this.dueDate = keyRecord.getValidFrom();
            changes = true;
        }

        if (!this.type.equals(keyRecord.getCode())) {
            this.type = keyRecord.getCode();
            changes = true;
        }

        // Payloads are compared by content, not by reference.
        if (!Arrays.equals(this.payload, keyRecord.getPayload())) {
            this.payload = keyRecord.getPayload();
            changes = true;
        }

        return changes;
    }
}
