package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): the binder callback of a payment.
 */
public interface PaymentCallback extends IInterface {
    abstract class Stub extends Binder implements PaymentCallback {
        public static PaymentCallback asInterface(IBinder binder) {
            // A binder from another process gives null here; an AIDL-generated stub wraps it in a
            // proxy.
            return binder == null ? null : (PaymentCallback) binder.queryLocalInterface(PaymentCallback.class.getName());
        }
    }
}
