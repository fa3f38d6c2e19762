/*
 * An action that holds one custom sheet. When it runs against a bound service, it forwards that
 * sheet, the service interface and the connection object to PaymentSession's sheet handler.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.pm.PackageManager;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.ConnectionException;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

final class SheetCallbackAdapter implements ConnectionException.Action {
    private final CustomSheet sheet;

    private SheetCallbackAdapter(CustomSheet sheet) {
        this.sheet = sheet;
    }

    public static ConnectionException.Action create(CustomSheet sheet) {
        return new SheetCallbackAdapter(sheet);
    }

    /**
     * NameNotFoundException and RemoteException from the handler pass through unchanged to the
     * caller of execute.
     */
    @Override
    public void execute(IInterface service, ConnectionException connection) throws PackageManager.NameNotFoundException, RemoteException {
        PaymentSession.onSheetAction(this.sheet, service, connection);
    }
}
