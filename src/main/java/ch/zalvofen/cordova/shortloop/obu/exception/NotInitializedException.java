/*
 * Signals a call made before init, reported with code 5001.
 */
package ch.zalvofen.cordova.shortloop.obu.exception;

public class NotInitializedException extends ShortloopException {
    public NotInitializedException() {
        super("Plugin is not initialized, call init first",
              ErrorCode.NOT_INITIALIZED);
    }
}
