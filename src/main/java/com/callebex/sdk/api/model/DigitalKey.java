/*
 * Describes a digital key received from the server and offered to callers through getters only.
 * Gson fills it from JSON, including the nested VirtualKey, Vehicle and VehicleSynthesis2 objects.
 * A key can carry both a single virtualKey and a virtualKeys list, and each getter returns its
 * field as stored.
 */
package com.callebex.sdk.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import org.joda.time.DateTime;

public class DigitalKey {

    @Expose
    @SerializedName("beginDate")
    private DateTime beginDate;

    @Expose
    @SerializedName("endDate")
    private DateTime endDate;

    @Expose
    @SerializedName("keyArgs")
    private String keyArgs;

    @Expose
    @SerializedName("keySensitiveArgs")
    private String keySensitiveArgs;

    @Expose
    @SerializedName("virtualKey")
    private VirtualKey virtualKey;

    @Expose
    @SerializedName("virtualKeys")
    private List<VirtualKey> virtualKeys;

    @Expose
    @SerializedName("vehicleSynthesis")
    private VehicleSynthesis2 vehicleSynthesis;

    @Expose
    @SerializedName("vehicle")
    private Vehicle vehicle;

    /**
     * Boxed, so a missing JSON key leaves it null rather than false; isSingleShotSecurity turns
     * that case back into false.
     */
    @Expose
    @SerializedName("singleShotSecurity")
    private Boolean singleShotSecurity;

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("extId")
    private String extId;


    public DateTime getBeginDate() {
        return beginDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public VirtualKey getVirtualKey() {
        return virtualKey;
    }

    public Long getId() {
        return id;
    }

    public String getExtId() {
        return extId;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public String getKeyArgs() {
        return keyArgs;
    }

    public String getKeySensitiveArgs() {
        return keySensitiveArgs;
    }

    public VehicleSynthesis2 getVehicleSynthesis() {
        return vehicleSynthesis;
    }

    public List<VirtualKey> getVirtualKeys() {
        return virtualKeys;
    }

    /**
     * Treats an absent flag as false, so a reply without singleShotSecurity cannot cause an
     * unboxing NullPointerException here.
     */
    public boolean isSingleShotSecurity() {
        if ( this.singleShotSecurity == null ) return false;
        return singleShotSecurity;
    }
}
