/*
 * Result of a vehicle data sync: a payload-free success, or the inherited failure.
 */
package com.callebex.sdk.service.api.callback;

public interface SyncVehicleDataCallback extends ApiErrorCallback {
    void onVehicleDataSync();
}
