package com.samsung.android.sdk.samsungpay.v2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): the binder callback of card events.
 */
public interface EventCallback extends IInterface {
    abstract class Stub extends Binder implements EventCallback {
        public static EventCallback asInterface(IBinder binder) {
            // A binder from another process gives null here; an AIDL-generated stub wraps it in a
            // proxy.
            return binder == null ? null : (EventCallback) binder.queryLocalInterface(EventCallback.class.getName());
        }
    }
}
