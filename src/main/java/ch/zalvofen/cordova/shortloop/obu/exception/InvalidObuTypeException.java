package ch.zalvofen.cordova.shortloop.obu.exception;

/**
 * The OBU type is invalid or was not initialized
 */
public class InvalidObuTypeException extends ShortloopException {
    /**
     * Thrown both for an unsupported type and for a vendor that init never set up.
     */
    public InvalidObuTypeException(String type) {
        super(
                "OBU type " + type + " is not valid or was not initialized",
                ErrorCode.INVALID_OBU_TYPE
        );
    }
}
