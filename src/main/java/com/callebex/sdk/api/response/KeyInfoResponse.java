/*
 * Wraps one DigitalKey read from the JSON key named key; getKey returns null when that key is
 * absent.
 */
package com.callebex.sdk.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.callebex.sdk.api.model.DigitalKey;

public class KeyInfoResponse {

    @Expose
    @SerializedName("key")
    private DigitalKey key;


    public DigitalKey getKey() {
        return key;
    }
}
