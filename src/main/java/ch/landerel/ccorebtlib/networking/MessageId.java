/*
 * Holds the three numeric ids of a message, mapped by Gson to the short JSON keys id, oid and vid.
 */
package ch.landerel.ccorebtlib.networking;

import com.google.gson.annotations.SerializedName;

public class MessageId {

    @SerializedName("id")
    public long identifier;

    @SerializedName("oid")
    public long organisationId;

    @SerializedName("vid")
    public long vehicleId;

    @SuppressWarnings("unused")

    public long getIdentifier() {
        return identifier;
    }

    public MessageId(long identifier, long organisationId, long vehicleId) {
        this.identifier = identifier;
        this.organisationId = organisationId;
        this.vehicleId = vehicleId;
    }

    /**
     * True only when all three ids are nonzero, so (5, 2, 0) and (0, 2, 7) are both invalid; no
     * other range is checked.
     */
    public boolean isValid() {
        return !(identifier == 0 || organisationId == 0 || vehicleId == 0);
    }

    @Override
    public String toString() {
        return "MessageId(" + identifier + ", oId: " + organisationId + ", vId: " + vehicleId;
    }

}
