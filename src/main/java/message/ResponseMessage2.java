package message;

import ch.landerel.ccorebtlib.message.Message2;
import ch.landerel.ccorebtlib.message.MessageHeader;

/**
 * Base class for messages parsed from raw bytes; the header is read from the same data.
 */
public abstract class ResponseMessage2 extends Message2 {
    public ResponseMessage2(byte[] bytes) {
        // The header is read from the same array that subclasses then parse from offset 16.
        header = new MessageHeader(bytes);
    }
}
