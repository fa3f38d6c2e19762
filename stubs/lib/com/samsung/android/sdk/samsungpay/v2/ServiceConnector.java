package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): what a client binds to, the
 * service class in the Samsung Pay package and how its binder is wrapped.
 */
public class ServiceConnector<T extends IInterface> {
    ServiceConnector(Context context, String serviceClass, BinderFactory factory) {
    }

    /** The Samsung Pay package to bind to: none is installed here. */
    public void setPackageName(String packageName) {
    }

    /** Wraps the service binder. */
    public interface BinderFactory {
        IInterface asInterface(IBinder binder);
    }

    public static class Builder<T extends IInterface> {
        public ServiceConnector<T> create(Context context, String serviceClass, BinderFactory factory) {
            return new ServiceConnector<T>(context, serviceClass, factory);
        }
    }
}
