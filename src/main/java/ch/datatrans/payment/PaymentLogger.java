/*
 * Static wrappers over android.util.Log that write every message under one tag at info, debug,
 * warning or error level. Some take a Throwable, which Log appends to the message.
 */
package ch.datatrans.payment;

import android.util.Log;

/**
 * The payment's log.
 */
final class PaymentLogger {
    private static final String TAG = "Datatrans";

    /**
     * Private, so the class is used only through its static methods.
     */
    private PaymentLogger() {
    }

    static void log(String message) {
        Log.i(TAG, message);
    }

    static void debug(String message) {
        Log.d(TAG, message);
    }

    static void debug(String message, Throwable error) {
        Log.d(TAG, message, error);
    }

    static void logWarning(String message) {
        Log.w(TAG, message);
    }

    static void error(String message) {
        Log.e(TAG, message);
    }

    static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
