/*
 * Splits a VehicleListResponse reply into the vehicle list and the list of used vehicle ids, and
 * hands both to onSuccess in one call.
 */
package com.callebex.sdk.api.callback;

import com.callebex.sdk.api.ServerCallback;
import com.callebex.sdk.api.model.Vehicle;
import com.callebex.sdk.api.response.ApiResponse;
import com.callebex.sdk.api.response.VehicleListResponse;

import java.util.List;

public abstract class GetVehiclesCallback2<T extends ApiResponse<VehicleListResponse>> extends ServerCallback<T> {

    public abstract void onSuccess(List<Vehicle> vehicles, List<Long> usedVehicleIds);

    @Override
    protected final void onResult(T response) {
        // The result is read once. When it is null both arguments are null, never only one of
        // them.
        VehicleListResponse result = response.getResult();
        onSuccess(result == null ? null : result.getVehicleList(), result == null ? null : result.getUsedVehicleList());
    }
}
