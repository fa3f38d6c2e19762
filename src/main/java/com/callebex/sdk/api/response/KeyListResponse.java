/*
 * Holds the keys list of DigitalKey objects from a reply; the setter can replace the list, and
 * both accessors share the stored reference.
 */
package com.callebex.sdk.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.callebex.sdk.api.model.DigitalKey;

import java.util.List;

public class KeyListResponse {

    @Expose
    @SerializedName("keys")
    private List<DigitalKey> keys;


    public List<DigitalKey> getKeys() {
        return keys;
    }

    public void setKeys(List<DigitalKey> keys) {
        this.keys = keys;
    }
}
