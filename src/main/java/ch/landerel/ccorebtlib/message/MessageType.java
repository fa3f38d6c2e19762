/*
 * Maps each one-byte frame type code to a constant and back: code is the byte written into the
 * header, and fromCode reads it from a received frame.
 */
package ch.landerel.ccorebtlib.message;

@SuppressWarnings("unused")
public enum MessageType {

	// 0x00
	UNKNOWN(0x00),

	// 0xFF
	OTHER(0xFF),

	// 0x5B
	OBS_INIT(0x5B),

	// 0x60
	NOTIFICATION(0x60),

	// 0xC8
	REMOTE_FUNCTION(0xC8),

	// 0xC9
	REMOTE_FUNCTION_ANSWER(0xC9),

	// 0xCA
	VEHICLE_DATA_REQUEST(0xCA),

	// 0xCB
	VEHICLE_DATA_RESPONSE(0xCB),

	// 0xCC
	KEY_EXCHANGE_REQUEST(0xCC),

	// 0xCD
	KEY_EXCHANGE_RESPONSE(0xCD),

	// 0xCE
	START_FILE_TRANSFER(0xCE),

	// 0xCF
	DATA_TRANSFER(0xCF);

	/**
	 * Written as the first header byte.
	 */
	public final int code;
	
	MessageType(int code) {
		this.code = code;
	}
	
	/**
	 * Masking with 0xFF lets a signed Java byte be passed directly: byte -55 becomes 0xC9,
	 * REMOTE_FUNCTION_ANSWER. Unlisted codes, 0x00 included, give UNKNOWN, and OTHER is never
	 * returned.
	 */
	public static MessageType fromCode(int code) {
		switch (0xFF & code) {
			case 0x60:
				return NOTIFICATION;
			case 0xC8:
				return REMOTE_FUNCTION;
			case 0xC9:
				return REMOTE_FUNCTION_ANSWER;
			case 0xCA:
				return VEHICLE_DATA_REQUEST;
			case 0xCB:
				return VEHICLE_DATA_RESPONSE;
			case 0xCC:
				return KEY_EXCHANGE_REQUEST;
			case 0xCD:
				return KEY_EXCHANGE_RESPONSE;
			case 0xCE:
				return START_FILE_TRANSFER;
			case 0xCF:
				return DATA_TRANSFER;
			case 0x5B:
				return OBS_INIT;
			default:
				return MessageType.UNKNOWN;
		}
	}
	
}
