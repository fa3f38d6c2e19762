/*
 * Lookup table indexed by PaymentFlag ordinal; every entry not set in the static block stays 0,
 * and the table is sized from values() at class load, so it follows any change to the enum.
 */
package ch.datatrans.payment;

/**
 * The flow each payment method starts with its own step: 1 Google Pay, 2 wallet app, 3 payment
 * page that may switch to the method's app, 4 Samsung Pay, 5 controlled payment (web flow). All
 * other methods go to the payment page.
 */
class FlowSwitchMap {
    static final int[] cases = new int[PaymentFlag.values().length];

    static {
        cases[PaymentFlag.GOOGLE_PAY.ordinal()] = 1;
        cases[PaymentFlag.WALLET.ordinal()] = 2;
        cases[PaymentFlag.APP_REDIRECT.ordinal()] = 3;
        cases[PaymentFlag.SAMSUNG_PAY.ordinal()] = 4;
        cases[PaymentFlag.CONTROLLED_PAYMENT.ordinal()] = 5;
    }
}
