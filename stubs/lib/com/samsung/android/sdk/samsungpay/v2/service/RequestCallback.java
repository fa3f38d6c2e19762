package com.samsung.android.sdk.samsungpay.v2.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): the binder callback of a service request.
 */
public interface RequestCallback extends IInterface {
    abstract class Stub extends Binder implements RequestCallback {
        public static RequestCallback asInterface(IBinder binder) {
            return binder == null ? null : (RequestCallback) binder.queryLocalInterface(RequestCallback.class.getName());
        }
    }
}
