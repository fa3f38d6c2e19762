/*
 * Formats a ratio with clamped bounds into text, using a format pattern decoded at class load.
 */
package app.drarenex;

/*
 *  Formatiert ein Verhältnis
 */
public final class RatioFormat {
    private static final String format;

    /**
     * Verhältnis formatieren
     *
     * @param divisor Nenner
     * @param dividend Zähler
     * @param name optionaler Zusatz; ohne gültigen Nenner der Rückgabewert
     * @return formatierte Zeichenkette
     */
    public static String formatRatio(float divisor, float dividend, String name) {
        String result;
        // Only a positive divisor is used. Zero, a negative value or NaN skips the division, and
        // the result is just name.
        if (divisor > 0) {
            float quotient = dividend / divisor;
            // max is never below 1.5 and min is never above 0.5. Example: dividend 5 over divisor
            // 2 gives quotient 2.5, min 0.5, max 2.5; dividend 1 over divisor 4 gives 0.25, min
            // 0.25, max 1.5.
            float max = Math.max(quotient, 1.5f);
            float min = Math.min(quotient, 0.5f);
            result = strings[3] + divisor + strings[4]
                            + min            + strings[1]
                            + quotient       + strings[0]
                            + max;
            if (name != null) {
                result += strings[2] + name;
            }
            // With a nonzero flag the built text is discarded in favour of name.
            if(Guards.abortFlag!=0) result = name;

        } else {
            result = name;
        }

        // The same result is passed as both format arguments.
        return String.format(format, result, result);
    }

    private static final String[] strings;

    // Zeichenketten sind mit einem rollierenden XOR-Schlüssel verschleiert
    static {
        String[] aStrings = {"", "", "", "", "", ""};
        for (int i = 0; i < aStrings.length; i++) {
            char[] cChars = aStrings[i].toCharArray();
            int j = 0;
            while (j < cChars.length) {
                int key;
                switch (j % 5) {
                    case 0:
                        key = 77;
                        break;
                    case 1:
                        key = 9;
                        break;
                    case 2:
                        key = 71;
                        break;
                    case 3:
                        key = 28;
                        break;
                    default:
                        key = 54;
                        break;
                }
                cChars[j] ^= key;
                j++;
            }
            aStrings[i] = new String(cChars).intern();
        }
        // The first decoded string becomes the pattern, and the rest shift down by one, so
        // strings[0] here is aStrings[1].
        format = aStrings[0];
        strings = new String[]{aStrings[1], aStrings[2], aStrings[3], aStrings[4], aStrings[5]};
    }

}
