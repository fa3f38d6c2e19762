package message;

import ch.landerel.ccorebtlib.message.CommandData;
import ch.landerel.ccorebtlib.message.Message2;

/**
 * Remote function message for logout
 */
public class LogoutMessage implements CommandData {
    public byte[] userId;
    public RemoteFunctionMessage message;
    public LogoutMessage(byte[] userId, String sender, String receiver, byte[] requestId, int messageId) {
        this.message = new RemoteFunctionMessage(messageId, RemoteFunctionMessage.RemoteFunctionType.LOGOUT, sender, receiver, requestId);
        this.userId = userId;

        // The user id becomes the parameters, copied by setParameters. More than 16 bytes
        // leaves them unset.
        this.message.setParameters(getUserId());
    }

    @Override
    public Message2 getMessage() {
        return message;
    }

    public final byte[] getUserId() {
        return userId;
    }
}
