/*
 * Keeps the received frame as given and strips only the leading type byte when the payload is
 * asked for.
 */
package ch.landerel.ccorebtlib.message;

import java.util.Arrays;

import message.ResponseMessage2;

/**
 * A received data transfer frame: the type byte 0xCF followed by the packet, without the 16-byte
 * header of the other frames.
 */
public class DataTransferFrame extends ResponseMessage2 {

    public final byte[] bytes;

    public DataTransferFrame(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    public byte[] getPayload() {
        // Copies from index 1 on, so a one-byte frame gives an empty payload and an empty array
        // throws.
        return Arrays.copyOfRange(bytes, 1, bytes.length);
    }

    @Override
    public byte[] toBytes() {
        return bytes;
    }
}
