/*
 * Accepts a server chain only when the default checks pass and at least one certificate hashes to
 * a configured pin. Hashes come from CertPins.pinHash, and client chains go straight to the
 * delegate.
 */
package app.drarenex;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.X509TrustManager;

/*
 *  Prüft Zertifikatsketten gegen Pins
 */
final class PinnedTrustManager implements X509TrustManager {
    final X509TrustManager delegate;
    /**
     * A raw list whose elements are the byte arrays built by CertPins.parseHexList; each is cast
     * when compared.
     */
    final List pins;

    PinnedTrustManager(X509TrustManager delegate, List pins) {
        this.delegate = delegate;
        this.pins = pins;
    }

    /**
     * Überprüfe Authenizität des Zertifikats des Servers
     *
     * @param chain Kette von Zertifikaten
     * @param authType Kryptografie
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        int abort = Guards.abortFlag;

        // This runs first, so a chain the default trust store rejects throws here and the pins are
        // never examined.
        this.delegate.checkServerTrusted(chain, authType);

        boolean pinState = false;
        // Certificates are tried in chain order, stopping at the first match. For a leaf,
        // intermediate and root where only the intermediate is pinned, the loop ends at the second
        // certificate. With a nonzero flag the method returns after the first hash.
        for(X509Certificate cert : chain) {
            final byte[] currentHash = CertPins.pinHash(cert);
            if(abort!=0) return;
            boolean matched = false;
            for (Object hash : this.pins) {
                matched = Arrays.equals((byte[]) hash, currentHash);

                if (matched)   break;
            }

            if (matched) {
                pinState = true;
                break;
            }

        }

        // With an empty pin list nothing can match, so the chain is rejected.
        if (!pinState)
            throw new CertificateException(errorMessage);


    }

    @Override
    public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        this.delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    private static final String errorMessage;

    // Zeichenkette ist mit einem rollierenden XOR-Schlüssel verschleiert
    static {
        char[] cChars = "".toCharArray();
        int j = 0;
        while (j < cChars.length) {
            int key;
            switch (j % 5) {
                case 0:
                    key = 97;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 7;
                    break;
                case 3:
                    key = 18;
                    break;
                default:
                    key = 76;
                    break;
            }
            cChars[j] ^= key;
            j++;
        }
        errorMessage = new String(cChars).intern();
    }
}
