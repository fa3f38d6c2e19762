/*
 * Enum of payment methods, each with a server code (null for internal flows) and a flag for card
 * data; fromCode maps a code back to its constant by linear scan over values().
 */
package ch.datatrans.payment;

/**
 * A payment method, known by its Datatrans id. The plugin's ids come first; the methods after
 * them are used by the SDK's own flows and have no id in this tree.
 */
public enum PaymentFlag {
    /**
     * The first eight constants are the card brands, with cardDetails true.
     */
    VISA("VIS", true),
    MASTERCARD("ECA", true),
    DINERS("DIN", true),
    AMEX("AMX", true),
    JCB("JCB", true),
    AIRPLUS("UAP", true),
    MYONE("MYO", true),
    DISCOVER("DIS", true),
    POSTFINANCE_EFINANCE("PEF", false),
    POSTFINANCE_CARD("PFC", false),
    PAYPAL("PAP", false),
    EASYPAY("ESY", false),
    BANK_ROUTING("ELV", false),
    REKA("REK", false),
    APP_REDIRECT("TWI", false),
    GOOGLE_PAY(null, false),
    SAMSUNG_PAY(null, false),
    WALLET(null, false),
    CONTROLLED_PAYMENT(null, false),
    WITH_DESCRIPTION(null, false),
    CAPTURE(null, false),
    FUNDING(null, false),
    DELAYED(null, false),
    SUPPLEMENTARY(null, false),
    ACCOUNT_PRIMARY(null, false),
    ACCOUNT_SECONDARY(null, false);

    /** Switch for alternative control paths; stays 0. */
    static int flowControl = 0;

    private final String code;
    private final boolean cardDetails;

    PaymentFlag(String code, boolean cardDetails) {
        this.code = code;
        this.cardDetails = cardDetails;
    }

    /** The Datatrans payment method id. */
    public String getCode() {
        return code;
    }

    public String getName() {
        // Returns the constant's Java name, such as VISA, not its code.
        return name();
    }

    /** True for credit cards, which carry a number or alias, expiry and holder. */
    boolean requiresCardDetails() {
        return cardDetails;
    }

    /** The page width the payment page is scaled to; the per-method values are not in the tree. */
    int getPageWidth() {
        // Returns 0 for every constant, since no constant overrides it.
        return 0;
    }

    /** The script run on the payment page; the per-method scripts are not in the tree. */
    String getPageScript() {
        return null;
    }

    static PaymentFlag fromCode(String code) {
        for (PaymentFlag flag : values()) {
            // Constants with a null code are skipped and never returned; codes compare
            // case-sensitively, so "ECA" gives MASTERCARD but "eca" gives null.
            if (flag.code != null && flag.code.equals(code)) {
                return flag;
            }
        }
        // Unknown or null codes end here.
        return null;
    }
}
