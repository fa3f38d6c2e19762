package com.callebex.sdk.core.tool;

import android.util.Log;

public final class OtaLogger {

    private OtaLogger() {
    }

    /** prio is an android.util.Log priority (Log.DEBUG, Log.ERROR, ...). */
    public static void log(int prio, String tag, String message) {
        Log.println(prio, tag, message);
    }
}
