/*
 * Starts a Samsung Pay in-app payment shown on a custom sheet. startPayment divides the payment
 * amount by 100, builds the payment info and partner info, creates a PaymentManager and opens the
 * sheet with a SheetCallback that carries the same amount and manager. The payment info holds the
 * merchant data, reference number, 3DS protocol, no address, the allowed brands and one amount
 * box. Results reach the caller's PaymentCallback through that SheetCallback. The static
 * initializer fills controlId and a four-entry strings table, used for the amount box, the partner
 * bundle key and the brand error text.
 */
package ch.datatrans.payment;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SamsungPayLauncher {
    /**
     * Id of the amount box control. The static initializer sets it from the first value it
     * decodes, before strings.
     */
    private static String controlId;
    private static String[] strings;
    private Context context;
    private String partnerId;

    SamsungPayLauncher(Context context, String partnerId) {
        this.context = context;
        this.partnerId = partnerId;
    }

    /**
     * Converts in list order and keeps duplicates; an empty list gives an empty result. VISA,
     * MASTERCARD, AMEX and DISCOVER have SDK counterparts, with AMEX becoming AMERICANEXPRESS. Any
     * other flag, e.g. DINERS, throws IllegalArgumentException naming that flag, so one
     * unsupported brand stops startPayment before a PaymentManager is created.
     */
    static ArrayList<SpaySdk.Brand> convertBrands(List<PaymentFlag> fromBrands) {
        ArrayList<SpaySdk.Brand> brands = new ArrayList<>();
        Iterator<PaymentFlag> iterator = fromBrands.iterator();

        while (iterator.hasNext()) {
            PaymentFlag flag = iterator.next();
            switch (flag) {
                case VISA:
                    brands.add(SpaySdk.Brand.VISA);
                    break;
                case MASTERCARD:
                    brands.add(SpaySdk.Brand.MASTERCARD);
                    break;
                case AMEX:
                    brands.add(SpaySdk.Brand.AMERICANEXPRESS);
                    break;
                case DISCOVER:
                    brands.add(SpaySdk.Brand.DISCOVER);
                    break;
                default:
                    throw new IllegalArgumentException(SamsungPayLauncher.strings[3] + flag + SamsungPayLauncher.strings[2]);
            }
        }

        return brands;
    }

    /**
     * Builds a custom sheet whose only control is the amount box. It then gives the builder the
     * merchant id and merchant name from customerInfo and the payment's reference number, sets the
     * 3DS protocol, hides the address and sets the brands converted by convertBrands, which may
     * throw.
     */
    private CustomSheetPaymentInfo buildPaymentInfo(Payment payment, double amount, CustomerInfo customerInfo) {
        CustomSheet customSheet = new CustomSheet();
        AmountBoxControl amountBoxControl = this.buildAmountBox(amount, payment.getCurrency());
        customSheet.a(amountBoxControl);
        CustomSheetPaymentInfo pi = (new CustomSheetPaymentInfo.Builder()).b(customerInfo.getMerchantId()).a(customerInfo.getMerchantName()).c(payment.getReferenceNumber()).setPaymentProtocol(CustomSheetPaymentInfo.PaymentProtocol.PROTOCOL_3DS).setAddressInPaymentSheet(CustomSheetPaymentInfo.AddressInPaymentSheet.DO_NOT_SHOW).setAllowedCardBrands(convertBrands(customerInfo.getAllowedBrands())).a(true).b(false).setCustomSheet(customSheet).build();
        return pi;
    }

    /**
     * Registers the control under controlId. SheetCallback.onCardInfoUpdated later looks a control
     * up by its own id and casts it to AmountBoxControl, so that id has to name this control.
     */
    private AmountBoxControl buildAmountBox(double amount, String currency) {
        AmountBoxControl amountBoxControl = new AmountBoxControl(SamsungPayLauncher.controlId, currency);
        amountBoxControl.setAmountTotal(amount, SamsungPayLauncher.strings[1]);
        return amountBoxControl;
    }

    /**
     * Stores the in-app payment service type, as text, under key strings[0] in the bundle sent
     * with the partner id.
     */
    private PartnerInfo buildPartnerInfo() {
        Bundle bundle = new Bundle();
        bundle.putString(SamsungPayLauncher.strings[0], SpaySdk.ServiceType.INAPP_PAYMENT.toString());
        PartnerInfo partnerInfo = new PartnerInfo(this.partnerId, bundle);
        return partnerInfo;
    }

    void startPayment(PaymentCallback listener, Payment payment, CustomerInfo customerInfo) {
        // The amount is taken in hundredths: e.g. 1250 / 100.0 gives 12.5, and that same value
        // goes both to the sheet and to SheetCallback.
        double amount = (double) payment.getAmount() / 100.0D;
        CustomSheetPaymentInfo paymentInfo = this.buildPaymentInfo(payment, amount, customerInfo);
        // A new PaymentManager is made for each call and passed to the SheetCallback, which needs
        // it to push sheet updates back.
        PaymentManager paymentClient = new PaymentManager(this.context, this.buildPartnerInfo());
        paymentClient.startInAppPayWithCustomSheet(paymentInfo, new SheetCallback(this, amount, paymentClient, listener));
    }

    // Decodes the XOR-obfuscated string constants.
    static {
        // Five values are produced: the first becomes controlId and the next four fill slots 0 to
        // 3 in order; strings is assigned only after slot 3.
        String[] decoded = new String[4];
        String encoded = "";
        int slot = 0;
        // target is only ever set to decoded, so every slot write goes into that array.
        String[] target = decoded;
        // step starts at 3, so the first value goes to controlId and step becomes -1. That sends
        // the second value to the default case, which writes slot 0 and moves to step 0, slot 1;
        // e.g. case 1 then writes slot 2 and moves to slot 3.
        int step = 3;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int decodeNow;
            if (length == 1) {
                pos = 0;
                decodeNow = 1;
            } else {
                pos = 0;
                decodeNow = 0;
            }
            while (true) {
                if (decodeNow != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        // Character i is XORed with one of five keys picked by i % 5; e.g. index 3
                        // uses key 78 and index 5 wraps back to key 96.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 96;
                                break;
                            case 1:
                                key = 32;
                                break;
                            case 2:
                                key = 26;
                                break;
                            case 3:
                                key = 78;
                                break;
                            default:
                                key = 82;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        keyIndex++;
                        // Breaks after each character, so one position is decoded per pass and pos
                        // then moves past it.
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    decodeNow = 0;
                    continue;
                }
                // When pos reaches the end, the decoded characters are interned and passed to the
                // step switch.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            target[slot] = value;
                            encoded = "";
                            target = decoded;
                            step = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            target[slot] = value;
                            encoded = "";
                            target = decoded;
                            step = 2;
                            slot = 3;
                            continue outer;
                        case 2:
                            target[slot] = value;
                            strings = decoded;
                            break outer;
                        case 3:
                            controlId = value;
                            encoded = "";
                            step = -1;
                            continue outer;
                        default:
                            target[slot] = value;
                            encoded = "";
                            target = decoded;
                            step = 0;
                            slot = 1;
                            continue outer;
                    }
                }
                decodeNow = 1;
            }
        }
    }
}
