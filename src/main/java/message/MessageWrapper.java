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

    public byte[] getRequestId() {
        return getData();
    }

    /**
     * Result code from the answer's first parameter byte, or unknown when it is missing or not
     * below count.
     */
    protected int resultIndex(int count, int unknown) {
        int code = message.parameters == null || message.parameters.length == 0 ? -1 : message.parameters[0];
        return code >= 0 && code < count ? code : unknown;
    }

}
