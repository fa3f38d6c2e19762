/*
 * Gson target for a reservation inside a message: id, index, start and end time, and a state. The
 * times are kept as the raw JSON strings and are not parsed here, and all fields keep their
 * defaults when a key is missing.
 */
package ch.landerel.ccorebtlib.networking;

import com.google.gson.annotations.SerializedName;

public class Reservation {

    @SerializedName("id")
    public long identifier = 0;

    @SerializedName("idx")
    public int index = 0;

    @SerializedName("startTm")
    public String startTime = null;

    @SerializedName("endTm")
    public String endTime = null;

    @SerializedName("state")
    public ReservationState state = null;

    /**
     * Gson reads the JSON strings created and deleted into these two constants.
     */
    public enum ReservationState {
        @SerializedName("created")
        CREATED,
        @SerializedName("deleted")
        DELETED;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getIdentifier() {
        return identifier;
    }

    public int getIndex() {
        return index;
    }

    public String getStartTime() {
        return startTime;
    }

    public ReservationState getState() {
        return state;
    }

}
