/*
 * Holds the shared abortFlag and two argument checks that throw IllegalArgumentException on a null
 * reference. Other classes read the flag at method entry, and HttpsConnector.openWithHeaders
 * writes it. Message text is assembled from caller values and a decoded string table.
 */
package app.drarenex;

import ch.datatrans.payment.PaymentFlag;

public class Guards {
    // Steuerschalter für alternative Abläufe; Standardwert 0
    public static int abortFlag = 0;
    public static void checkNotNull(Object reference, String name, String detail, PaymentFlag descriptor) {
        if (reference == null) {
            // The message, including descriptor.getName(), is built only when reference is null,
            // so a null descriptor does no harm while the check passes.
            throw new IllegalArgumentException(name + strings[1] + detail + strings[2] + descriptor.getName() + "");
        }
    }
    public static void checkNotNullMessage(Object reference, String message){
        if (reference == null) {
            throw new IllegalArgumentException(message + strings[0]);
        }
    }

    private static final String[] strings;

    // Zeichenketten sind mit einem rollierenden XOR-Schlüssel verschleiert
    static {
        // Decoding works as in CertPins, by position modulo 5, with keys 26, 48, 23, 117 and 112.
        String[] aStrings = {"", "", ""};
        for (int i = 0; i < aStrings.length; i++) {
            char[] cChars = aStrings[i].toCharArray();
            int j = 0;
            while (j < cChars.length) {
                int key;
                switch (j % 5) {
                    case 0:
                        key = 26;
                        break;
                    case 1:
                        key = 48;
                        break;
                    case 2:
                        key = 23;
                        break;
                    case 3:
                        key = 117;
                        break;
                    default:
                        key = 112;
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
