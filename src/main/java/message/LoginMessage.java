package message;

import ch.landerel.ccorebtlib.message.CommandData;
import ch.landerel.ccorebtlib.message.Message2;

/**
 * Remote function message for the login action
 */
public class LoginMessage implements CommandData {
    public byte[] requestId;
    public RemoteFunctionMessage message;

    public LoginMessage(byte[] requestId, String sender, String receiver, byte[] responseId, int messageId) {
        this.message = new RemoteFunctionMessage(messageId, RemoteFunctionMessage.RemoteFunctionType.LOGIN, sender, receiver, responseId);
        this.requestId = requestId;

        // The request id becomes the parameters. setParameters stores a copy, and more than 16
        // bytes leaves them unset.
        this.message.setParameters(getRequestId());
    }

    @Override
    public Message2 getMessage() {
        return message;
    }

    public final byte[] getRequestId() {
        return requestId;
    }
}
