/*
 * Lists the decodable message types; each call builds a new mutable EnumSet, so a caller may
 * change its copy without affecting any other caller.
 */
package ch.landerel.ccorebtlib.message;

import ch.landerel.ccorebtlib.util.Logger;

import java.util.EnumSet;
import java.util.Set;

/**
 * The message types that MessageHandler decodes from received bytes.
 */
public class MessageDecoder {

    public Logger logger = Logger.getInstance();

    public static Set<MessageType> getDecodableTypes() {
        return EnumSet.of(MessageType.NOTIFICATION, MessageType.REMOTE_FUNCTION_ANSWER,
                MessageType.VEHICLE_DATA_RESPONSE, MessageType.START_FILE_TRANSFER, MessageType.DATA_TRANSFER);
    }
}
