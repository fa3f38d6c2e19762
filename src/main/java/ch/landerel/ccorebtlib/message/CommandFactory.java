/*
 * Maps a CommandType to its message class and passes every argument through unchanged, so all
 * three commands take the same user, organisation, vehicle, init id and message id.
 */
package ch.landerel.ccorebtlib.message;

import message.EndResponseMessage;
import message.LoginMessage;
import message.LogoutMessage;

/**
 * Builds the remote function commands. The user id goes into the function parameters (at most 16
 * bytes), the init id becomes the 4-byte request id that the vehicle echoes in its answer.
 */
public class CommandFactory {

    public enum CommandType {
        LOGIN,
        LOGOUT,
        END_RESERVATION
    }

    public static CommandData create(CommandType type, byte[] userId, String organisationId, String vehicleId, byte[] initId, int messageId) {
        // Each constant has its own case, so default returns null only for a constant without a
        // case; a null type throws NullPointerException at the switch itself.
        switch (type) {
            case LOGIN:
                return new LoginMessage(userId, organisationId, vehicleId, initId, messageId);
            case LOGOUT:
                return new LogoutMessage(userId, organisationId, vehicleId, initId, messageId);
            case END_RESERVATION:
                return new EndResponseMessage(userId, organisationId, vehicleId, initId, messageId);
            default:
                return null;
        }
    }
}
