/*
 * Holds the array as given, without copying; all three getters return that same array, so a change
 * made through any of them shows in the others.
 */
package ch.landerel.ccorebtlib.message;

/**
 * A piece of a file transfer as it travels inside a data transfer frame.
 */
public class DataPacket {

    public final byte[] bytes;

    public DataPacket(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public byte[] getData() {
        return bytes;
    }

    public byte[] toBytes() {
        return bytes;
    }
}
