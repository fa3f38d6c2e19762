package com.samsung.android.sdk.samsungpay.v2.service;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): told the answers of the service
 * requests a session makes.
 */
public interface ServiceCallback {
}
