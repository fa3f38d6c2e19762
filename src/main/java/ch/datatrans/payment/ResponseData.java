/*
 * Mutable holder of the payment page's result, filled field by field through setters and read back
 * through getters. Every field starts null and stays null until its setter runs, so a reader must
 * expect null for anything the page did not send.
 */
package ch.datatrans.payment;

/**
 * What the payment page returned: the transaction, the payment method and its data.
 */
final class ResponseData {
    private String transactionId;
    private String brand;
    private String accountNumber;
    /**
     * Boxed Integer, so null means no expiry was set. The setter takes a plain int, so once a
     * value is set it cannot go back to null.
     */
    private Integer expiryMonth;
    private Integer expiryYear;
    private String cardHolder;
    /**
     * Has only a setter here; no getter reads it back.
     */
    private String bankRouting;
    private String alias;
    private String email;
    /**
     * Boxed Boolean, so there are three states: true, false, or null when nothing was set.
     */
    private Boolean recurring;

    String getTransactionId() {
        return transactionId;
    }

    void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /** The payment method id. */
    String getBrand() {
        return brand;
    }

    void setBrand(String brand) {
        this.brand = brand;
    }

    /** The alias or account reference of the payment method. */
    String getAccountNumber() {
        return accountNumber;
    }

    void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    Integer getExpiryMonth() {
        return expiryMonth;
    }

    /**
     * Autoboxes the int, so for example 3 is stored as Integer 3 and getExpiryMonth no longer
     * returns null.
     */
    void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    Integer getExpiryYear() {
        return expiryYear;
    }

    void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    String getCardHolder() {
        return cardHolder;
    }

    void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    void setBankRouting(String bankRouting) {
        this.bankRouting = bankRouting;
    }

    /** The masked card number; the page's result holds none that the tree reads. */
    String getAlias() {
        return alias;
    }

    String getEmail() {
        return email;
    }

    void setEmail(String email) {
        this.email = email;
    }

    /** Whether the server stored the payment method for later payments. */
    Boolean getRecurring() {
        return recurring;
    }

    void setRecurring(Boolean recurring) {
        this.recurring = recurring;
    }
}
