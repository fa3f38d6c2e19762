package message;

import ch.landerel.ccorebtlib.util.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Layout after the 16-byte header: version at 16, requestId 17..20, big-endian status 21..22,
 * little-endian errorCode 23..24.
 */
public class NotificationMessage extends ResponseMessage2 {
    public byte[] requestId;
    public InitStatus status;
    public short errorCode;

    public NotificationMessage(byte[] bytes) {
        super(bytes);
        // The header is already parsed; shorter input only logs and leaves requestId and status
        // null and errorCode 0.
        if(bytes.length < 25) {
            Logger.getInstance().logError("MessageNotification", "Raw data stream is too short for a notification (is " + bytes.length + " bytes, should be 25bytes).");
            return;
        }
        int offset = 16;
        ++offset; //skip version byte
        requestId = Arrays.copyOfRange(bytes, offset, offset += 4);
        // Zero-padded to four bytes so getInt reads a 16-bit code, e.g. 0x00 0x03 gives 3,
        // FW_UPDATE.
        int typeCode = ByteBuffer.wrap(new byte[] {
                0, 0, bytes[offset++], bytes[offset++]
        }).getInt();
        // Codes outside 0..5 give a null status.
        status = InitStatus.fromCode(typeCode);
        // Little-endian, unlike the status: 0x34 0x12 gives 0x1234.
        errorCode = ByteBuffer.wrap(new byte[] {
                bytes[offset++], bytes[offset++]
        }).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    public byte[] getRequestId() {
        return requestId;
    }

    public InitStatus getStatus() {
        return status;
    }

    public short getErrorCode() {
        return errorCode;
    }

    @Override
    public byte[] toBytes() {
        return new byte[0];
    }

    public enum InitStatus {
        //Types of the init status
        INIT_READY(0), WAIT_FOR_SERVER(1), FILE_DOWNLOAD(2), FW_UPDATE(3), CONFIG(4), INIT_COMPLETE(5);

        public final int code;

        InitStatus(int code) {
            this.code = code;
        }

        public static InitStatus fromCode(int value) {
            // Only the low 16 bits count, e.g. 0x10003 maps to FW_UPDATE.
            switch (value & 0xFFFF) { //keep the lower two bytes
                case 0:
                    return INIT_READY;
                case 1:
                    return WAIT_FOR_SERVER;
                case 2:
                    return FILE_DOWNLOAD;
                case 3:
                    return FW_UPDATE;
                case 4:
                    return CONFIG;
                case 5:
                    return INIT_COMPLETE;
            }
            return null;
        }

        public int getCode() {
            return code;
        }
    }
}
