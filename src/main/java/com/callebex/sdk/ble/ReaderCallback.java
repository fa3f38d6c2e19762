/*
 * The Callback gets a numeric code and a BleError together. The field is package-private and
 * starts null.
 */
package com.callebex.sdk.ble;

import com.callebex.sdk.service.ble.enumerator.BleError;

/** Holds the callback BleErrorNotifier reports to; nothing in the SDK makes one. */
final class ReaderCallback {

    interface Callback {
        void onError(int code, BleError error);
    }

    Callback callback;
}
