/*
 * Groups the data of one transaction request under a request type passed to NamedBase. Payment and
 * card are fixed at construction. Currency, amount, merchant id, description and extras can be set
 * afterwards.
 */
package ch.datatrans.payment;

import java.util.HashMap;
import java.util.Map;

class TransactionRequest extends NamedBase {

    private Payment payment;

    private String description;

    void setDescription(String description) {
        this.description = description;
    }

    String getDescription() {
        return description;
    }

    private BaseRequest card;

    private String currency;

    private String amount;

    private String merchantId;

    /**
     * Returns the stored map itself, so changes made by the caller change this request's extras.
     */
    Map<String, String> getExtras() {
        return extras;
    }

    private Map<String, String> extras;

    void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    void setCurrency(String currency) {
        this.currency = currency;
    }

    void setAmount(String amount) {
        this.amount = amount;
    }

    void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    String getMerchantId() {
        return merchantId;
    }

    String getAmount() {
        return amount;
    }

    Payment getPayment() {
        return payment;
    }

    BaseRequest getCard() {
        return card;
    }

    String getCurrency() {
        return currency;
    }

    TransactionRequest(String reqType, Payment payment, BaseRequest card)
    {
        super(reqType);
        this.payment = payment;
        this.card = card;
        // Extras starts as an empty map, so getExtras returns a map until setExtras replaces it.
        this.extras = new HashMap<>();
    }
}
