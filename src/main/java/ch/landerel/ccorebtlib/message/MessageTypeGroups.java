/*
 * Each call returns a new mutable EnumSet of the three types, so callers can alter it freely.
 */
package ch.landerel.ccorebtlib.message;

import java.util.EnumSet;
import java.util.Set;

/**
 * Message types that may go to whatever vehicle the running session is connected to: the
 * service job init and the file transfer.
 */
public class MessageTypeGroups {

    public static Set<MessageType> getVehicleIndependentTypes() {
        return EnumSet.of(MessageType.OBS_INIT, MessageType.START_FILE_TRANSFER, MessageType.DATA_TRANSFER);
    }
}
