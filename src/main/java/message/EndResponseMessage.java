package message;

import ch.landerel.ccorebtlib.message.CommandData;
import ch.landerel.ccorebtlib.message.Message2;

/**
 * END_RES remote function message whose parameters are the user id.
 */
public class EndResponseMessage implements CommandData {
    public byte[] userId;
    public RemoteFunctionMessage message;

    public EndResponseMessage(byte[] userId, String sender, String receiver, byte[] requestId, int messageId) {
        this.message = new RemoteFunctionMessage(messageId, RemoteFunctionMessage.RemoteFunctionType.END_RES, sender, receiver, requestId);
        this.userId = userId;

        // A user id over 16 bytes is rejected by setParameters, leaving the message parameters
        // unset.
        message.setParameters(getUserId());
    }

    @Override
    public Message2 getMessage() {
        return message;
    }

    public final byte[] getUserId() {
        return userId;
    }
}
