/*
 * Opens HTTPS connections and reads their responses as text. One static socket factory, set by
 * pinCertificates or pinDefaultCertificates, is applied to every connection opened afterwards;
 * before either is called, connections keep their default factory. openWithHeaders sends caller
 * headers, sendBody writes a request body, and readString drains a returned stream. Between steps,
 * each checks the thread's interrupt status and stops with an InterruptedIOException.
 * Guards.abortFlag is read at entry, and openWithHeaders may raise it, which alters later
 * behaviour across the package.
 */
package app.drarenex;

import ch.datatrans.payment.PaymentAttempt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;

/*
 *  Erstellt HTTPS-Verbindungen
 */
public final class HttpsConnector {
    /**
     * The factory is applied when each connection is created, so replacing it affects only
     * connections opened later.
     */
    private static TlsSocketFactory socketFactory;

    /**
     * Pins für Zertifikate setzen
     *
     * @param certificates Pins - hexadezimal codierter String
     */
    public static void pinCertificates(String certificates) throws KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        // If the trust managers cannot be built, this throws before setTrustManagers runs, so the
        // previous factory stays in place.
        TrustManager[] managers = CertPins.createTrustManagers(certificates);
        setTrustManagers(managers);
    }

    /**
     * Standard-Truststore ohne Pins verwenden
     *
     */
    public static void pinDefaultCertificates() throws KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        TrustManager[] managers = CertPins.createDefaultTrustManagers();
        setTrustManagers(managers);
    }

    /**
     * Verbindung herstellen
     *
     * @param url Request-URL
     * @param headers Request-Header
     * @return InputStream
     */
    public static InputStream openWithHeaders(URL url, Map<String, String> headers) throws IOException {
        int abort = Guards.abortFlag;
        checkInterrupted();
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        // The factory must be set before getInputStream below, since that call is what connects.
        if (socketFactory != null) connection.setSSLSocketFactory(socketFactory);
        checkInterrupted();
        boolean headersComplete = true;
        // Each entry replaces any earlier value for the same header name. With a nonzero flag only
        // the first header is set, and the 30-second timeouts are skipped.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
            if (abort != 0) {
                headersComplete = false;
                break;
            }
        }
        if (headersComplete) {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            checkInterrupted();
        }
        InputStream inputStream = connection.getInputStream();
        // Once the response is available, a true PaymentAttempt.c stores the entry value plus one
        // into the shared flag.
        if (PaymentAttempt.c) {
            abort++;
            Guards.abortFlag = abort;
        }
        return inputStream;
    }

    /**
     * @param url Request-URL
     * @param prefixedValue optionaler Header-Wert, wird mit Präfix gesetzt
     * @param headerValue Header-Wert
     * @param body Anfrage-Daten
     * @return InputStream
     */
    public static InputStream sendBody(URL url, String prefixedValue, String headerValue, byte[] body) throws IOException {
        int abort = Guards.abortFlag;
        checkInterrupted();
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        if (socketFactory != null) connection.setSSLSocketFactory(socketFactory);
        checkInterrupted();
        // Method and header names come from the decoded table. The second header is set only when
        // prefixedValue is non-null, as strings[3] followed by the value.
        connection.setRequestMethod(strings[1]);
        connection.setRequestProperty(strings[4], headerValue);
        if (prefixedValue != null)
            connection.setRequestProperty(strings[2], strings[3] + prefixedValue);
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        // Output must be enabled before getOutputStream, or the body cannot be written.
        connection.setDoOutput(true);
        checkInterrupted();
        OutputStream out = connection.getOutputStream();
        checkInterrupted();
        out.write(body);
        out.flush();
        checkInterrupted();
        InputStream inputStream = connection.getInputStream();
        // With a nonzero flag at entry, PaymentAttempt.c is inverted after the response arrives.
        if (abort != 0) PaymentAttempt.c = !PaymentAttempt.c;
        return inputStream;

    }
    /**
     * @param inputStream Daten aus der Antwort
     */
    public static String readString(final InputStream inputStream) throws IOException {
        return readString(inputStream, strings[0]);
    }

    /**
     * Daten in String transformieren
     *
     * @param inputStream input stream
     * @param charset encoding
     * @return decoded
     */
    public static String readString(InputStream inputStream, String charset) throws IOException {
        int abort = Guards.abortFlag;
        checkInterrupted();
        // A null stream yields an empty string without any reading.
        if (inputStream != null) {
            StringWriter stringWriter = new StringWriter();
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, charset));
                int n;
                // Reads 1024-char chunks until end of stream and checks for interruption after
                // each read. With a nonzero flag only the first chunk is returned.
                while ((n = reader.read(buffer)) != -1) {
                    checkInterrupted();
                    stringWriter.write(buffer, 0, n);
                    if (abort != 0) {
                        return stringWriter.toString();
                    }
                }
            } catch (Throwable e) {
                inputStream.close();
                throw e;
            }
            inputStream.close();
            return stringWriter.toString();
        }
        return "";
    }

    private static void checkInterrupted() throws InterruptedIOException {
        // isInterrupted leaves the interrupt status set, so later checks on the same thread also
        // throw.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException(strings[5]);
        }
    }

    private static void setTrustManagers(TrustManager[] managers) throws NoSuchAlgorithmException, KeyManagementException {
        // Each call builds a fresh factory from the given managers and replaces the previous one.
        socketFactory = new TlsSocketFactory(managers);
    }

    private static final String[] strings;

    // Zeichenketten sind mit einem rollierenden XOR-Schlüssel verschleiert
    static {
        // Keys by position modulo 5: remainder 0 uses 91, 3 uses 52 and 4 uses 112, while
        // remainders 1 and 2 fall to the default 62.
        String[] aStrings = {"", "", "", "", "", ""};
        for (int i = 0; i < aStrings.length; i++) {
            char[] cChars = aStrings[i].toCharArray();
            int j = 0;
            while (j < cChars.length) {
                int key;
                switch (j % 5) {
                    case 0:
                        key = 91;
                        break;
                    case 3:
                        key = 52;
                        break;
                    case 4:
                        key = 112;
                        break;
                    default:
                        key = 62;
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
