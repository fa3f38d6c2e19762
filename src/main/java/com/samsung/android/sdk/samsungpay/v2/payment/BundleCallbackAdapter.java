/*
 * Wraps a caller's bundle callback as a connection result listener. Each handle, result code and
 * bundle that arrives is passed, together with the stored callback, to PaymentSession's static
 * bundle handler.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ConnectionException;
import com.samsung.android.sdk.samsungpay.v2.ConnectionHandle;

final class BundleCallbackAdapter implements ConnectionException.ResultListener {
    private final PaymentSession.BundleCallback callback;

    private BundleCallbackAdapter(PaymentSession.BundleCallback callback) {
        this.callback = callback;
    }

    public static ConnectionException.ResultListener create(PaymentSession.BundleCallback callback) {
        return new BundleCallbackAdapter(callback);
    }

    @Override
    public void onResult(ConnectionHandle handle, int code, Bundle bundle) {
        PaymentSession.onBundleResult(this.callback, handle, code, bundle);
    }
}
