/*
 * Receives the Samsung Pay custom sheet events for one payment started by SamsungPayLauncher,
 * keeping the amount and PaymentManager from that start. A failure is logged and its error code
 * passed on. A card change resets the total on the amount box and pushes the sheet back through
 * the same manager. Success forwards only the payment credential string to the PaymentCallback.
 * The static initializer fills a four-entry strings table used for log text, the control lookup id
 * and the total's second argument.
 */
package ch.datatrans.payment;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

class SheetCallback implements PaymentManager.CustomSheetTransactionInfoListener {
    /**
     * The amount, already divided by 100 in startPayment, is set again unchanged on every card
     * change.
     */
    final double amount;
    final PaymentManager paymentClient;
    final PaymentCallback listener;
    final SamsungPayLauncher launcher;

    private static String[] strings;

    SheetCallback(SamsungPayLauncher launcher, double amount, PaymentManager paymentClient, PaymentCallback listener) {
        this.launcher = launcher;
        this.amount = amount;
        this.paymentClient = paymentClient;
        this.listener = listener;
    }

    @Override
    public void onFailure(int errorCode, Bundle errorData) {
        PaymentLogger.error(SheetCallback.strings[0] + errorCode);
        this.listener.onFailure(errorCode);
    }

    @Override
    public void onCardInfoUpdated(CardInfo selectedCard, CustomSheet customSheet) {
        PaymentLogger.debug(SheetCallback.strings[3]);
        AmountBoxControl amountBoxControl = (AmountBoxControl) customSheet.getSheetControl(SheetCallback.strings[1]);
        amountBoxControl.setAmountTotal(this.amount, SheetCallback.strings[2]);
        customSheet.b(amountBoxControl);
        this.paymentClient.updateSheet(customSheet);
    }

    @Override
    public void onSuccess(CustomSheetPaymentInfo response, String paymentCredential, Bundle extraPaymentData) {
        this.listener.onSuccess(paymentCredential);
    }

    // Decodes the XOR-obfuscated string constants.
    static {
        // Four values fill slots 0 to 3 in order, and strings is assigned only after slot 3 is
        // written.
        String[] decoded = new String[4];
        String encoded = "";
        // step -1 sends the first value to the default case, which writes slot 0 and moves to step
        // 0, slot 1. Case 0 then writes slot 1, case 1 writes slot 2, and case 2 writes slot 3 and
        // ends the loop.
        int step = -1;
        int slot = 0;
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
                        // Character i is XORed with one of five keys chosen by i % 5; e.g. index 4
                        // uses key 4 and index 6 uses key 69.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 111;
                                break;
                            case 1:
                                key = 69;
                                break;
                            case 2:
                                key = 91;
                                break;
                            case 3:
                                key = 72;
                                break;
                            default:
                                key = 4;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        keyIndex++;
                        // One character per pass: after it, pos moves one place on and the end
                        // check runs again.
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    decodeNow = 0;
                    continue;
                }
                // At the end the decoded characters are interned and stored by the step switch.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            step = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            slot = 3;
                            encoded = "";
                            step = 2;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            strings = decoded;
                            break outer;
                        default:
                            decoded[slot] = value;
                            encoded = "";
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
