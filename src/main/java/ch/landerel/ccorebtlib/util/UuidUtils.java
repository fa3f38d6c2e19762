/*
 * Turns a UUID into a new 16-byte array, optionally in reverse order.
 */
package ch.landerel.ccorebtlib.util;

import java.nio.ByteBuffer;
import java.util.UUID;

public class UuidUtils {

    /**
     * The 16 bytes of the UUID, most significant first, or reversed as the UUID appears in an
     * advertising record.
     */
    public static byte[] toBytes(UUID uuid, boolean reverse) {
        byte[] bytes = ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
        if (reverse) {
            // Swapping i with 15 - i for the first 8 positions reverses all 16 bytes: bytes 00 to
            // 0F come out as 0F to 00.
            for (int i = 0; i < 8; i++) {
                byte b = bytes[i];
                bytes[i] = bytes[15 - i];
                bytes[15 - i] = b;
            }
        }
        return bytes;
    }
}
