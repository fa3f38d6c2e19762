/*
 * Base of outgoing messages: subclasses fill the public header field and supply the bytes to send.
 */
package ch.landerel.ccorebtlib.message;

import ch.landerel.ccorebtlib.networking.MessageId;

/**
 * This class contains Message information
 */
public abstract class Message2 {
	
	public MessageHeader header;
	public MessageId address;
	
	public MessageHeader getHeader() {
		return header;
	}

	public MessageId getAddress() {
		return address;
	}
	
	@Override
	public String toString() {
		// Calls toBytes on every use and needs header to be set, else it throws
		// NullPointerException.
		return header.getType() + ": " + toBytes().length + " bytes.";
	}
	
	/**
	 * @return Bytes associated with the message
	 */
	public abstract byte[] toBytes();
}
