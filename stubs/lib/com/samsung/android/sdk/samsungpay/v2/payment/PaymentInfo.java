/*
 * Writes the order number and then the amount's currency and total, all as strings, and the
 * creators read them back in that order.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): a payment's order number and
 * amount.
 */
public class PaymentInfo implements Parcelable {
    public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel in) {
            return new PaymentInfo(in.readString(), Amount.CREATOR.createFromParcel(in));
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };

    private final String orderNumber;
    private final Amount amount;

    public PaymentInfo(String orderNumber, Amount amount) {
        this.orderNumber = orderNumber;
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(orderNumber);
        amount.writeToParcel(out, flags);
    }

    /** The total in a currency. */
    public static class Amount implements Parcelable {
        public static final Creator<Amount> CREATOR = new Creator<Amount>() {
            @Override
            public Amount createFromParcel(Parcel in) {
                return new Amount(in.readString(), in.readString());
            }

            @Override
            public Amount[] newArray(int size) {
                return new Amount[size];
            }
        };

        private final String currency;
        private final String total;

        public Amount(String currency, String total) {
            this.currency = currency;
            this.total = total;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(currency);
            out.writeString(total);
        }
    }
}
