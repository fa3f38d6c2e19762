/*
 * Signals bad input, reported to JavaScript as INVALID_ARGUMENTS, numeric code 5000, either
 * wrapping a cause or carrying a message.
 */
package ch.zalvofen.cordova.shortloop.obu.exception;

/**
 * Invalid arguments were given to an action
 */
public class InvalidArgumentsException extends ShortloopException {
    public InvalidArgumentsException(Throwable e) {
        super(e, ErrorCode.INVALID_ARGUMENTS);
    }

    public InvalidArgumentsException(String message) {
        super(message, ErrorCode.INVALID_ARGUMENTS);
    }
}
