/*
 * Holds the server time sent with a reply; a missing field leaves the long at 0.
 */
package com.callebex.sdk.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerInformation {

    @Expose
    @SerializedName("serverTime")
    private long serverTime;


    public long getServerTime() {
        return serverTime;
    }
}
