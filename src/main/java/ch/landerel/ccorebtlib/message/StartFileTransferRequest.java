/*
 * Composes the outgoing request that starts a log file transfer. toBytes builds a 2-byte payload
 * of file id and log filter code, then hashes the zero-MAC header plus payload with Hasher.sha256.
 * It then emits the header again, carrying the last four digest bytes, followed by the payload,
 * giving an 18-byte frame.
 */
package ch.landerel.ccorebtlib.message;

import ch.landerel.ccorebtlib.util.Hasher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Class to issue a start file transfer request message
 */
public class StartFileTransferRequest extends Message2 {

	public int fileId;
    public LogFilter filter;
	
	public StartFileTransferRequest(int msgRequestId, String sourceId, String targetId, int fileId, LogFilter filter) {
		header = new MessageHeader(MessageType.START_FILE_TRANSFER, msgRequestId, sourceId, targetId);
		this.fileId = fileId;
        this.filter = filter;
	}
	
	@Override
	public byte[] toBytes() {
		ByteArrayOutputStream bo_payload = new ByteArrayOutputStream();
		DataOutputStream o_payload = new DataOutputStream(bo_payload);

		ByteArrayOutputStream bo_message = new ByteArrayOutputStream();
		DataOutputStream o_message = new DataOutputStream(bo_message);

		try {
			// writeByte keeps only the low 8 bits, so file id 300 is sent as 44. filter must be
			// non-null.
			o_payload.writeByte(fileId);
			o_payload.writeByte(filter.code);

			// The digest is taken over the header with its MAC field still zeroed, followed by the
			// payload.
			byte[] header_bytes = header.toBytes();
			byte[] payload_bytes = bo_payload.toByteArray();
			byte[] header_and_payload_bytes = new byte[header_bytes.length + payload_bytes.length];
			System.arraycopy(header_bytes, 0, header_and_payload_bytes, 0, header_bytes.length);
			System.arraycopy(payload_bytes, 0, header_and_payload_bytes, header_bytes.length, payload_bytes.length);
			byte[] mac = Hasher.sha256(header_and_payload_bytes);

			// Only the MAC field differs from header_bytes, and the payload written after it is
			// the same one that was hashed.
			byte[] header_bytes_with_mac = header.toBytesWithMac(mac);
			o_message.write(header_bytes_with_mac);
			o_message.write(payload_bytes);

		} catch (IOException e) {
			// On an IOException the returned array holds whatever was written before it, possibly
			// nothing.
			e.printStackTrace();
		}

		return bo_message.toByteArray();
	}
	
	/**
	 * Its code is sent as the second payload byte.
	 */
	public enum LogFilter {
		ALL(0x00),
        CORE_LOG_ONLY(0x01),
        COM_TOUCH_LOG_ONLY(0x02);

		public final int code;

		LogFilter(int code) {
			this.code = code;
		}
	}
}
