package message;

import ch.landerel.ccorebtlib.message.CommandData;
import ch.landerel.ccorebtlib.message.Message2;

/**
 * Remote function message for logout
 */
public class LogoutMessage implements CommandData {
    public byte[] requestId;
    public RemoteFunctionMessage message;
    public LogoutMessage(byte[] requestId, String sender, String receiver, byte[] responseId, int messageId) {
        this.message = new RemoteFunctionMessage(messageId, RemoteFunctionMessage.RemoteFunctionType.LOGOUT, sender, receiver, responseId);
        this.requestId = requestId;

        // The request id becomes the parameters, copied by setParameters. More than 16 bytes
        // leaves them unset.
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
