/*
 * Translates CalleBex SDK callbacks into the plugin's VehicleState values. Remote operation
 * results go through toOtaEvent and Bluetooth link changes through toBluetoothEvent. A null return
 * means the event has no matching VehicleState.
 */
package ch.zalvofen.cordova.shortloop.ota;

import android.util.Log;

import com.callebex.sdk.service.ble.enumerator.BluetoothState;
import com.callebex.sdk.service.object.response.OtaOperation;
import com.callebex.sdk.service.object.response.OtaState;

import ch.zalvofen.cordova.shortloop.obu.VehicleState;

public class CallebexEventMapper {

    private static String TAG = "ch.zalvofen.cordova.shortloop.ota.CallebexEventMapper";

    public static VehicleState toOtaEvent(OtaOperation operation, OtaState state) {
        Log.d(TAG, "CalleBex event: " + operation.name() + " - " + state.name());
        // Only OK and COMPLETED count as success. A successful operation other than the six listed
        // also falls through to null.
        if (isSuccessful(state)) {
            switch (operation) {
                case LOCK_DOORS:
                    return VehicleState.DOORS_LOCKED;
                case UNLOCK_DOORS:
                    return VehicleState.DOORS_UNLOCKED;
                case ENABLE_ENGINE:
                    return VehicleState.ENGINE_ENABLED;
                case DISABLE_ENGINE:
                    return VehicleState.ENGINE_DISABLED;
                case ENGINE_START:
                    return VehicleState.ENGINE_STARTED;
                case ENGINE_STOP:
                    return VehicleState.ENGINE_STOPPED;
            }
        } else {
            // a revoked engine enable leaves the engine disabled
            if (state == OtaState.REVOKED && operation == OtaOperation.ENABLE_ENGINE) {
                return VehicleState.ENGINE_DISABLED;
            }
        }
        return null;
    }

    public static VehicleState toBluetoothEvent(BluetoothState state, BluetoothState previousState) {
        Log.d(TAG, "CalleBex event: " + state.name());
        // SCANNING and CONNECTING both report CONNECTING, so only one in-progress state comes out.
        // Any other Bluetooth state maps to null.
        switch (state) {
            case CONNECTED:
                return VehicleState.CONNECTED;
            case CONNECTING:
            case SCANNING:
                return VehicleState.CONNECTING;
            case DISCONNECTED:
                return VehicleState.DISCONNECTED;
            default:
                return null;
        }
    }

    /**
     * Returns false for every state other than OK and COMPLETED, REVOKED included.
     */
    private static boolean isSuccessful(OtaState state) {
        switch (state) {
            case OK:
            case COMPLETED:
                return true;
        }
        return false;
    }

}
