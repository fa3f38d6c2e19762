/*
 * Builds a table indexed by PaymentFlag ordinal that gives VISA 1, MASTERCARD 2, AMEX 3, DISCOVER
 * 4 and DINERS 5, while any other flag keeps the array default of 0.
 */
package ch.datatrans.payment;

class CardBrandIndexMap {
    static final int[] brandIndexes = new int[PaymentFlag.values().length];

    static {
        // Each assignment has its own try, so a flag constant missing at run time raises
        // NoSuchFieldError for that entry alone, which stays 0 while the others are still filled.
        try {
            brandIndexes[PaymentFlag.VISA.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            brandIndexes[PaymentFlag.MASTERCARD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            brandIndexes[PaymentFlag.AMEX.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            brandIndexes[PaymentFlag.DISCOVER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            brandIndexes[PaymentFlag.DINERS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
            ;
        }

    }
}
