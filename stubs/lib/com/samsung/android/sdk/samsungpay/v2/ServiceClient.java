package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): a client of a Samsung Pay service,
 * which names its connection and hands the service's status to a request's callback.
 */
public abstract class ServiceClient {
    private final Bundle requestInfo;

    protected ServiceClient(Context context, PartnerInfo partnerInfo, Bundle requestInfo) {
        this.requestInfo = requestInfo;
    }

    protected abstract ServiceConnector<IInterface> createConnection(Context context);

    protected abstract void dispatchStatus(IInterface service, ConnectionException connection) throws RemoteException;

    protected Bundle getRequestInfo() {
        return requestInfo;
    }
}
