/*
 * Builds the trust managers used for HTTPS connections and the hash by which a certificate is
 * compared with a pin. createTrustManagers decodes the pin string into byte arrays and wraps the
 * platform's default X509 trust manager with them in a PinnedTrustManager, which calls back into
 * pinHash for each certificate. createDefaultTrustManagers returns the default manager alone.
 * Guards.abortFlag is read as shared state and changes how hashing and pin parsing run.
 */
package app.drarenex;

import android.util.Log;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/*
 *  Hilfsmethoden für Zertifikats-Pins
 */
class CertPins {
    /**
     * Lade Pins-Liste
     *
     * @param pins hexadezimal codierte Zeichenfolge
     * @return TrustManager
     */
    static TrustManager[] createTrustManagers(String pins) throws KeyStoreException, NoSuchAlgorithmException {
        final List<byte[]> parsedPins = parseHexList(pins);
        final X509TrustManager delegate = defaultTrustManager();

        return new TrustManager[]{new PinnedTrustManager(delegate, parsedPins)};
    }

    /**
     * Lade Default-Liste
     *
     * @return TrustManager
     */
    static TrustManager[] createDefaultTrustManagers() throws KeyStoreException, NoSuchAlgorithmException {
        return new TrustManager[]{defaultTrustManager()};
    }


    /**
     * Entry used by PinnedTrustManager. A null result from a failed hash cannot equal any decoded
     * pin, because hexToBytes never returns null.
     */
    static byte[] pinHash(final X509Certificate cert) {
        return computePinHash(cert);
    }

    private static byte[] computePinHash(X509Certificate cert) {
        try {
            MessageDigest digest = MessageDigest.getInstance(strings[2]);
            byte[] publicKey = cert.getPublicKey().getEncoded();
            int rsa2048 = 270;
            int rsa4096 = 526;

            // nur die letzten Bytes des Schlüssels gehen in den Hash ein
            int skip = publicKey.length > 512 ? rsa4096 : rsa2048;
            // Keys longer than 512 encoded bytes use a 526-byte tail, and all others a 270-byte
            // tail. A key shorter than its tail is hashed whole. Example: a 294-byte key gets skip
            // 270 and hashes bytes 24 to 293; a 520-byte key gets skip 526 and, being shorter, is
            // hashed whole.
            if (publicKey.length < skip)
                digest.update(publicKey);
            else {
                digest.update(publicKey, publicKey.length - skip, skip);
                // With a nonzero flag the full key is fed after the tail, so the digest differs
                // from the plain tail hash.
                if (Guards.abortFlag != 0)
                    digest.update(publicKey);
            }

            return digest.digest();
        } catch (Exception e) {
            // Any exception, including an unknown algorithm name, is logged under the tag in
            // strings[3] and becomes a null result.
            Log.e(strings[3], e.getLocalizedMessage());
            return null;
        }
    }

    private static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        final TrustManagerFactory factory;

        factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's installed CA certificates.
        factory.init((KeyStore) null);

        return (X509TrustManager) factory.getTrustManagers()[0];
    }

    private static List<byte[]> parseHexList(final String hexList) {
        int abort = Guards.abortFlag;
        List<byte[]> byteList = new ArrayList<>();
        // Each piece from the split is decoded on its own and kept in input order. The flag is
        // read once at entry, so a nonzero value stops the loop after the first decode and yields
        // an empty list.
        String[] parts = hexList.split("");
        for (String part : parts) {
            byte[] bytes = hexToBytes(part);
            if (abort != 0) break;
            byteList.add(bytes);
        }
        return byteList;
    }

    private static byte[] hexToBytes(String s) {
        int abort = Guards.abortFlag;
        int len = s.length();
        byte[] data = new byte[len / 2];

        for (int i = 0; i < len && abort == 0; i += 2) {
            // The high nibble comes first: "1f" gives (1 << 4) + 15 = 31. With a nonzero flag the
            // loop never runs and len / 2 zero bytes are returned.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }

        return data;
    }

    private static final String[] strings;

    // Zeichenketten sind mit einem rollierenden XOR-Schlüssel verschleiert
    static {
        // Each character is XORed with a key chosen by its position modulo 5, so index 7 uses 7 %
        // 5 = 2, which is key 53.
        String[] aStrings = {"", "", "", ""};
        for (int i = 0; i < aStrings.length; i++) {
            char[] cChars = aStrings[i].toCharArray();
            int j = 0;
            while (j < cChars.length) {
                int key;
                switch (j % 5) {
                    case 0:
                        key = 39;
                        break;
                    case 1:
                        key = 5;
                        break;
                    case 2:
                        key = 53;
                        break;
                    case 3:
                        key = 66;
                        break;
                    default:
                        key = 118;
                        break;
                }
                cChars[j] ^= key;
                j++;
            }
            aStrings[i] = new String(cChars).intern();
        }
        strings = aStrings;
    }

}
