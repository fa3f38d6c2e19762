/*
 * Turns Landerel SDK result errors, and two local failure cases, into ShortloopException values.
 * Every method is static and keeps no state; a caller picks the method that matches the failure
 * and throws or reports the returned exception.
 */
package ch.zalvofen.cordova.shortloop.landerel;

import android.util.Log;

import ch.zalvofen.cordova.shortloop.obu.exception.ShortloopException;
import ch.zalvofen.cordova.shortloop.obu.exception.TechnicalException;
import ch.landerel.ccorebtlib.Car;

/**
 * Translates Landerel car errors into ShortloopException codes. Any error not listed below becomes
 * GENERAL_TECHNICAL_ERROR.
 */
public class LanderelErrorMapper {

    private static String TAG = "ch.zalvofen.cordova.shortloop.landerel.LanderelErrorMapper";

    /**
     * Groups the enum into an error code and uses the enum name as the message. It then copies the
     * same name into the vendor message, so the raw Landerel name is kept whatever code was
     * chosen. For example, TIME_OUT gives code TIMEOUT, and both the message and the vendor
     * message are "TIME_OUT".
     */
    public static ShortloopException fromLanderelError(Car.ResultListener.ERROR error) {
        Log.d(TAG, "createError for Landerel error: " + error.name());
        ShortloopException ex;
        switch (error) {
            case DISCONNECTED:
            case PERMISSION_DENIED:
            case KEY_NOT_IN_CAR:
            case NO_CHARGE_CABLE_PLUGGED:
            case FUEL_CARD_1_MISSING:
            case FUEL_CARD_2_MISSING:
            case FUEL_CARD_3_MISSING:
            case NO_RES_END_DURING_TRIP:
            case NO_LOG_OUT_WITH_APP:
                ex = new ShortloopException(error.name(), ShortloopException.ErrorCode.CONNECTION_ERROR);
                break;
            case NO_RES_END_ENGINE_ON:
            case NO_LOG_OUT_ENGINE_ON:
                ex = new ShortloopException(error.name(), ShortloopException.ErrorCode.ENGINE_RUNNING);
                break;
            case TIME_OUT:
            case BUSY:
            case FUNCTION_BLOCKED_BY_OTHER_OPERATION:
                ex = new ShortloopException(error.name(), ShortloopException.ErrorCode.TIMEOUT);
                break;
            default:
                ex = new ShortloopException(error.name(), ShortloopException.ErrorCode.GENERAL_TECHNICAL_ERROR);
                break;
        }
        ex.setVendorErrorMessage(error.name());
        return ex;
    }

    /**
     * Both helpers return a TechnicalException with a fixed message and set no vendor fields.
     */
    public static ShortloopException reservationNotFound() {
        return new TechnicalException("Reservation not found");
    }

    public static ShortloopException missingReservationId() {
        return new TechnicalException("Missing reservationId");
    }
}
