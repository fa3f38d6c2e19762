/*
 * Three pure string conversions, each one loop over the characters; separateWords does the
 * splitting for both camel-case directions.
 */
package ch.landerel.memdump.util;

/**
 * Name conversions between ksy ids (driven_distance), getter and class names (drivenDistance,
 * DashboardDrivenDistance) and labels (Driven Distance).
 */
public class StringUtil {

    /** "driven_distance" gives "drivenDistance". */
    public static String underscoreToCamelCase(final String s) {
        final StringBuilder out = new StringBuilder();
        boolean upper = false;
        // Each underscore only uppercases the next character, so "a__b" gives "aB", "_a" gives "A"
        // and a trailing underscore vanishes.
        for (final char c : s.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                out.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return out.toString();
    }

    /** "DashboardDrivenDistance" gives "dashboard_driven_distance". */
    public static String camelCaseToUnderscore(final String s) {
        return separateWords(s, '_').toLowerCase();
    }

    /** "drivenDistance" gives "Driven Distance". */
    public static String camelCaseToHumanReadable(final String s) {
        final String words = separateWords(s, ' ');
        // An empty input is returned as is, since charAt(0) would throw on it.
        return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    private static String separateWords(final String s, final char separator) {
        final StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            // Every uppercase letter after the first character gets a separator, so runs of
            // capitals split per letter: "ABCd" gives "A_B_Cd".
            if (i > 0 && Character.isUpperCase(c)) {
                out.append(separator);
            }
            out.append(c);
        }
        return out.toString();
    }

}
