/*
 * A stateless result listener kept as one shared instance. It holds no caller callback and passes
 * every handle, code and bundle straight to PaymentSession's default bundle handler.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.ConnectionException;
import com.samsung.android.sdk.samsungpay.v2.ConnectionHandle;

final class DefaultBundleCallbackAdapter implements ConnectionException.ResultListener {
    private static final DefaultBundleCallbackAdapter INSTANCE = new DefaultBundleCallbackAdapter();

    private DefaultBundleCallbackAdapter() {
    }

    public static ConnectionException.ResultListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(ConnectionHandle handle, int code, Bundle bundle) {
        PaymentSession.onDefaultBundleResult(handle, code, bundle);
    }
}
