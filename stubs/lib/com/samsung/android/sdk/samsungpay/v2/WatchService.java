package com.samsung.android.sdk.samsungpay.v2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): the watch payment service's
 * binder interface.
 */
public interface WatchService extends IInterface {
    Status getStatus(Bundle requestInfo) throws RemoteException;

    abstract class Stub extends Binder implements WatchService {
        public static WatchService asInterface(IBinder binder) {
            // A binder from another process gives null here; an AIDL-generated stub wraps it in a
            // proxy.
            return binder == null ? null : (WatchService) binder.queryLocalInterface(WatchService.class.getName());
        }
    }
}
