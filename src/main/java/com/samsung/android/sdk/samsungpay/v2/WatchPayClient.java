/*
 * Binds to the watch payment service and reports its status through the connection's result
 * callback. createConnection builds a connector for the named service component and package, and
 * the watch binder factory wraps the returned binder. dispatchStatus then queries that service
 * once.
 */
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;

public final class WatchPayClient extends ServiceClient {
    @Override
    protected ServiceConnector<IInterface> createConnection(Context context) {
        ServiceConnector connector = (new ServiceConnector.Builder<>()).create(context, "com.samsung.android.samsungpay.gear.sdk.v2.service.WatchService", WatchServiceBinderFactory.getInstance());
        connector.setPackageName("com.samsung.android.samsungpay.gear");
        return connector;
    }

    @Override
    protected void dispatchStatus(IInterface service, ConnectionException connection) throws RemoteException {
        // The base client's request info goes with the query; a null status sends no callback at
        // all.
        Status status = ((WatchService)service).getStatus(this.getRequestInfo());
        if(status != null) {
            int code = status.getCode();
            // Codes 0 to 2 are reported as success, every other code as failure
            switch(code) {
            case 0:
            case 1:
            case 2:
                ((ResultCallback)connection.callback).onSuccess(code, status.getMessage());
                break;
            default:
                ((ResultCallback)connection.callback).onFailure(code, status.getMessage());
            }
        }

        // This runs whether or not a callback fired, but not if getStatus throws, because that
        // RemoteException leaves the method first.
        ConnectionHelper.release();
    }

    protected WatchPayClient() {
        super(null, null, null);
    }
}
