/*
 * An action that pairs a PaymentSession with a status callback. When executed on a bound service,
 * it forwards both, plus the service interface and the connection object, to PaymentSession's
 * static status handler.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.ConnectionException;

final class StatusCallbackAdapter implements ConnectionException.Action {
    private final PaymentSession manager;
    private final PaymentSession.StatusCallback callback;

    private StatusCallbackAdapter(PaymentSession manager, PaymentSession.StatusCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public static ConnectionException.Action create(PaymentSession manager, PaymentSession.StatusCallback callback) {
        return new StatusCallbackAdapter(manager, callback);
    }

    /**
     * A NameNotFoundException or RemoteException raised by the handler is not caught and passes
     * straight through to the caller of execute.
     */
    @Override
    public void execute(IInterface service, ConnectionException connection) throws PackageManager.NameNotFoundException, RemoteException {
        PaymentSession.onStatusAction(this.manager, this.callback, service, connection);
    }
}
