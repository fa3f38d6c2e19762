/*
 * Reads two lists from a reply: full Vehicle objects, and a separate list of Long values under
 * usedVehicleList. Each getter returns its list, or null if the key is absent.
 */
package com.callebex.sdk.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.callebex.sdk.api.model.Vehicle;

import java.util.List;

public class VehicleListResponse {

    @Expose
    @SerializedName("vehicleList")
    private List<Vehicle> vehicleList;

    @Expose
    @SerializedName("usedVehicleList")
    private List<Long> usedVehicleList;


    public List<Vehicle> getVehicleList() {
        return vehicleList;
    }

    public List<Long> getUsedVehicleList() {
        return usedVehicleList;
    }
}
