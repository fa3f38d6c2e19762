/*
 * Wraps a frame whose type cannot be decoded so it can still pass through message handling, and
 * gives the bytes back unchanged when serialized.
 */
package ch.landerel.ccorebtlib.message;

import message.ResponseMessage2;

import ch.landerel.ccorebtlib.VehicleInfo;
import ch.landerel.ccorebtlib.networking.MessageId;

public class UnknownMessage extends ResponseMessage2 {
	
	public byte[] rawBytes;
	
	/**
	 * The header is parsed from the bytes themselves; for an undecodable type it holds only the
	 * type.
	 */
	public UnknownMessage(byte[] bytes) {
        super(bytes);
		header = new MessageHeader(bytes);
		rawBytes = bytes;
    }
	
	/**
	 * Here the header comes from the vehicle info instead, with type UNKNOWN and request id 0.
	 */
	public UnknownMessage(byte[] bytes, VehicleInfo vInfo) {
        super(bytes);
		header = new MessageHeader(MessageType.UNKNOWN, 0, vInfo.getOrganisationId(), vInfo.getVehicleId());
		rawBytes = bytes;
	}
	
	public UnknownMessage(byte[] bytes, VehicleInfo vInfo, MessageId address) {
		this(bytes, vInfo);
		this.address = address;
	}

	/**
	 * Returns the stored array itself, so no header or MAC is rebuilt.
	 */
	@Override
	public byte[] toBytes() {
		return rawBytes;
	}
	
}
