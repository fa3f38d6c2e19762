/*
 * Mutable bean of vehicle fields, each with a getter and a setter. It implements Serializable, so
 * instances can be written with Java serialization.
 */
package com.callebex.sdk.service.object.response;

import java.io.Serializable;

/** Vehicle as handed to the app, copied from the key server's vehicle. */
public class OtaVehicle implements Serializable {

    /**
     * Boxed Long, so it stays null until setOtaId is called.
     */
    private Long otaId;
    private String extId;
    /**
     * All string fields stay null until set, and nothing here checks their format.
     */
    private String vin;
    private String brand;
    private String model;
    private String plate;
    /**
     * Primitive, so a vehicle reads as disabled until setEnabled(true) is called.
     */
    private boolean enabled;

    public Long getOtaId() {
        return otaId;
    }

    public void setOtaId(Long otaId) {
        this.otaId = otaId;
    }

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
