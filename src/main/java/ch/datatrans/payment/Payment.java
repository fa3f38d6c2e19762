/*
 * Immutable, Serializable value of one payment; every field is final and set by the constructor,
 * and copy builds a new instance holding the same values.
 */
package ch.datatrans.payment;

import java.io.Serializable;

/**
 * What is paid: merchant, reference number, currency and amount in minor units.
 */
public final class Payment implements Serializable {
    private final String merchantId;
    private final String referenceNumber;
    private final String currency;
    /**
     * Minor units: 1250 with a two-decimal currency means 12.50; as an int it tops out at
     * 2147483647.
     */
    private final int amount;
    private final String secondaryReference;

    public Payment(String merchantId, String referenceNumber, String currency, int amount, String secondaryReference) {
        this.merchantId = merchantId;
        this.referenceNumber = referenceNumber;
        this.currency = currency;
        this.amount = amount;
        this.secondaryReference = secondaryReference;
    }

    String getMerchantId() {
        return merchantId;
    }

    String getReferenceNumber() {
        return referenceNumber;
    }

    String getCurrency() {
        return currency;
    }

    int getAmount() {
        return amount;
    }

    /** The merchant's signature of the payment, if any. */
    String getSecondaryReference() {
        return secondaryReference;
    }

    Payment copy() {
        // A new object with the same field values; the Strings themselves are shared, as Java
        // Strings cannot change.
        return new Payment(merchantId, referenceNumber, currency, amount, secondaryReference);
    }
}
