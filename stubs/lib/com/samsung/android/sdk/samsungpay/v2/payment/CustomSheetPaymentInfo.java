/*
 * Holds a payment for the sheet in a builder and writes it to a parcel as three strings, the
 * protocol and address ordinals, the brand count and each brand's ordinal, two flags as 1 or 0,
 * and then the sheet; the creator reads them back in that same order, so changing one side alone
 * breaks the round trip.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

import java.util.ArrayList;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): a payment shown on the payment
 * sheet: merchant, order, protocol, allowed brands and the sheet.
 */
public class CustomSheetPaymentInfo implements Parcelable {
    public static final Creator<CustomSheetPaymentInfo> CREATOR = new Creator<CustomSheetPaymentInfo>() {
        @Override
        public CustomSheetPaymentInfo createFromParcel(Parcel in) {
            Builder builder = new Builder().b(in.readString()).a(in.readString()).c(in.readString())
                    .setPaymentProtocol(PaymentProtocol.values()[in.readInt()])
                    .setAddressInPaymentSheet(AddressInPaymentSheet.values()[in.readInt()]);
            ArrayList<SpaySdk.Brand> brands = new ArrayList<SpaySdk.Brand>();
            for (int n = in.readInt(); n > 0; n--) {
                brands.add(SpaySdk.Brand.values()[in.readInt()]);
            }
            return builder.setAllowedCardBrands(brands).a(in.readInt() != 0).b(in.readInt() != 0)
                    .setCustomSheet(CustomSheet.CREATOR.createFromParcel(in)).build();
        }

        @Override
        public CustomSheetPaymentInfo[] newArray(int size) {
            return new CustomSheetPaymentInfo[size];
        }
    };

    public enum PaymentProtocol { PROTOCOL_3DS }

    public enum AddressInPaymentSheet { DO_NOT_SHOW }

    private final Builder values;

    private CustomSheetPaymentInfo(Builder values) {
        this.values = values;
    }

    public String getMerchantId() {
        return values.merchantId;
    }

    public CustomSheet getCustomSheet() {
        return values.customSheet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(values.merchantId);
        out.writeString(values.merchantName);
        out.writeString(values.orderNumber);
        out.writeInt(values.protocol.ordinal());
        out.writeInt(values.address.ordinal());
        out.writeInt(values.brands.size());
        for (SpaySdk.Brand brand : values.brands) {
            out.writeInt(brand.ordinal());
        }
        out.writeInt(values.cardHolderNameEnabled ? 1 : 0);
        out.writeInt(values.recurringEnabled ? 1 : 0);
        values.customSheet.writeToParcel(out, flags);
    }

    public static class Builder {
        private String merchantId;
        private String merchantName;
        private String orderNumber;
        private PaymentProtocol protocol;
        private AddressInPaymentSheet address;
        private ArrayList<SpaySdk.Brand> brands;
        private boolean cardHolderNameEnabled;
        private boolean recurringEnabled;
        private CustomSheet customSheet;

        /** The merchant id. */
        public Builder b(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        /** The merchant name. */
        public Builder a(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        /** The order number. */
        public Builder c(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public Builder setPaymentProtocol(PaymentProtocol protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder setAddressInPaymentSheet(AddressInPaymentSheet address) {
            this.address = address;
            return this;
        }

        public Builder setAllowedCardBrands(ArrayList<SpaySdk.Brand> brands) {
            this.brands = brands;
            return this;
        }

        /** Whether the sheet shows the card holder's name. */
        public Builder a(boolean cardHolderNameEnabled) {
            this.cardHolderNameEnabled = cardHolderNameEnabled;
            return this;
        }

        /** Whether the payment recurs. */
        public Builder b(boolean recurringEnabled) {
            this.recurringEnabled = recurringEnabled;
            return this;
        }

        public Builder setCustomSheet(CustomSheet customSheet) {
            this.customSheet = customSheet;
            return this;
        }

        public CustomSheetPaymentInfo build() {
            return new CustomSheetPaymentInfo(this);
        }
    }
}
