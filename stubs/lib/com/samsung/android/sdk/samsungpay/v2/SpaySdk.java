package com.samsung.android.sdk.samsungpay.v2;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): the card brands, the service
 * types and the error code its payment manager answers with, as Samsung Pay is not installed here.
 */
public class SpaySdk {
    /** Samsung Pay is not on the device. */
    public static final int ERROR_SPAY_NOT_INSTALLED = -2;

    public enum Brand { VISA, MASTERCARD, AMERICANEXPRESS, DISCOVER }

    public enum ServiceType { INAPP_PAYMENT }
}
