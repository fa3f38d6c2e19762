/*
 * Holds the payment registered for a mobile token. Merchant, currency and the list of allowed
 * payment attempts are fixed at construction; the saved card is optional and is set later through
 * setSavedMethod.
 */
package ch.datatrans.payment;

import java.util.List;

/**
 * A payment registered for a mobile token: merchant, currency, the methods it allows and the card
 * saved for it.
 */
class PaymentMethod {
    private final String merchantId;
    private final String currency;
    /**
     * Stored as passed in and returned as is by getPayment.
     */
    private final List<PaymentAttempt> payment;
    /**
     * Null until setSavedMethod is called; it is the only field that can change.
     */
    private PaymentMethodInfo savedMethod;

    PaymentMethod(String merchantId, String currency, List<PaymentAttempt> payment) {
        this.merchantId = merchantId;
        this.currency = currency;
        this.payment = payment;
    }

    String getMerchantId() {
        return merchantId;
    }

    String getCurrency() {
        return currency;
    }

    List<PaymentAttempt> getPayment() {
        return payment;
    }

    PaymentMethodInfo getSavedMethod() {
        return savedMethod;
    }

    void setSavedMethod(PaymentMethodInfo savedMethod) {
        this.savedMethod = savedMethod;
    }
}
