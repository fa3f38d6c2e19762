/*
 * Defines the binder interface of the payment manager service and both ends of its wire format.
 * Stub.asInterface gives callers either a same-process object or a Proxy. The Proxy writes each
 * call into a Parcel, sends it with a numeric transaction code and reads the reply. On the service
 * side, Stub.onTransact decodes the same layout and calls the concrete method. Proxy and
 * onTransact must agree on every code number and on the exact order of every field, because
 * nothing in a parcel names its fields, so reordering one side alone corrupts every later read.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.EventCallback;
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;
import com.samsung.android.sdk.samsungpay.v2.service.RequestCallback;
import com.samsung.android.sdk.samsungpay.v2.service.RequestType;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method crosses a process boundary and can throw RemoteException when the transaction fails
 * or the remote side is gone.
 */
public interface ISPaymentManager extends IInterface {
    void startPayment(PartnerInfo partnerInfo, PaymentInfo paymentInfo, PaymentCallback callback) throws RemoteException;

    void unregisterAll() throws RemoteException;

    int validateAmount(PaymentInfo.Amount amount) throws RemoteException;

    int getTransactionStatus(int reqId) throws RemoteException;

    List<CardInfo> getCards(Bundle extraData, PartnerInfo partnerInfo, CardListCallback callback) throws RemoteException;

    boolean isReady() throws RemoteException;

    /**
     * The two registerCallback overloads travel as separate transaction codes, 7 with a card and
     * 11 without, so the receiving side can tell them apart.
     */
    void registerCallback(PartnerInfo partnerInfo, CardInfo cardInfo, EventCallback callback) throws RemoteException;

    void startSheetPayment(PartnerInfo partnerInfo, PaymentCallback callback, CustomSheetPaymentInfo info, RequestType[] requestTypes, RequestCallback requestCallback) throws RemoteException;

    int validateSheet(CustomSheet sheet) throws RemoteException;

    int updateSheet(CustomSheet sheet, int type, String jsonParam) throws RemoteException;

    void registerCallback(PartnerInfo partnerInfo, EventCallback callback) throws RemoteException;

