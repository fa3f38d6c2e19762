/*
 * Wraps a caller's item callback as a connection result listener. Each result's handle, code and
 * bundle are forwarded with the stored callback to PaymentSession's static item handler. Each
 * create call makes a new adapter.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ConnectionException;
import com.samsung.android.sdk.samsungpay.v2.ConnectionHandle;

final class ItemCallbackAdapter implements ConnectionException.ResultListener {
    private final PaymentSession.ItemCallback callback;

    private ItemCallbackAdapter(PaymentSession.ItemCallback callback) {
        this.callback = callback;
    }

    public static ConnectionException.ResultListener create(PaymentSession.ItemCallback callback) {
        return new ItemCallbackAdapter(callback);
    }

    @Override
    public void onResult(ConnectionHandle handle, int code, Bundle bundle) {
        PaymentSession.onItemResult(this.callback, handle, code, bundle);
    }
}
