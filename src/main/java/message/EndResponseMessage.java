package message;

import ch.landerel.ccorebtlib.message.CommandData;
import ch.landerel.ccorebtlib.message.Message2;

/**
 * END_RES remote function message whose parameters are the request id.
 */
public class EndResponseMessage implements CommandData {
    public byte[] requestId;
    public RemoteFunctionMessage message;

    public EndResponseMessage(byte[] requestId, String sender, String receiver, byte[] responseId, int messageId) {
        this.message = new RemoteFunctionMessage(messageId, RemoteFunctionMessage.RemoteFunctionType.END_RES, sender, receiver, responseId);
        this.requestId = requestId;

        // A request id over 16 bytes is rejected by setParameters, leaving the message parameters
        // unset.
        message.setParameters(getRequestId());
    }

    @Override
    public Message2 getMessage() {
        return message;
    }

    public final byte[] getRequestId() {
        return requestId;
    }
}
