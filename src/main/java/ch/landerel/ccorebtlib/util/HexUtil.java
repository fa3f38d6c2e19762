/*
 * Converts between hex strings, byte arrays and big-endian integers.
 */
package ch.landerel.ccorebtlib.util;

public class HexUtil {
    public static byte[] hexToBytes(String hexString) {
        return hexToBytes(hexString, false);
    }

    public static byte[] hexToBytes(String hexString, boolean reverse) {
        // Odd-length input is left-padded with '0', so "abc" becomes "0abc" and yields {0x0A,
        // 0xBC}.
        if (hexString.length() % 2 != 0) {
            hexString = "0" + hexString;
        }
        int len = hexString.length();
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int bytePos = i / 2;
            if (reverse) {
                // With reverse the bytes are filled from the end, so "0abc" yields {0xBC, 0x0A}.
                bytePos = len / 2 - 1 - i / 2;
            }
            // Input is expected to be hex; characters are not checked here.
            bytes[bytePos] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return bytes;
    }

    public static String toHex(byte[] digest) {
        char[] HEX = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[digest.length * 2];
        for (int j = 0; j < digest.length; j++) {
            // Masking maps negative bytes to 80 to FF; output is upper case, two characters per
            // byte, e.g. {0x0A, (byte)0xBC} gives "0ABC".
            int v = digest[j] & 0xFF;
            hexChars[j * 2] = HEX[v >>> 4];
            hexChars[j * 2 + 1] = HEX[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static short bytesToShort(byte[] numberBytes) {
        if (numberBytes.length > 2) {
            throw new RuntimeException("Too big to fit in short");
        }
        int result = 0;
        for (byte b : numberBytes) {
            // Big-endian fold: {0x01, 0x02} gives 258, an empty array gives 0, and {0xFF, 0xFF}
            // wraps to -1 on the cast.
            result = (result << 8) | (b & 0xFF);
        }
        return (short) result;
    }

    public static byte[] intToBytes(int integer) {
        // Most significant byte first, so 258 becomes {0, 0, 1, 2}.
        return new byte[]{
                (byte) (integer >> 24),
                (byte) (integer >> 16),
                (byte) (integer >> 8),
                (byte) integer
        };
    }

    public static int bytesToInt(byte[] numberBytes) {
        if (numberBytes.length > 4) {
            throw new RuntimeException("Too big to fit in int");
        }

        int result = 0;

        // Shorter arrays act as zero-extended, so {0x01} gives 1; four bytes with the top bit set
        // give a negative int, e.g. all 0xFF gives -1.
        for (byte b : numberBytes) {
            result = (result << 8) | (b & 0xFF);
        }
        return result;
    }
}
