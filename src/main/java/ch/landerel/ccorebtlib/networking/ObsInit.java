/*
 * Gson target for a JSON object that holds only a description string.
 */
package ch.landerel.ccorebtlib.networking;

import com.google.gson.annotations.SerializedName;

public class ObsInit {
    @SerializedName("description")
    public String description = null;

    public String getDescription() {
        return description;
    }
}
