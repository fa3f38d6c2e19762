/*
 * Gson model filled from a server reply. Expose and SerializedName tie each field to its JSON
 * name, and with no setters the values arrive only through Gson. A field missing from the JSON
 * stays null. This is not the database VirtualKey that BleManager takes.
 */
package com.callebex.sdk.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Virtual key of an enabled key: its number and the two token halves, as hex. */
public class VirtualKey {

    @Expose
    @SerializedName("keyNumber")
    private Long keyNumber;

    @Expose
    @SerializedName("tokenFirstPart")
    private String tokenFirstPart;

    @Expose
    @SerializedName("tokenSecondPart")
    private String tokenSecondPart;

    public Long getKeyNumber() {
        return keyNumber;
    }

    public String getTokenFirstPart() {
        return tokenFirstPart;
    }

    public String getTokenSecondPart() {
        return tokenSecondPart;
    }
}
