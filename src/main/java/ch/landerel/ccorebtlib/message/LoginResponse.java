/*
 * Wraps a login answer, reading its result code as a Result and passing getData on as the vehicle
 * id bytes.
 */
package ch.landerel.ccorebtlib.message;

import message.MessageWrapper;
import message.RemoteFunctionAnswerMessage;

/**
 * Answer to a login. The first answer parameter is the result code; unknown codes read as FAILED.
 */
public class LoginResponse extends MessageWrapper {

    public enum Result {
        SUCCESS,
        ENGINE_ON,
        ALREADY_LOGGED_IN,
        FAILED
    }

    public LoginResponse(RemoteFunctionAnswerMessage message) {
        super(message);
    }

    public Result getResult() {
        // Indexes values() by declaration order: 4 constants, fallback ordinal 3, so reordering
        // the enum changes how codes read.
        return Result.values()[resultIndex(Result.values().length, Result.FAILED.ordinal())];
    }

    /**
     * The id CAppLib.login keeps in pendingVehicleIds: the request id the vehicle echoes.
     */
    public byte[] getVehicleIdBytes() {
        return getData();
    }
}
