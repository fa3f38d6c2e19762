/*
 * Wraps a remote function answer and reads its result code as a Result through the inherited
 * resultIndex.
 */
package ch.landerel.ccorebtlib.message;

import message.MessageWrapper;
import message.RemoteFunctionAnswerMessage;

/**
 * Answer to an end of reservation. The first answer parameter is the result code; unknown codes
 * read as FAILED_OTHER.
 */
public class EndReservationResponse extends MessageWrapper {

    public enum Result {
        SUCCESS,
        KEY_NOT_IN_CAR,
        ENGINE_STILL_RUNNING,
        CHARGE_CABLE_UNPLUGGED,
        ALREADY_ENDED,
        FUEL_CARD_MISSING_1,
        FUEL_CARD_MISSING_2,
        FAILED_NO_RESERVATION_DURING_TRIP,
        FUEL_CARD_MISSING_3,
        FAILED_OTHER,
        KEY_MISSING_STILL_IN_CAR
    }

    public EndReservationResponse(RemoteFunctionAnswerMessage message) {
        super(message);
    }

    public Result getResult() {
        // The returned index picks a constant by declaration order, so the order above must match
        // the codes; here 11 constants are passed with fallback ordinal 9.
        return Result.values()[resultIndex(Result.values().length, Result.FAILED_OTHER.ordinal())];
    }
}
