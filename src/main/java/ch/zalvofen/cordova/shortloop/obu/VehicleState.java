/*
 * States delivered to subscribe callbacks when an adapter reports vehicle events.
 */
package ch.zalvofen.cordova.shortloop.obu;

public enum VehicleState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    DOORS_LOCKED,
    DOORS_UNLOCKED,
    ENGINE_ENABLED,
    ENGINE_DISABLED,
    ENGINE_STARTED,
    ENGINE_STOPPED
}
