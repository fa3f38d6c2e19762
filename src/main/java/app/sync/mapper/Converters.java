/*
 * Static helpers that turn stored primitives back into model types and back. An int is mapped to a
 * message direction, and millisecond Long values are converted to Date and back, with null passed
 * through unchanged.
 */
package app.sync.mapper;

import ch.landerel.ccorebtlib.storage.Message2;
import java.util.Date;

public class Converters {

    public static Message2.Direction directionOf(int direction) {
        if (direction == Message2.Direction.FROM_CCOM.getValue()) {
            return Message2.Direction.FROM_CCOM;
        } else if (direction == Message2.Direction.TO_CCOM.getValue()) {
            return Message2.Direction.TO_CCOM;
        }

        // An int matching neither direction's value is rejected rather than given a default.
        throw new IllegalArgumentException("Could not recognize message direction");
    }

    public static Date toDate(Long timestamp){
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long toTimestamp(Date date){
        return date == null ? null : date.getTime();
    }

}