    /**
     * Service-side base class: extending Binder lets the object be sent across processes, and
     * onTransact routes incoming calls to the abstract methods a subclass provides.
     */
    abstract class Stub extends Binder implements ISPaymentManager {
        public static ISPaymentManager asInterface(IBinder binder) {
            // A null binder gives null rather than a proxy, so callers must check the result.
            if (binder == null) {
                return null;
            } else {
                // Uses the local object when queryLocalInterface returns one that implements this
                // interface; otherwise wraps the binder in a Proxy that marshals each call.
                IInterface local = binder.queryLocalInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                return local instanceof ISPaymentManager ? (ISPaymentManager) local : new Proxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Holds int results and, in code 10, the incoming update type.
            int status;
            switch (code) {
                case 1: {
                    // enforceInterface throws SecurityException when the token does not match, so
                    // a parcel meant for another interface never reaches startPayment.
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    PartnerInfo partnerInfo = null;
                    // Each nullable parcelable is preceded by a flag int: 0 means null and nothing
                    // follows, and any other value means the object's fields come next. Example: a
                    // null partner is written as the single int 0, so the next readInt is already
                    // the payment-info flag.
                    if (data.readInt() != 0) {
                        partnerInfo = PartnerInfo.CREATOR.createFromParcel(data);
                    }

                    PaymentInfo paymentInfo = null;
                    if (data.readInt() != 0) {
                        paymentInfo = PaymentInfo.CREATOR.createFromParcel(data);
                    }

                    // The callback arrives as a strong binder and is rewrapped through
                    // PaymentCallback's stub before the call.
                    this.startPayment(partnerInfo, paymentInfo, PaymentCallback.Stub.asInterface(data.readStrongBinder()));
                    // The header is written even for void methods, because the proxy always calls
                    // readException on the reply.
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    this.unregisterAll();
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    PaymentInfo.Amount amount = null;
                    if (data.readInt() != 0) {
                        amount = PaymentInfo.Amount.CREATOR.createFromParcel(data);
                    }

                    status = this.validateAmount(amount);
                    reply.writeNoException();
                    // The int result follows the exception header, in the same order the proxy
                    // reads it.
                    reply.writeInt(status);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    // The request id is the only argument and has no null flag, so it is read as a
                    // plain int.
                    status = this.getTransactionStatus(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    Bundle extraData = null;
                    if (data.readInt() != 0) {
                        // Bundle uses the same flag-then-contents layout as the custom
                        // parcelables.
                        extraData = Bundle.CREATOR.createFromParcel(data);
                    }

                    PartnerInfo partnerInfo = null;
                    if (data.readInt() != 0) {
                        partnerInfo = PartnerInfo.CREATOR.createFromParcel(data);
                    }

                    List cards = this.getCards(extraData, partnerInfo, CardListCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    // writeTypedList writes a count and then each card with its own flag, so a
                    // null list reaches the proxy as null and an empty list as an empty list.
                    reply.writeTypedList(cards);
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    boolean ready = this.isReady();
                    reply.writeNoException();
                    // Booleans go over the wire as 1 or 0.
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                }
                case 7: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    PartnerInfo partnerInfo = null;
                    if (data.readInt() != 0) {
                        partnerInfo = PartnerInfo.CREATOR.createFromParcel(data);
                    }

                    CardInfo cardInfo = null;
                    if (data.readInt() != 0) {
                        cardInfo = CardInfo.CREATOR.createFromParcel(data);
                    }

                    this.registerCallback(partnerInfo, cardInfo, EventCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    PartnerInfo partnerInfo = null;
                    if (data.readInt() != 0) {
                        partnerInfo = PartnerInfo.CREATOR.createFromParcel(data);
                    }

                    // In this call the payment callback binder sits between the partner info and
                    // the sheet info, unlike the other calls, where binders come last. The proxy
                    // writes the same order.
                    PaymentCallback callback = PaymentCallback.Stub.asInterface(data.readStrongBinder());
                    CustomSheetPaymentInfo info = null;
                    if (data.readInt() != 0) {
                        info = CustomSheetPaymentInfo.CREATOR.createFromParcel(data);
                    }

                    // createTypedArray reads a length and then a flagged element for each entry; a
                    // length of -1 gives a null array.
                    RequestType[] requestTypes = data.createTypedArray(RequestType.CREATOR);
                    this.startSheetPayment(partnerInfo, callback, info, requestTypes, RequestCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    CustomSheet sheet = null;
                    if (data.readInt() != 0) {
                        sheet = CustomSheet.CREATOR.createFromParcel(data);
                    }

                    int result = this.validateSheet(sheet);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 10: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    CustomSheet sheet = null;
                    if (data.readInt() != 0) {
                        sheet = CustomSheet.CREATOR.createFromParcel(data);
                    }

                    // This int is the sheet update type, which the proxy writes right after the
                    // sheet.
                    status = data.readInt();
                    // readString returns null when the proxy wrote a null JSON parameter.
                    String jsonParam = data.readString();
                    int result = this.updateSheet(sheet, status, jsonParam);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 11: {
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    PartnerInfo partnerInfo = null;
                    if (data.readInt() != 0) {
                        partnerInfo = PartnerInfo.CREATOR.createFromParcel(data);
                    }

                    this.registerCallback(partnerInfo, EventCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Answers a descriptor query from a client; no token check applies to this
                // built-in code.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder, which handles the other built-in
                    // transactions and otherwise returns false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation that holds the remote binder and turns each interface call
         * into one blocking transact.
         */
        private static class Proxy implements ISPaymentManager {
            /**
             * Every call is sent to this binder, and asBinder returns it so the proxy can itself
             * be passed on as a binder.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void startPayment(PartnerInfo partnerInfo, PaymentInfo paymentInfo, PaymentCallback callback) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token is what the service's enforceInterface compares before reading any
                    // argument.
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (partnerInfo != null) {
                        data.writeInt(1);
                        partnerInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (paymentInfo != null) {
                        data.writeInt(1);
                        paymentInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // A null callback is written as a null binder rather than raising an exception
                    // here.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flag 0 makes the call two-way and blocking, so the reply holds the service's
                    // answer when transact returns.
                    this.remote.transact(1, data, reply, 0);
                    // readException rethrows an exception that the service recorded in the reply,
                    // so remote failures surface here as local exceptions.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void unregisterAll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    // Only the token is sent; the code number alone selects unregisterAll.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public int validateAmount(PaymentInfo.Amount amount) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (amount != null) {
                        data.writeInt(1);
                        amount.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The result is read only after readException succeeds; a remote exception
                    // skips this read and propagates.
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int getTransactionStatus(int reqId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    // reqId is written as it is, so any int, including a negative one, is passed
                    // through.
                    data.writeInt(reqId);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public List<CardInfo> getCards(Bundle extraData, PartnerInfo partnerInfo, CardListCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                ArrayList<CardInfo> cards;
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (extraData != null) {
                        data.writeInt(1);
                        extraData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (partnerInfo != null) {
                        data.writeInt(1);
                        partnerInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // The callback binder comes after both flagged parcelables, which is the order
                    // case 5 reads.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    // createTypedArrayList builds each card with CardInfo.CREATOR. A list the
                    // service wrote as null comes back as null, so callers cannot assume a list.
                    cards = reply.createTypedArrayList(CardInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return cards;
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean ready;
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    // Any nonzero int counts as true: for example, a reply of 1 gives true and 0
                    // gives false.
                    ready = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ready;
            }

            @Override
            public void registerCallback(PartnerInfo partnerInfo, CardInfo cardInfo, EventCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (partnerInfo != null) {
                        data.writeInt(1);
                        partnerInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (cardInfo != null) {
                        data.writeInt(1);
                        cardInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 7 is the overload with a card; the one without a card uses code 11.
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void startSheetPayment(PartnerInfo partnerInfo, PaymentCallback callback, CustomSheetPaymentInfo info, RequestType[] requestTypes, RequestCallback requestCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (partnerInfo != null) {
                        data.writeInt(1);
                        partnerInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // The payment callback binder goes right after the partner info and before the
                    // sheet info, matching the order in case 8.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // writeTypedArray writes the length and then each request type with a presence
                    // flag; a null array is written as length -1.
                    data.writeTypedArray(requestTypes, 0);
                    // The request callback binder is the last field, which case 8 reads after the
                    // typed array.
                    data.writeStrongBinder(requestCallback != null ? requestCallback.asBinder() : null);
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public int validateSheet(CustomSheet sheet) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (sheet != null) {
                        data.writeInt(1);
                        // The sheet is the only argument, sent in the same flag-then-contents
                        // form.
                        sheet.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int updateSheet(CustomSheet sheet, int type, String jsonParam) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (sheet != null) {
                        data.writeInt(1);
                        sheet.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // The type and jsonParam follow the sheet in this order, as case 10 expects.
                    data.writeInt(type);
                    data.writeString(jsonParam);
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public void registerCallback(PartnerInfo partnerInfo, EventCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager");
                    if (partnerInfo != null) {
                        data.writeInt(1);
                        partnerInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // The event callback comes straight after the partner info; no card flag is
                    // written for this overload.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
