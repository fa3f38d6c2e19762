/*
 * Receives both values of a pair in one call. The field is package-private and starts null.
 */
package com.callebex.sdk.ble;

/** Holds the listener FloatPairNotifier hands a pair of values to; nothing in the SDK makes one. */
final class PairOwner {

    interface PairListener {
        void onPair(Float first, Float second);
    }

    PairListener listener;
}
