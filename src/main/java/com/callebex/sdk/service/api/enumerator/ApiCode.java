/*
 * Pairs each named key server error with its numeric code; getReturnCode gives the number, and the
 * static valueOf(int) finds the constant for a number.
 */
package com.callebex.sdk.service.api.enumerator;

/**
 * Error codes of the key server, as carried in a reply's serverError.error. A code the SDK does
 * not know reads as UNKNOWN_ERROR.
 */
public enum ApiCode {
    UNKNOWN_ERROR(1),
    ERROR_INVALID_AUTH_TIME_DELAY(2),
    ERROR_SDK_OBJECT_NOT_FOUND(3),
    ERROR_KEY_END_BEFORE_START(10),
    ERROR_KEY_ACCESS_DENIED_ID(11),
    ERROR_KEY_INVALID_ID(12),
    ERROR_KEY_INVALID_START(13),
    ERROR_KEY_INVALID_PIN_SECURITY(14),
    ERROR_KEY_ACTION_KEY_NOT_STARTED(15),
    ERROR_KEY_INVALID_TOKEN_NBR(16),
    ERROR_KEY_IS_CLOSED(17),
    ERROR_KEY_INVALID_CONFIGURATION_SECURITY_TOKEN_AND_FREEZE(18);

    private final int returnCode;

    ApiCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }

    /**
     * Linear search over values() where the first match wins: valueOf(10) returns
     * ERROR_KEY_END_BEFORE_START, while 4 through 9 fall through to UNKNOWN_ERROR. This overloads
     * the enum's built-in valueOf(String) rather than replacing it.
     */
    public static ApiCode valueOf(int returnCode) {
        for (ApiCode code : values()) {
            if (code.returnCode == returnCode) {
                return code;
            }
        }
        return UNKNOWN_ERROR;
    }
}
