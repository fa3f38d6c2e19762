/*
 * Rejects an unusable vehicle part, reported as INVALID_ARGUMENTS (5000) with the part's name.
 */
package ch.zalvofen.cordova.shortloop.obu.exception;

import ch.zalvofen.cordova.shortloop.api.request.VehiclePart;

public class InvalidPartException extends ShortloopException {
    public InvalidPartException(VehiclePart part) {
        super("Invalid vehicle part: " + part.name(),
              ErrorCode.INVALID_ARGUMENTS);
    }
}
