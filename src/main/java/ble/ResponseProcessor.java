/*
 * Runnable handling one received payload. It first acknowledges by writing byte 0 to
 * COMMAND_FROM_VEHICLE_READY, then decodes the payload with the session codec and stores the
 * result as the session's receivedMessage, logging its length and hex.
 */
package ble;

import ch.landerel.ccorebtlib.bluetooth.VehicleSession;
import ch.landerel.ccorebtlib.util.HexUtil;

public class ResponseProcessor implements Runnable{
	public final VehicleSession session;
	public final byte[] payload;

	public ResponseProcessor(VehicleSession session, byte[] payload) {
		this.session = session;
		this.payload = payload;
	}

	@Override
	public void run() {
		session.connection.writeCharacteristic(VehicleCharacteristic.COMMAND_FROM_VEHICLE_READY, new byte[]{0x00});
		byte[] decodedPayload = session.codec.decode(payload);

		session.receivedMessage = decodedPayload;
		session.log.info("Session", "Received message from vehicle (" + decodedPayload.length + " bytes)");
		session.log.debug("Session", " * " + HexUtil.toHex(decodedPayload));
	}
}
