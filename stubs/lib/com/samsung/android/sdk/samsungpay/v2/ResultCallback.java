package com.samsung.android.sdk.samsungpay.v2;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): told a status request's answer.
 */
public interface ResultCallback {
    void onSuccess(int code, String message);

    void onFailure(int code, String message);
}
