/*
 * Reports a generic failure as GENERAL_TECHNICAL_ERROR (5000), from a message or a cause.
 */
package ch.zalvofen.cordova.shortloop.obu.exception;

public class TechnicalException extends ShortloopException {
    public TechnicalException(String message) {
        super(message, ErrorCode.GENERAL_TECHNICAL_ERROR);
    }

    public TechnicalException(Throwable e) {
        super(e, ErrorCode.GENERAL_TECHNICAL_ERROR);
    }
}
