/*
 * Holds the time value as raw text; nothing here parses it into a date.
 */
package com.callebex.sdk.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeResponse {

    @Expose
    @SerializedName("time")
    private String time;


    public String getTime() {
        return time;
    }
}
