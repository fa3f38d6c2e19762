package com.callebex.sdk.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/** Stored copy of a key's vehicle. */
@Table(name = "Vehicles")
public class Vehicle extends Model {

    @Column(name = "VehicleId")
    private Long vehicleId;

    @Column(name = "ExtId")
    private String extId;

    @Column(name = "Vin")
    private String vin;

    @Column(name = "Brand")
    private String brand;

    @Column(name = "Model")
    private String model;

    @Column(name = "Plate")
    private String plate;

    @Column(name = "Enabled")
    private boolean enabled;

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getExtId() {
        return extId;
    }

    public String getVin() {
        return vin;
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

    public boolean isEnabled() {
        return enabled;
    }

    /** Copies the key server's vehicle into this row. */
    public void update(com.callebex.sdk.api.model.Vehicle vehicle) {
        vehicleId = vehicle.getId();
        extId = vehicle.getExtId();
        vin = vehicle.getVin();
        brand = vehicle.getBrand();
        model = vehicle.getModel();
        plate = vehicle.getPlate();
        enabled = vehicle.isEnabled();
    }
}
