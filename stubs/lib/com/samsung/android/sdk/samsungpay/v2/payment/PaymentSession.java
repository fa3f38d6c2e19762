package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.ConnectionException;
import com.samsung.android.sdk.samsungpay.v2.ConnectionHandle;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;
import com.samsung.android.sdk.samsungpay.v2.service.RequestType;
import com.samsung.android.sdk.samsungpay.v2.service.ServiceCallback;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): a session with the Samsung Pay
 * payment service, whose requests run once the service is connected and whose answers go to the
 * requests' callbacks. Samsung Pay is not installed here, so no session connects.
 */
public class PaymentSession {
    /** Told the service's answer with its data. */
    public interface BundleCallback {
        void onResult(int code, Bundle bundle);
    }

    /** Told the service's answer about one item. */
    public interface ItemCallback {
        void onResult(int code, Bundle bundle);
    }

    /** Told whether Samsung Pay is ready. */
    public interface StatusCallback {
        void onResult(boolean ready);
    }

    static void onBundleResult(BundleCallback callback, ConnectionHandle handle, int code, Bundle bundle) {
        callback.onResult(code, bundle);
    }

    static void onDefaultBundleResult(ConnectionHandle handle, int code, Bundle bundle) {
    }

    static void onItemResult(ItemCallback callback, ConnectionHandle handle, int code, Bundle bundle) {
        callback.onResult(code, bundle);
    }

    static void onSessionConnected(PaymentSession session, RequestType[] types, ServiceCallback serviceCallback,
                                   IInterface service, ConnectionException connection)
            throws PackageManager.NameNotFoundException, RemoteException {
    }

    static void onSheetAction(CustomSheet sheet, IInterface service, ConnectionException connection)
            throws PackageManager.NameNotFoundException, RemoteException {
        ((ISPaymentManager) service).updateSheet(sheet, 0, null);
    }

    static void onStatusAction(PaymentSession session, StatusCallback callback, IInterface service,
                               ConnectionException connection) throws PackageManager.NameNotFoundException, RemoteException {
        callback.onResult(((ISPaymentManager) service).isReady());
    }
}
