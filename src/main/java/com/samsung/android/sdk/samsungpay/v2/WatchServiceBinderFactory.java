/*
 * One shared factory that the watch client's connector uses to turn a raw binder into the watch
 * service interface, through the service stub's asInterface.
 */
package com.samsung.android.sdk.samsungpay.v2;

import android.os.IBinder;
import android.os.IInterface;

final class WatchServiceBinderFactory implements ServiceConnector.BinderFactory {
    private static final WatchServiceBinderFactory INSTANCE = new WatchServiceBinderFactory();

    private WatchServiceBinderFactory() {
    }

    public static ServiceConnector.BinderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public IInterface asInterface(IBinder binder) {
        return WatchService.Stub.asInterface(binder);
    }
}
