/*
 * An action that runs against a bound payment service. At creation it captures the session, the
 * requested types and the service callback. When executed, it passes these, together with the
 * bound service interface and the connection object, to PaymentSession's session-connected
 * handler.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.ConnectionException;
import com.samsung.android.sdk.samsungpay.v2.service.RequestType;
import com.samsung.android.sdk.samsungpay.v2.service.ServiceCallback;

final class SessionCallbackAdapter implements ConnectionException.Action {
    private final PaymentSession session;
    private final RequestType[] types;
    private final ServiceCallback serviceCallback;

    private SessionCallbackAdapter(PaymentSession session, RequestType[] types, ServiceCallback serviceCallback) {
        this.session = session;
        this.types = types;
        this.serviceCallback = serviceCallback;
    }

    /**
     * Each call makes a new adapter that stores the given array reference as it is; later changes
     * to that array show when the action runs.
     */
    public static ConnectionException.Action create(PaymentSession session, RequestType[] types, ServiceCallback serviceCallback) {
        return new SessionCallbackAdapter(session, types, serviceCallback);
    }

    /**
     * Checked exceptions from the handler are not caught here and reach whatever runs this action.
     */
    @Override
    public void execute(IInterface service, ConnectionException connection) throws PackageManager.NameNotFoundException, RemoteException {
        PaymentSession.onSessionConnected(this.session, this.types, this.serviceCallback, service, connection);
    }
}
