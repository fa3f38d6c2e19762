/*
 * Result interface with two success methods, one for all vehicles and one for free vehicles, plus
 * the inherited failure.
 */
package com.callebex.sdk.service.api.callback;

import com.callebex.sdk.service.object.response.OtaVehicle;

import java.util.List;

public interface GetVehiclesCallback extends ApiErrorCallback {
    void onGetVehicles(List<OtaVehicle> vehicles);

    /** The second list holds the ids of the vehicles that already have a key in use. */
    void onGetFreeVehicles(List<OtaVehicle> vehicles, List usedVehicleIds);
}
