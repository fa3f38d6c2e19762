/*
 * Parses a start file transfer response. After the 16-byte header, byte 16 is the type code and
 * byte 17 the status code, both sign-extended; shorter input leaves both 0.
 */
package message;

import ch.landerel.ccorebtlib.util.Logger;

public class StartFileTransferResponse extends ResponseMessage2 {
    public int typeCode;
    public int statusCode;

    public StartFileTransferResponse(byte[] bytes) {
        super(bytes);
        if(bytes.length < 18) {
            Logger.getInstance().logError("StartFileTransferResponse", "Raw data too short for a start file transfer response.");
            return;
        }

        this.typeCode = bytes[16];
        this.statusCode = bytes[17];
    }

    @Override
    public byte[] toBytes() {
        return new byte[0];
    }
}
