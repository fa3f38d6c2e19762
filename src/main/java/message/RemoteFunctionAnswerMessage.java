/*
 * Parses a remote function answer. After the 16-byte header come a 4-byte requestId at 16..19 and
 * a function code at 20, and any bytes from 35 on become the parameters. Each failed check logs
 * and returns, leaving the later fields null.
 */
package message;

import ch.landerel.ccorebtlib.util.Logger;

import java.util.Arrays;

public class RemoteFunctionAnswerMessage extends ResponseMessage2 {
    public byte[] requestId;
    public RemoteFunctionMessage.RemoteFunctionType function;
    public byte[] parameters;

    public RemoteFunctionAnswerMessage(byte[] bytes) {
        super(bytes);
        if(bytes.length < 21) {
            Logger.getInstance().logError("MessageRemoteFunctionAnswer", "raw data too short for a remote function answer");
            return;
        }
        this.requestId = Arrays.copyOfRange(bytes, 16, 20);

        this.function = RemoteFunctionMessage.RemoteFunctionType.fromCode(bytes[20]);

        if(function == null) {
            Logger.getInstance().logError("MessageRemoteFunctionAnswer", "Cannot map remote function " + (bytes[20] & 0xFF));
            return;
        }
        // checking for parameters, valid messages must be at least 35 bytes
        if (bytes.length < 35) {
            Logger.getInstance().logError("MessageRemoteFunctionAnswer", "Remote function actions too short to have parameters");
            return;
        }
        // Exactly 35 bytes gives an empty parameter array rather than null; bytes 21..34 are
        // skipped.
        parameters = Arrays.copyOfRange(bytes, 35, bytes.length);
    }

    @Override
    public byte[] toBytes() {
        return new byte[0];
    }

}
