/*
 * Mutable copy of one key record for synchronisation. It is built from a library KeyRecord and
 * refreshed from later copies by mergeFrom. mergeFrom accepts only a KeyRecord with the same id,
 * overwrites each differing field and reports whether anything changed. The transmission, accepted
 * and finalized dates are never set from a KeyRecord.
 */
package app.sync.mapper;

import ch.landerel.ccorebtlib.KeyRecord;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

public class SyncRecord {

    public long recordId;
    public long vehicleId;
    public long organisationId;
    public String description;
    public Date expirationDate;
    public String vehicleName;

    public byte[] payload;

    public Date transmissionDate;
    public Date acceptedDate;
    public Date finalizedDate;

    public SyncRecord() {
    }

    /**
     * transmissionDate, acceptedDate and finalizedDate stay null.
     */
    public SyncRecord(KeyRecord keyRecord) {
        this.recordId = keyRecord.getId();
        this.vehicleId = keyRecord.getVehicleId();
        this.organisationId = keyRecord.getOrganisationId();
        this.description = keyRecord.getName();
        this.expirationDate = keyRecord.getExpirationDate();
        this.payload = keyRecord.getPayload();
        this.vehicleName = keyRecord.getVehicleName();
    }

    public boolean mergeFrom(KeyRecord keyRecord) {
        // A different id returns false at once and leaves every field untouched.
        if (this.recordId != keyRecord.getId()) {
            return false;
        }

        // Example: a KeyRecord with the same id whose only difference is a new expiration date
        // updates just that field and returns true. An identical one returns false.
        boolean changes = false;

        if (this.vehicleId != keyRecord.getVehicleId()) {
            this.vehicleId = keyRecord.getVehicleId();
            changes = true;
        }

        if (this.organisationId != keyRecord.getOrganisationId()) {
            this.organisationId = keyRecord.getOrganisationId();
            changes = true;
        }

        // description and vehicleName must be non-null on this record, while expirationDate and
        // payload are compared null-tolerantly.
        if (!this.description.equals(keyRecord.getName())) {
            this.description = keyRecord.getName();
            changes = true;
        }

        if (!Objects.equals(this.expirationDate, keyRecord.getExpirationDate())) {
            this.expirationDate = keyRecord.getExpirationDate();
            changes = true;
        }

        if (!this.vehicleName.equals(keyRecord.getVehicleName())) {
            this.vehicleName = keyRecord.getVehicleName();
            changes = true;
        }

        // Arrays.equals compares contents, so an equal but distinct payload array counts as no
        // change and the current reference is kept.
        if (!Arrays.equals(this.payload, keyRecord.getPayload())) {
            this.payload = keyRecord.getPayload();
            changes = true;
        }

        return changes;
    }
}
