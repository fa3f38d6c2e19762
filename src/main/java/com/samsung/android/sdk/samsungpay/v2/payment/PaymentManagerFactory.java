/*
 * A shared, stateless factory that the connector uses to convert a bound service's binder into the
 * payment manager interface, through ISPaymentManager.Stub.asInterface.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.IBinder;
import android.os.IInterface;

import com.samsung.android.sdk.samsungpay.v2.ServiceConnector;

final class PaymentManagerFactory implements ServiceConnector.BinderFactory {
    private static final PaymentManagerFactory INSTANCE = new PaymentManagerFactory();

    private PaymentManagerFactory() {
    }

    public static ServiceConnector.BinderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public IInterface asInterface(IBinder binder) {
        return ISPaymentManager.Stub.asInterface(binder);
    }
}
