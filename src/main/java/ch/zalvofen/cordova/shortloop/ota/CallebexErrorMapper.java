/*
 * Converts CalleBex SDK failures into ShortloopException values: Bluetooth errors through
 * fromBleError and backend API codes through fromApiError. Each result carries a Shortloop error
 * code and the vendor's own enum name; results from API errors also carry the vendor's return
 * code. The methods are static and independent.
 */
package ch.zalvofen.cordova.shortloop.ota;

import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.ble.enumerator.BleError;

import ch.zalvofen.cordova.shortloop.obu.exception.ShortloopException;
import ch.zalvofen.cordova.shortloop.obu.exception.TechnicalException;

public class CallebexErrorMapper {

    /**
     * Maps CalleBex BLE errors to ShortloopException codes, and unlisted errors become
     * GENERAL_TECHNICAL_ERROR. Busy and device-not-found count as TIMEOUT. An already active
     * connection or scan counts as MINOR_ERROR.
     */
    public static ShortloopException fromBleError(BleError error) {
        // Every branch assigns ex before the vendor message is set below, so the raw enum name
        // always ends up in the vendor fields. For example, KEY_TOO_EARLY gives code KEY_INVALID
        // and the vendor message "KEY_TOO_EARLY".
        ShortloopException ex;
        switch (error) {
            case NOT_CONNECTED:
            case TIME_OUT_CONNECTION:
            case OUT_OF_RANGE:
            case TOKENS_NOT_MATCHING:
            case CONNECTION_ERROR:
                ex = new ShortloopException(error.name(), ShortloopException.ErrorCode.CONNECTION_ERROR);
                break;
            case TIME_OUT_ACTION:
            case TIME_OUT_VEHICLE_DATA:
            case OPERATION_IN_PROGRESS:
            case DEVICE_NOT_FOUND:
                ex = new ShortloopException(error.name(), ShortloopException.ErrorCode.TIMEOUT);
                break;
            case KEY_DEPRECATED:
            case KEY_INVALIDATED:
            case KEY_TOO_LATE:
            case KEY_TOO_EARLY:
                ex = new ShortloopException(error.name(), ShortloopException.ErrorCode.KEY_INVALID);
                break;
            case ALREADY_CONNECTED:
            case SCAN_FAILED_ALREADY_STARTED:
            case SCAN_FAILED_FEATURE_UNSUPPORTED:
                ex = new ShortloopException(error.name(), ShortloopException.ErrorCode.MINOR_ERROR);
                break;
            default:
                ex = new ShortloopException(error.name(), ShortloopException.ErrorCode.GENERAL_TECHNICAL_ERROR);
                break;
        }
        ex.setVendorErrorMessage(error.name());
        return ex;
    }

    public static ShortloopException fromApiError(HttpStatus status, ApiCode apiCode) {
        // The default result is a generic TechnicalException. Only the key-related codes below
        // replace it with a KEY_INVALID exception; every other code keeps the default.
        ShortloopException ex = new TechnicalException("API error: " + apiCode.name());
        switch (apiCode) {
            case ERROR_KEY_END_BEFORE_START:
            case ERROR_KEY_ACCESS_DENIED_ID:
            case ERROR_KEY_INVALID_ID:
            case ERROR_KEY_INVALID_START:
            case ERROR_KEY_INVALID_PIN_SECURITY:
            case ERROR_KEY_ACTION_KEY_NOT_STARTED:
            case ERROR_KEY_INVALID_TOKEN_NBR:
            case ERROR_KEY_IS_CLOSED:
            case ERROR_KEY_INVALID_CONFIGURATION_SECURITY_TOKEN_AND_FREEZE:
                ex = new ShortloopException(apiCode.name(), ShortloopException.ErrorCode.KEY_INVALID);
                break;
        }
        // These are set after the switch, so both the default exception and the KEY_INVALID one
        // carry the SDK return code and name.
        ex.setVendorErrorCode(apiCode.getReturnCode());
        ex.setVendorErrorMessage(apiCode.name());
        return ex;
    }

    /**
     * Returns a TechnicalException with a fixed message and no vendor code or message.
     */
    public static ShortloopException actionNotSuccessful() {
        return new TechnicalException("Action not successful");
    }

}
