/*
 * Describes a vehicle returned by the server, either nested in a DigitalKey or listed in
 * VehicleListResponse, with getters only.
 */
package com.callebex.sdk.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehicle {

    @Expose
    @SerializedName("vin")
    private String vin;

    /**
     * Boxed, so it is null when the reply has no id, while the primitive enabled below falls back
     * to false.
     */
    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("extId")
    private String extId;

    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("plate")
    private String plate;

    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    /**
     * A status snapshot for this vehicle; DigitalKey also carries its own vehicleSynthesis, and
     * each is filled separately from its own JSON key.
     */
    @Expose
    @SerializedName("vehicleSynthesis")
    private VehicleSynthesis2 vehicleSynthesis;


    public String getVin() {
        return vin;
    }

    public Long getId() {
        return id;
    }

    public String getExtId() {
        return extId;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getPlate() {
        return plate;
    }

    public VehicleSynthesis2 getVehicleSynthesis() {
        return vehicleSynthesis;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
