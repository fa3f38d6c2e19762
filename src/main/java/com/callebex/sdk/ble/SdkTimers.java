package com.callebex.sdk.ble;

import android.util.Log;

import com.callebex.sdk.core.tool.OtaLogger;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class to manage timers
 */
abstract class SdkTimers {
    private String timerTag = "SdkBleTimer";
    private HashMap<Integer, Timer> timers = new HashMap<Integer, Timer>();

    /**
     * Constructor with timer tag
     *
     * @param tagValue Tag value
     */
    public SdkTimers(String tagValue) {
        this.timerTag = tagValue;
    }

    /**
     * Starts a timer
     *
     * @param timerId    ID of the timer (Unique number)
     * @param milisecond Duration before timeout
     */
    protected final synchronized void startTimer(final int timerId, int milisecond) {
        // A second start with an ID still registered is ignored, and the first deadline stays.
        // Entries are removed on expiry or stop, so an ID can be reused after that.
        if (!this.timers.containsKey(timerId)) {
            OtaLogger.log(Log.VERBOSE, timerTag, "Start timer with ID#" + timerId);
            this.timers.put(timerId, new Timer());
            // Each ID gets its own java.util.Timer and so its own background thread; onTimeout
            // runs there.
            this.timers.get(timerId).schedule(new TimerTask() {
                @Override
                public final void run() {
                    OtaLogger.log(Log.WARN, timerTag, "Timeout reached for ID#" + timerId);
                    onTimeout(timerId);
                    // The entry is removed only after onTimeout returns.
                    timers.remove(timerId);
                }
            }, milisecond);
            return;
        }
        OtaLogger.log(Log.WARN, timerTag, "Timer already started with this ID");
    }

    /**
     * Stops a timer
     *
     * @param timerId Timer ID to stop
     */
    protected final synchronized void stopTimer(int timerId) {
        // Stopping an ID that already expired finds no entry and only logs a warning.
        if (this.timers.containsKey(timerId)) {
             if (this.timers.get(timerId) != null) {
                OtaLogger.log(Log.VERBOSE, timerTag, "Stop timer with ID#" + timerId);
                // Timer.cancel does not interrupt a task that is already running.
                this.timers.get(timerId).cancel();
                this.timers.remove(timerId);
                return;
            }
                 OtaLogger.log(Log.WARN, timerTag, "Cannot stop timer because ID#" + timerId + " is null");
            }
         else {
            OtaLogger.log(Log.WARN, timerTag, "Cannot stop timer because ID#" + timerId + " has not been registered");
             }
    }

    /**
     * Permits to stop all active timers in hashmap
     */
    protected final void stopAllTimers() {
        synchronized (this) {
            OtaLogger.log(Log.VERBOSE, this.timerTag, "Stop all timers");
            for (Timer timer : timers.values()) {
                if (timer != null) {
                    timer.cancel();
                }
            }
            // Clearing lets every ID be started again.
            timers.clear();
        }
    }

    /**
     * Called when a timer expires
     *
     * @param timerId ID of the expired timer
     */
    public abstract void onTimeout(int timerId);
}
