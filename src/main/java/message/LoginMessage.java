package message;

import ch.landerel.ccorebtlib.message.CommandData;
import ch.landerel.ccorebtlib.message.Message2;

/**
 * Remote function message for the login action
 */
public class LoginMessage implements CommandData {
    public byte[] userId;
    public RemoteFunctionMessage message;

    public LoginMessage(byte[] userId, String sender, String receiver, byte[] requestId, int messageId) {
        this.message = new RemoteFunctionMessage(messageId, RemoteFunctionMessage.RemoteFunctionType.LOGIN, sender, receiver, requestId);
        this.userId = userId;

        // The user id becomes the parameters. setParameters stores a copy, and more than 16
        // bytes leaves them unset.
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
