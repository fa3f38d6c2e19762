/*
 * Builds and parses the fixed 16-byte frame header: type code, two reserved bytes, a 2-byte
 * request id, a 15-bit sender id, two reserved bytes, a 20-bit receiver id and a 4-byte MAC. When
 * signing, message classes serialize it twice: first with a zero MAC through toBytes, then with
 * toBytesWithMac once the hash over header and payload is known. The byte-array constructor reads
 * the same layout from received frames, but does not parse ids for data-transfer frames.
 */
package ch.landerel.ccorebtlib.message;

import ch.landerel.ccorebtlib.util.HexUtil;
import ch.landerel.ccorebtlib.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Class representing the header of a message object
 */
public class MessageHeader {

	// 8-bit message type
	public MessageType type;
	/**
	 * Kept as an int, but only the low 16 bits go on the wire, and a parsed value comes back
	 * signed. For example, 70000 (0x11170) is sent as 0x11 0x70 and reads back as 4464, and 0x8001
	 * reads back as -32767.
	 */
	public int requestId;
	public String senderId;
	public String receiverId;
	
	/**
	 * @param msgType Message type
	 * @param requestId Request id
	 * @param sId Sender id
	 * @param rId Receiver id
	 */
	public MessageHeader(MessageType msgType, int requestId, String sId, String rId) {
		this.type = msgType;
		this.requestId = requestId;
		this.senderId = sId;
		this.receiverId = rId;
	}
	
	/**
	 * Message header without mac set to zeros
	 * @see #toBytesWithMac(byte[])
	 */
	public byte[] toBytes() {
		return toBytesWithMac(null);
	}
	
	/**
	 * Transferable bytes of the header, ending with the last 4 bytes of the given mac.
	 */
	public byte[] toBytesWithMac(byte[] mac) {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		
		byte[] atmp = null;
		try {
			// Offsets are: type 0, reserved 1-2, request id 3-4, sender 5-6, reserved 7-8,
			// receiver 9-11, MAC 12-15. The parsing constructor reads the same offsets.
			o.writeByte(type.code);

			// Reserved: 2 Zero Bytes
			o.write(new byte[]{0, 0});

			// Request Id: 2 Bytes
			o.write(new byte[]{(byte)((requestId >>> 8) & 0xff), (byte)(requestId & 0xff)});

			// Sender Id: 2 Bytes
			byte[] sId = HexUtil.intToBytes(Integer.parseInt(senderId));
			// Ids must be decimal strings. Anything else, including the empty ids set for
			// data-transfer headers, makes parseInt throw NumberFormatException, which the
			// IOException handler does not catch. Only the low 7 bits of byte 2 and all of byte 3
			// are kept, 15 bits in total.
			o.writeByte((int)(sId[2] & 127));
			o.writeByte((int)sId[3]);

			// Reserved: 2 Zero Bytes
			o.write(new byte[]{0, 0});

			// Receiver Id: 3 Bytes
			byte[] rId = HexUtil.intToBytes(Integer.parseInt(receiverId));
			// The receiver keeps 4 bits of byte 1 plus bytes 2 and 3, 20 bits in all; any higher
			// bits are dropped.
			o.writeByte((int)(rId[1] & 15));
			o.writeByte((int)rId[2]);
			o.writeByte((int)rId[3]);

			// Only a 32-byte MAC, the length of a SHA-256 digest, is used. Null or any other
			// length leaves the MAC field zero, which is what toBytes relies on.
			if (mac != null && mac.length == 32) {
				// MAC: Last 4 Bytes of the mac
				atmp = new byte[4];
				// Offset 28 selects the last 4 of the 32 bytes.
				System.arraycopy(mac, 28, atmp, 0, 4);
				o.write(atmp);
			} else {
				// MAC: Zero Bytes
				o.write(new byte[]{0, 0, 0, 0});
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bo.toByteArray();
	}
	
	public MessageType getType() {
		return type;
	}
	
	public String getSenderId() {
		return senderId;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public MessageHeader(byte[] raw_msg) {
		Logger logger = Logger.getInstance();
		// On empty input the constructor returns early, leaving type and ids null and requestId 0.
		if (raw_msg.length < 1) {logger.logError("MessageHeader", "Raw data is too short."); return;}

		int type = raw_msg[0] & 255;
		MessageType msgtype = MessageType.fromCode(type);
		this.type = msgtype;

		ByteBuffer bbf;

		if (this.type == MessageType.DATA_TRANSFER) {
			logger.logDebug("MessageHeader", "Invalid message header for type " + this.type + ". Init with default values.");
			requestId = 0;
			senderId = "";
			receiverId = "";
		} else {
			// Other types need more than 16 bytes, so a frame of exactly the header size is
			// rejected here and keeps only its type.
			if (raw_msg.length <= 16) {logger.logError("MessageHeader", "Raw data has too less bytes to be a message header."); return;}
			// Types outside the decodable set keep their type but get no ids.
			if (!MessageDecoder.getDecodableTypes().contains(msgtype)) {return;}
			// getShort reads offsets 3-4 as a signed big-endian value.
			bbf = ByteBuffer.wrap(raw_msg, 3, 2);
			requestId = bbf.getShort();
			// Each id is rebuilt into a big-endian int with the same masks the writer applies,
			// then stored as its decimal string.
			senderId = "" + ByteBuffer.wrap(new byte[] { 0, 0, (byte)(raw_msg[5] & 127), raw_msg[6] }).getInt();
			receiverId = "" + ByteBuffer.wrap(new byte[] { (byte)(raw_msg[8] & 0), (byte)(raw_msg[9] & 15), (byte)(raw_msg[10] & 255), (byte)(raw_msg[11] & 255) }).getInt();
		}
	}
}
