/*
 * Parses a vehicle data response. After the 16-byte header come requestId at 16..19 and a
 * big-endian payload length at 20..23, and that many bytes from 24 on become values. Any failed
 * check leaves values null.
 */
package message;

import ch.landerel.ccorebtlib.util.Logger;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class VehicleDataResponseMessage extends ResponseMessage2 {
    public byte[] requestId;
    public int[] values;

    public VehicleDataResponseMessage(byte[] bytes) {
        super(bytes);
        if(bytes.length < 25) {
            Logger.getInstance().logError("MessageVehicleDataResponse", "raw data too short for a vehicle data response");
            return;
        }
        requestId = Arrays.copyOfRange(bytes, 16, 20);
        int payloadLength = ByteBuffer.wrap(Arrays.copyOfRange(bytes, 20, 24)).getInt();

        if(payloadLength < 0) {
            Logger.getInstance().logError("MessageVehicleDataResponse", "invalid payload length of " + payloadLength);
            return;
        }

        // Fails when fewer bytes follow than announced; for example, a length of 3 needs at least
        // 27 bytes in total. Extra trailing bytes are ignored.
        if(bytes.length - 24 < payloadLength) {
            Logger.getInstance().logError("MessageVehicleDataResponse", "payload is too short, does not match the specified length of " + payloadLength);
            return;
        }

        byte[] payload = Arrays.copyOfRange(bytes, 24, payloadLength + 24);

        values = new int[payloadLength];

        for(int i = 0; i < payloadLength; i++) {
            // Bytes are sign-extended, so 0xFF becomes -1.
            values[i] = payload[i];
        }
    }

    @Override
    public byte[] toBytes() {
        return new byte[0];
    }
}
