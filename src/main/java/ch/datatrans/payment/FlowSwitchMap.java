package ch.datatrans.payment;

/**
 * The flow each payment method starts with its own step: 1 Google Pay, 2 wallet app,
 * 5 controlled payment. Which methods took the app-redirect (3) and the start-task (4) steps is
 * not in the tree; all other methods go to the payment page.
 */
class FlowSwitchMap {
    static final int[] cases = new int[PaymentFlag.values().length];

    static {
        cases[PaymentFlag.GOOGLE_PAY.ordinal()] = 1;
        cases[PaymentFlag.WALLET.ordinal()] = 2;
        cases[PaymentFlag.CONTROLLED_PAYMENT.ordinal()] = 5;
    }
}
