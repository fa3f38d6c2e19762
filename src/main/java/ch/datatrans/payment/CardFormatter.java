/*
 * Static helpers that shape card number and expiry into the text the server takes.
 */
package ch.datatrans.payment;

/**
 * Formats card data for the payment server.
 */
final class CardFormatter {

    private CardFormatter() {
    }

    /** The card number without spaces. */
    static String formatNumber(String number) {
        return number == null ? null : number.replace(" ", "");
    }

    /** The expiry as MMYY. */
    static String formatExpiry(int month, int year) {
        // year % 100 keeps two digits; month 7 prints as 07.
        return String.format("%02d%02d", month, year % 100);
    }
}
