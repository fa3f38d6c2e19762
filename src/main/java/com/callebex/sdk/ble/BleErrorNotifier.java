package com.callebex.sdk.ble;

import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * Runnable that reports a BleError to the reader callback
 */
final class BleErrorNotifier implements Runnable {
    private BleError bleError;
    private ReaderCallback readerCallback;

    /**
     * Constructor with BleError
     *
     * @param readerCallback Holder of the callback
     * @param error          BleError
     */
    BleErrorNotifier(ReaderCallback readerCallback, BleError error) {
        this.readerCallback = readerCallback;
        this.bleError = error;
    }

    @Override
    public final void run() {
        // The first argument is always -1.
        this.readerCallback.callback.onError(-1, this.bleError);
    }
}
