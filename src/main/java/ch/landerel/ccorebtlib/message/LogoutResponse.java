/*
 * Wraps a logout answer so its result code can be read as a Result.
 */
package ch.landerel.ccorebtlib.message;

import message.MessageWrapper;
import message.RemoteFunctionAnswerMessage;

/**
 * Answer to a logout. The first answer parameter is the result code; unknown codes read as
 * FAILED_OTHER.
 */
public class LogoutResponse extends MessageWrapper {

    public enum Result {
        SUCCESS,
        ALREADY_LOGGED_OUT,
        CAR_RUNNING,
        CAR_NOT_LOCKED,
        USER_NOT_IN_CAR,
        CHARGE_CABLE_UNPLUGGED,
        FAILED_OTHER
    }

    public LogoutResponse(RemoteFunctionAnswerMessage message) {
        super(message);
    }

    public Result getResult() {
        // Constants are picked by declaration order, with 7 passed and fallback ordinal 6, so
        // inserting a constant shifts how every code after it reads.
        return Result.values()[resultIndex(Result.values().length, Result.FAILED_OTHER.ordinal())];
    }
}
