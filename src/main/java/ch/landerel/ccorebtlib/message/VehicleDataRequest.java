/*
 * Composes the outgoing request for vehicle data items, either once or as an event subscription.
 * The payload is the 4-byte data request id, the update mode, the item count and one code per
 * item. toBytes signs it like the other requests: it hashes the zero-MAC header plus payload, then
 * writes the header again with the last four digest bytes before the payload. MessageHandler
 * routes the resulting VEHICLE_DATA_RESPONSE to auth, dashboard and card callbacks.
 */
package ch.landerel.ccorebtlib.message;

import ch.landerel.ccorebtlib.util.Hasher;
import ch.landerel.ccorebtlib.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Class to compose vehicle data request messages.
 */
public class VehicleDataRequest extends Message2 {

	/**
	 * Cloned in the constructor, so later changes to the caller's array do not reach the message.
	 */
	public byte[] requestId;
	public UpdateMode updateMode;
	/**
	 * Kept by reference, not copied; null is allowed and sends a count of zero.
	 */
	public List<VehicleDataItem> dataItems;

	/**
	 * @param msgRequestId Request to set on new message
	 * @param sourceId Sender (usually this device)
	 * @param targetId Receiver (for example a vehicle)
	 * @param vdRequestId Request id of this data request
	 * @param vdItems Vehicle data items to request from the vehicle
	 * @param vdUpdateMode Whether to request it once instantly or subscribe to an event
	 */
	public VehicleDataRequest(int msgRequestId, String sourceId, String targetId, byte[] vdRequestId, List<VehicleDataItem> vdItems, UpdateMode vdUpdateMode) {
		header = new MessageHeader(MessageType.VEHICLE_DATA_REQUEST, msgRequestId, sourceId, targetId);
		// Because of the clone, vdRequestId must be non-null.
		requestId = vdRequestId.clone();
		updateMode = vdUpdateMode;
		dataItems = vdItems;
	}

	@Override
	public byte[] toBytes() {
		ByteArrayOutputStream bo_payload = new ByteArrayOutputStream();
		DataOutputStream o_payload = new DataOutputStream(bo_payload);

		ByteArrayOutputStream bo_message = new ByteArrayOutputStream();
		DataOutputStream o_message = new DataOutputStream(bo_message);
		
		try {
			// A wrong length is only logged and the array is still written whole, so every later
			// payload byte shifts. For example, a 6-byte id puts the update mode at offset 6
			// instead of 4.
			if (requestId.length != 4)
				Logger.getInstance().logWarn("MessageVehicleData", "requestId should be of length 4 bytes but has length " + requestId.length + " bytes");
			// Order of Vehicle Data: RequestId (4 Bytes)
			o_payload.write(requestId);

			// Update Mode: 1 Byte
			o_payload.writeByte(updateMode.getCode());

			// Count of Data Items: 1 Byte
			if (dataItems != null) {
				// writeByte keeps the low 8 bits, so 256 items would be announced as 0 while all
				// 256 codes are still written.
				o_payload.writeByte(dataItems.size());
			} else {
				o_payload.writeByte(0);
			}

			if (dataItems != null) {
				// Data item: 1 Byte
				for (VehicleDataItem item : dataItems) {
					o_payload.writeByte(item.getCode());
				}
			}

			// Example: a 4-byte id, ON_EVENT and the items DASHBOARD and ACCESSORY give the
			// payload id, 0x01, 0x02, 0x1A, 0x05. That is 8 bytes, so the whole frame is 24 bytes.
			byte[] header_bytes = header.toBytes();
			byte[] payload_bytes = bo_payload.toByteArray();
			byte[] header_and_payload_bytes = new byte[header_bytes.length + payload_bytes.length];
			System.arraycopy(header_bytes, 0, header_and_payload_bytes, 0, header_bytes.length);
			System.arraycopy(payload_bytes, 0, header_and_payload_bytes, header_bytes.length, payload_bytes.length);
			// Only the last 4 bytes of this digest end up in the header.
			byte[] mac = Hasher.sha256(header_and_payload_bytes);
			
			byte[] header_bytes_with_mac = header.toBytesWithMac(mac);
			o_message.write(header_bytes_with_mac);
			o_message.write(payload_bytes);

		} catch (IOException e) {
			// On IOException a partial or empty array is returned.
			e.printStackTrace();
		}

		return bo_message.toByteArray();
	}
	
	/**
	 * 1 byte Enumeration
	 */
	public enum VehicleDataItem {
		/**
		 * The code is written as one payload byte per requested item.
		 */
		ACCESSORY(5),
		ACCESSORY_STATE(10),
		DASHBOARD(26);
		
		public final int code;
		
		VehicleDataItem(int code) {
			this.code = code;
		}
		
		public int getCode() {
			return code;
		}
	}
	
	/**
	 * 1 byte Enumeration
	 */
	public enum UpdateMode {
		/**
		 * The code is written as the update mode byte, right after the request id.
		 */
		REQUEST_ONCE(0),
		ON_EVENT(1);
		
		public final int code;
		
		UpdateMode(int code) {
			this.code = code;
		}
		
		public int getCode() {
			return code;
		}
	}
}
