/*
 * Returns the current wall-clock time in epoch milliseconds via a default Calendar.
 */
package ch.landerel.ccorebtlib.util;

import java.util.Calendar;

public class Clock {

    public static long currentMillis() {
        Calendar cal = Calendar.getInstance();
        return cal.getTimeInMillis();
    }
}
