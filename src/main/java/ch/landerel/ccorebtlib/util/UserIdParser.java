/*
 * Checks that a user ID string is hex and encodes exactly 16 bytes, then returns those bytes.
 */
package ch.landerel.ccorebtlib.util;

import ch.landerel.ccorebtlib.exception.UserIdException;

public class UserIdParser {

    public byte[] parseUserId(String userId)
            throws UserIdException, NullPointerException {

        if (userId == null) {
            throw new NullPointerException("UserID is undefined.");
        }

        if (!userId.matches("-?[0-9a-fA-F]+")) {
            throw new UserIdException("UserID contains invalid characters. Only hexadecimal is allowed.");
        }

        byte[] mUserId = HexUtil.hexToBytes(userId);

        // Length is checked after decoding: 32 hex digits pass, and so do 31, because hexToBytes
        // pads a leading zero; 30 or fewer are too short.
        if (mUserId.length < 16) {
            throw new UserIdException("UserID too short. It should be 16 bytes long.");
        }
        if (mUserId.length > 16) {
            throw new UserIdException("UserID too long. It should be 16 bytes long.");
        }

        return mUserId;

    }
}
