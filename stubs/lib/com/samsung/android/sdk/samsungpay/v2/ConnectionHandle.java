package com.samsung.android.sdk.samsungpay.v2;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): the handle of a connection to the
 * Samsung Pay service.
 */
public class ConnectionHandle {
}
