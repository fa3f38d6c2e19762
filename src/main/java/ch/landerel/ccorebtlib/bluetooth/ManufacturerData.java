/*
 * Decodes a vehicle unit's manufacturer advertising bytes by fixed offsets into organisation id,
 * vehicle id and display-name suffix. Bytes 0 and 1, the company id, are not read.
 */
package ch.landerel.ccorebtlib.bluetooth;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Manufacturer specific advertising data of a vehicle unit: company id (2 bytes, little endian),
 * organisation id (15 bits in 2 bytes) and vehicle id (20 bits in 3 bytes) as in the message
 * header, then an ASCII suffix of the display name. Organisation and vehicle 0 mark a unit
 * waiting for its service job.
 */
public class ManufacturerData {

    public final long organisationId;
    public final long vehicleId;
    public final String suffix;

    public ManufacturerData(byte[] data) {
        // Seven bytes cover the fixed header; shorter input is rejected before any index is read.
        if (data.length < 7) {
            throw new IllegalArgumentException("Manufacturer data too short: " + data.length + " bytes");
        }
        // The top bit of byte 2 is masked off. For example, bytes 0x81 0x02 give (0x01 << 8) |
        // 0x02 = 258.
        organisationId = ((data[2] & 0x7F) << 8) | (data[3] & 0xFF);
        // Only the low four bits of byte 4 count. For example, bytes 0xF1 0x00 0x05 give (0x01 <<
        // 16) | 5 = 65541.
        vehicleId = ((data[4] & 0x0F) << 16) | ((data[5] & 0xFF) << 8) | (data[6] & 0xFF);
        // Takes every byte after the header. Exactly seven bytes give an empty suffix.
        suffix = new String(Arrays.copyOfRange(data, 7, data.length), StandardCharsets.US_ASCII);
    }

    public long getOrganisationId() {
        return organisationId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    @Override
    public String toString() {
        return "org " + organisationId + ", vehicle " + vehicleId;
    }
}
