/*
 * Carries an error category plus optional vendor details and turns them into the JSON shape sent
 * to JavaScript. Callers and ObuManager.enrich fill the details through setters after
 * construction, and toJson reads them when the error is returned.
 */
package ch.zalvofen.cordova.shortloop.obu.exception;

import org.json.JSONException;
import org.json.JSONObject;

import ch.zalvofen.cordova.shortloop.obu.Obu;

/**
 * Exception marshaled back to JavaScript
 */
public class ShortloopException extends Exception {
    private final ErrorCode code;
    private Obu unit;
    /**
     * Stays 0 unless set, and toJson still writes it, so unset errors report errorCode 0.
     */
    private int vendorErrorCode;
    private String sdkVersion;
    private String vendorErrorMessage;


    public ShortloopException(String message, ErrorCode code) {
        super(message);
        this.code = code;
    }

    public ShortloopException(Throwable e, ErrorCode code) {
        super(e);
        this.code = code;
    }

    /**
     * A cause without a category defaults to GENERAL_TECHNICAL_ERROR (5000).
     */
    public ShortloopException(Throwable e) {
        super(e);
        this.code = ErrorCode.GENERAL_TECHNICAL_ERROR;
    }

    public void setUnit(Obu unit) {
        this.unit = unit;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setVendorErrorMessage(String vendorErrorMessage) {
        this.vendorErrorMessage = vendorErrorMessage;
    }

    public void setVendorErrorCode(int vendorErrorCode) {
        this.vendorErrorCode = vendorErrorCode;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Several categories share 5000, so "reason" is what tells them apart. For example,
        // INVALID_OBU_TYPE gives code 5000 and reason "INVALID_OBU_TYPE".
        json.put("code", code.getValue());
        json.put("reason", code.name());
        // For cause-only constructors, Exception's message is the cause's toString. org.json's put
        // drops the key if the message is null.
        json.put("description", getMessage());
        json.put("platform", "Android");

        JSONObject vendorDetails = new JSONObject();
        // putOpt skips null values, so an unset message or SDK version is left out. The int code
        // is always present.
        vendorDetails.putOpt("errorCode", vendorErrorCode);
        vendorDetails.putOpt("errorMessage", vendorErrorMessage);
        vendorDetails.putOpt("sdkVersion", sdkVersion);

        // The unit is set only when the error passed through ObuManager.enrich or a caller set it.
        if (unit != null) {
            vendorDetails.put("id", unit.getType().getCode());
        }

        json.put("vendorDetails", vendorDetails);

        return json;
    }


    /**
     * Error categories with their numeric codes
     */
    public enum ErrorCode {
        /* Generic error, missing error codes, etc. */
        GENERAL_TECHNICAL_ERROR(5000),

        /* Invalid OBU type or OBU type is not initialized */
        INVALID_OBU_TYPE(5000),

        /* Invalid arguments */
        INVALID_ARGUMENTS(5000),

        /* Plugin has not been initialized */
        NOT_INITIALIZED(5001),

        /* Missing connection to the vehicle */
        CONNECTION_ERROR(5010),

        /* Timeout response from the unit */
        TIMEOUT(5011),

        /* Engine is running */
        ENGINE_RUNNING(5021),

        /* Invalid key */
        KEY_INVALID(5100),

        /* Minor error */
        MINOR_ERROR(5999);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
