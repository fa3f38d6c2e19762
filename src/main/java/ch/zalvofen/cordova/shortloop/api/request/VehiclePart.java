package ch.zalvofen.cordova.shortloop.api.request;

/**
 * Well-known parts of a vehicle.
 */
public enum VehiclePart {
    /**
     * The set of doors.
     */
    DOORS,

    /**
     * Main engine / motor.
     */
    ENGINE
}
