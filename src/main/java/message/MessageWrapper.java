package message;

public abstract class MessageWrapper {
    public RemoteFunctionAnswerMessage message;

    public MessageWrapper(RemoteFunctionAnswerMessage message) {
        this.message = message;
    }

    /**
     * Null when the answer was too short to reach the request id.
     */
    public byte[] getData() {
        return message.requestId;
    }

}
