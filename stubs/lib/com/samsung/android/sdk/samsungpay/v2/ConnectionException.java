package com.samsung.android.sdk.samsungpay.v2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): one request to the Samsung Pay
 * service, with the callback its answer goes to.
 */
public class ConnectionException {
    public Object callback;

    public ConnectionException(Object callback) {
        this.callback = callback;
    }

    /** Receives the service's answer to a request. */
    public interface ResultListener {
        void onResult(ConnectionHandle handle, int code, Bundle bundle);
    }

    /** What a request does once the service is connected. */
    public interface Action {
        void execute(IInterface service, ConnectionException connection) throws PackageManager.NameNotFoundException, RemoteException;
    }
}
