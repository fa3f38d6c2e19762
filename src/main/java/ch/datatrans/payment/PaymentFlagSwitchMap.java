/*
 * Gives each PaymentFlag a case number by its ordinal, so that a switch can pick the kind of
 * result for each payment method.
 */
package ch.datatrans.payment;

/**
 * The kind of result each payment method returns: 1 card without expiry check, 2 card with an
 * optional expiry, 3 bank routing, 4 wallet with an e-mail address; others a masked card or a
 * plain token.
 */
class PaymentFlagSwitchMap {
    /**
     * Sized from PaymentFlag.values(), so every ordinal has a slot. Flags that the static block
     * does not set keep the array default 0.
     */
    static final int[] ordinalCases = new int[PaymentFlag.values().length];

    static {
        ordinalCases[PaymentFlag.POSTFINANCE_CARD.ordinal()] = 1;
        ordinalCases[PaymentFlag.REKA.ordinal()] = 2;
        ordinalCases[PaymentFlag.BANK_ROUTING.ordinal()] = 3;
        ordinalCases[PaymentFlag.WALLET.ordinal()] = 4;
    }
}
