/*
 * Wraps a DataPacket for sending; the header uses message id 0 and the vehicle's ids, and toBytes
 * puts the type code in front of the packet.
 */
package ch.landerel.ccorebtlib.message;

import ch.landerel.ccorebtlib.VehicleInfo;

/**
 * A data transfer frame to send: the type byte 0xCF followed by the packet. The header names the
 * vehicle only so that the queue can route it.
 */
public class DataPacketMessage extends Message2 {

    public final DataPacket packet;

    public DataPacketMessage(DataPacket packet, VehicleInfo vehicle) {
        this.packet = packet;
        this.header = new MessageHeader(MessageType.DATA_TRANSFER, 0, vehicle.getOrganisationId(), vehicle.getVehicleId());
    }

    @Override
    public byte[] toBytes() {
        byte[] data = packet.getBytes();
        // A new array one byte longer than the packet is built on each call, e.g. a 20-byte packet
        // gives a 21-byte frame.
        byte[] frame = new byte[data.length + 1];
        frame[0] = (byte) MessageType.DATA_TRANSFER.code;
        System.arraycopy(data, 0, frame, 1, data.length);
        return frame;
    }
}
