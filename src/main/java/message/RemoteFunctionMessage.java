/*
 * Builds an outgoing remote function message. The constructor fixes a REMOTE_FUNCTION header, the
 * function and a copy of the requestId, and setParameters adds up to 16 parameter bytes. toBytes
 * serialises the body and prefixes the header output carrying a SHA-256 hash, so parameters must
 * be set before toBytes to be sent.
 */
package message;

import ch.landerel.ccorebtlib.message.Message2;
import ch.landerel.ccorebtlib.message.MessageHeader;
import ch.landerel.ccorebtlib.message.MessageType;
import ch.landerel.ccorebtlib.util.Hasher;
import ch.landerel.ccorebtlib.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Message for a remote function.
 */
public class RemoteFunctionMessage extends Message2 {
	public byte[] parameters;
	public RemoteFunctionType function;
	public byte[] requestId;

	/**
	 * Creates a remote function message.
	 * @param id message id
	 * @param function the remote function
	 * @param requestId the request id
	 */
	public RemoteFunctionMessage(int id, RemoteFunctionType function, String sender,String receiver, byte[] requestId) {
		super();

		this.header = new MessageHeader(MessageType.REMOTE_FUNCTION, id, sender, receiver);
		this.function = function;
		this.requestId = requestId.clone();

	}

	public void setParameters(byte[] parameters) {
		// Exactly 16 bytes is accepted. Oversized input is logged and dropped, keeping any earlier
		// parameters.
		if (parameters.length > 16) {
			Logger.getInstance().logError("MessageRemoteFunction", "function parameters should be lower then 16 bytes, currently it's " + parameters.length + " bytes");
			return;
		}
		this.parameters = parameters.clone();
	}

	@Override
	public byte[] toBytes() {
		ByteArrayOutputStream messageOutStream = new ByteArrayOutputStream();
		DataOutputStream stream = new DataOutputStream(messageOutStream);

		ByteArrayOutputStream contentOutStream = new ByteArrayOutputStream();
		DataOutputStream contentStream = new DataOutputStream(contentOutStream);

		try {
			// A wrong length is only warned about and written as is, which shifts every later body
			// offset.
			if (this.requestId.length != 4) {
				Logger.getInstance().logWarn("MessageRemoteFunction", "requestId should be of length 4 bytes but has length " + this.requestId.length + " bytes");
			}
			// With a 4-byte requestId the body is: requestId at 0..3, function at 4, four zeros at
			// 5..8, 0x7F at 9, 0 at 10, 4 and 8 at 11..12, twelve zeros at 13..24, then parameters
			// from 25. A 16-byte parameter set therefore gives a 41-byte body.
			contentStream.write(this.requestId);
			contentStream.writeByte(this.function.code);

			// note: Significance of the following field is unknown
			contentStream.write(new byte[]{0, 0, 0, 0});
			contentStream.write(0x7F);
			contentStream.write(0);

			contentStream.writeByte(4);
			contentStream.write(8);

			byte[] parameterBytes = new byte[12];
			Arrays.fill(parameterBytes, (byte) 0x00);
			contentStream.write(parameterBytes);

			if (this.parameters != null) {
				contentStream.write(this.parameters);
			}

			byte[] headerBytes = this.header.toBytes();
			byte[] payloadBytes = contentOutStream.toByteArray();
			byte[] dataToHash = new byte[headerBytes.length + payloadBytes.length];
			System.arraycopy(headerBytes, 0, dataToHash, 0, headerBytes.length);
			System.arraycopy(payloadBytes, 0, dataToHash, headerBytes.length, payloadBytes.length);
			// The hash covers the plain header bytes followed by the body and is passed to
			// header.toBytesWithMac, whose output precedes the same body.
			byte[] hashBytes = Hasher.sha256(dataToHash);

			stream.write(this.header.toBytesWithMac(hashBytes));
			stream.write(contentOutStream.toByteArray());

		} catch (IOException e) {
			e.printStackTrace();
		}
		return messageOutStream.toByteArray();
	}

	public enum RemoteFunctionType {
		LOGOUT(0x10), END_RES(0x11), LOGIN(0x13);

		public final int code;

		RemoteFunctionType(int code) {
			this.code = code;
		}

		/**
		 * Only the low byte is compared, so a signed byte such as (byte) 0x13 still maps to LOGIN;
		 * unknown codes give null.
		 */
		public static RemoteFunctionType fromCode(int code) {
			switch (code & 0xFF) {
				case 0x10:
					return LOGOUT;
				case 0x11:
					return END_RES;
				case 0x13:
					return LOGIN;
			}
			return null;
		}

	}
}
