/*
 * Converts the SDK's last vehicle data into a VehicleStatus, filling only the requested part, or
 * both doors and engine when no part is given.
 */
package ch.zalvofen.cordova.shortloop.ota;

import com.callebex.sdk.service.object.DoorsState;
import com.callebex.sdk.service.object.response.OtaLastVehicleData;

import ch.zalvofen.cordova.shortloop.api.request.VehiclePart;
import ch.zalvofen.cordova.shortloop.api.model.VehicleStatus;

public class VehicleStateMapper {

    /**
     * Example: part DOORS with doors LOCKED and the engine running gives doors LOCKED and an unset
     * engine, while a null part fills both, with the engine as RUNNING.
     */
    public static VehicleStatus toVehicleState(OtaLastVehicleData vehicleData, VehiclePart part) {
        VehicleStatus vehicleStatus = new VehicleStatus();
        if (part == null || part == VehiclePart.DOORS) {
            vehicleStatus.setDoors(toDoorsStatus(vehicleData.getDoorsState()));
        }
        if (part == null || part == VehiclePart.ENGINE) {
            // Only a running engine is mapped explicitly; any other case becomes UNKNOWN.
            vehicleStatus.setEngine(vehicleData.isEngineRunning() ?
                    VehicleStatus.DoorState.RUNNING : VehicleStatus.DoorState.UNKNOWN);
        }
        return vehicleStatus;
    }

    private static VehicleStatus.DoorState toDoorsStatus(DoorsState doorsState) {
        // LOCKED and ALL_UNLOCKED map directly, and every other DoorsState becomes UNKNOWN; a null
        // state makes the switch throw NullPointerException.
        switch (doorsState) {
            case LOCKED:
                return VehicleStatus.DoorState.LOCKED;
            case ALL_UNLOCKED:
                return VehicleStatus.DoorState.UNLOCKED;
            default:
                return VehicleStatus.DoorState.UNKNOWN;
        }
    }
}
