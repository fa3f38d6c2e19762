/*
 * Copies five fields from a scanned car. The names don't match: plate takes the car's deviceId,
 * description its vehicleId and code its organisationId.
 */
package ch.zalvofen.cordova.shortloop.api.model;

import ch.landerel.ccorebtlib.Car;

/**
 * Summary of a vehicle found by a scan.
 */
public class VehicleSummary {
    
    private String identifier;
    private String label;
    private String code;
    private String description;
    private String plate;

    public VehicleSummary(Car car) {
        this.identifier = car.carKey;
        this.label = car.name;
        this.code = car.organisationId;
        this.description = car.vehicleId;
        this.plate = car.deviceId;
    }
}
