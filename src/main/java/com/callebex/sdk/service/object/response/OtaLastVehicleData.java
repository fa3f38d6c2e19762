/*
 * Adds no state of its own; the id goes to the OtaVehicleData constructor.
 */
package com.callebex.sdk.service.object.response;

/** The vehicle data read on the last connection, as handed to BleVehicleDataCallback. */
public class OtaLastVehicleData extends OtaVehicleData {

    public OtaLastVehicleData(Long id) {
        super(id);
    }
}
