/*
 * Computes SHA-256 digests with the platform MessageDigest. On failure it logs through the shared
 * Logger and returns null instead of throwing, so callers must handle null.
 */
package ch.landerel.ccorebtlib.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hasher {
    public static byte[] sha256(byte[] data) {

        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            Logger.getInstance().error("Hasher", "Couldn't start MessageDigest: " + e.getLocalizedMessage());
            return null;
        }

        if (digest != null)
            digest.reset();
        else {
            Logger.getInstance().error("Hasher", "Could not generate hash value!, Digest not available");
            return null;
        }

        // A SHA-256 digest is always 32 bytes.
        return digest.digest(data);
    }
}
