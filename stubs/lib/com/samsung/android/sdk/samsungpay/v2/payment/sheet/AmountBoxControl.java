package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): the payment sheet's amount box.
 */
public class AmountBoxControl {
    private final String id;
    private final String currency;
    private double total;

    public AmountBoxControl(String id, String currency) {
        this.id = id;
        this.currency = currency;
    }

    public String getId() {
        return id;
    }

    /**
     * Ignores the format, which Samsung Pay uses to show the total.
     */
    public void setAmountTotal(double total, String format) {
        this.total = total;
    }

    public double getAmountTotal() {
        return total;
    }

    public String getCurrencyCode() {
        return currency;
    }
}
