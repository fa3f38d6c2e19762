package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

/**
 * Stand-in for the Samsung Pay SDK's payment manager (not served by any registry). Samsung Pay is
 * not installed on this device, so no payment sheet opens: each payment fails at once with
 * {@link SpaySdk#ERROR_SPAY_NOT_INSTALLED}, as the SDK answers on such a device.
 */
public class PaymentManager extends SpaySdk {
    /**
     * The context and partner info are dropped, as no Samsung Pay service is bound here.
     */
    public PaymentManager(Context context, PartnerInfo partnerInfo) {
    }

    public void startInAppPayWithCustomSheet(CustomSheetPaymentInfo info, CustomSheetTransactionInfoListener listener) {
        listener.onFailure(ERROR_SPAY_NOT_INSTALLED, new Bundle());
    }

    /** Shows the sheet with changed controls: no sheet is open here. */
    public void updateSheet(CustomSheet sheet) {
    }

    /** Told what happens on the payment sheet. */
    public interface CustomSheetTransactionInfoListener {
        void onCardInfoUpdated(CardInfo selectedCard, CustomSheet customSheet);

        void onSuccess(CustomSheetPaymentInfo response, String paymentCredential, Bundle extraPaymentData);

        void onFailure(int errorCode, Bundle errorData);
    }
}
