package com.samsung.android.sdk.samsungpay.v2;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): the shared connection to the
 * Samsung Pay service. Samsung Pay is not installed here, so no connection is ever held.
 */
public final class ConnectionHelper {
    private ConnectionHelper() {
    }

    public static void release() {
    }
}
