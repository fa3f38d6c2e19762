package com.samsung.android.sdk.samsungpay.v2.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): a kind of request a session makes
 * to the service, by its number.
 */
public class RequestType implements Parcelable {
    public static final Creator<RequestType> CREATOR = new Creator<RequestType>() {
        @Override
        public RequestType createFromParcel(Parcel in) {
            return new RequestType(in.readInt());
        }

        @Override
        public RequestType[] newArray(int size) {
            return new RequestType[size];
        }
    };

    private final int type;

    public RequestType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
    }
}
