/*
 * Holds a request body as a target URL plus raw bytes. The bytes are either passed in directly or
 * built by form-encoding a map of names to value lists with QueryBuilder in the given charset. An
 * unsupported charset surfaces as an EncodingException instead of the checked exception.
 */
package ch.datatrans.payment;

import app.drarenex.QueryBuilder;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

final class HttpBody {

    /**
     * The page URL the body is posted to.
     */
    String url;
    /**
     * The body content data.
     */
    byte[] data;

    private static final String errorMessage = decode("");

    // Reverses the XOR masking of the string constants of this class.
    private static String decode(final String value) {
        final char[] chars = value.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;
            switch (index % 5) {
                case 0:
                    mask = 21;
                    break;
                case 1:
                    mask = 44;
                    break;
                case 2:
                    mask = 49;
                    break;
                case 3:
                    mask = 33;
                    break;
                default:
                    mask = 60;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
            index++;
        }
        return new String(chars).intern();
    }

    /**
     * The query is encoded with the named charset, but the no-argument getBytes() converts the
     * resulting String with the platform default charset.
     */
    private static byte[] encodeForm(final Map<String, List<String>> nameValues, final String charset) {

        try {
            return QueryBuilder.buildQuery(nameValues, charset).getBytes();
        } catch (final UnsupportedEncodingException e) {
            throw new EncodingException(errorMessage, e);
        }
    }

    byte[] getData() {
        return data;
    }

    HttpBody(final String url, final byte[] data) {
        this.url = url;
        this.data = data;
    }

    String getUrl() {
        return url;
    }

    HttpBody(
            final String url,
            final Map<String, List<String>> nameValues,
            final String charset) {
        // Encoding runs before the byte constructor stores anything, so a failed encoding throws
        // and no HttpBody is created.
        this(url, encodeForm(nameValues, charset));
    }
}
