/*
 * Holds the data of an authorization request: reference, currency, amount and sandbox flag set at
 * construction, and a merchant id set later. The request name passed to NamedBase is fixed; only
 * the reference is read back here.
 */
package ch.datatrans.payment;

/**
 * The final request of a payment: authorize the amount of a transaction. Its request type is a
 * hidden string, blank in the tree.
 */
class Authorization extends NamedBase {
    private final String reference;
    private final String currency;
    private final int amount;
    private final boolean sandbox;
    private String merchantId;

    Authorization(String reference, String currency, int amount, boolean sandbox) {
        super(HttpCall.HIDDEN);
        this.reference = reference;
        this.currency = currency;
        this.amount = amount;
        this.sandbox = sandbox;
    }

    void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    String getReference() {
        return reference;
    }
}
