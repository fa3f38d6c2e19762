/*
 * Parses one raw BLE advertisement payload into a device name and optional manufacturer data for a
 * device address supplied by the caller. The constructor runs findAdvertisingField twice: once for
 * the required complete local name and once for the optional manufacturer-specific field. The
 * display, string and VehicleInfo conversions all build on both results.
 */
package ch.landerel.ccorebtlib.bluetooth;

import ch.landerel.ccorebtlib.VehicleInfo;

public class AdvertisementData {

    public String name;
    public ManufacturerData manufacturerData;
    public String address;

    /**
     * Throws on a null or empty address, or on a payload without a complete name. A missing
     * manufacturer field does not throw; it leaves manufacturerData null instead.
     */
    public AdvertisementData(String address, byte[] advertisementData) throws IllegalArgumentException{
        if (address == null || address.isEmpty()) {
            throw new IllegalArgumentException("Address has wrong format: " + address);
        }
        this.address = address;

        // extract complete name
        byte[] nameBytes = extractCompleteName(advertisementData);
        if (nameBytes == null) {
            throw new IllegalArgumentException("complete name is not defined");
        }
        name = new String(nameBytes);

        // extract manufacturer data
        byte[] manufacturerDataBytes = extractManufacturerData(advertisementData);
        if (manufacturerDataBytes != null) {
            manufacturerData = new ManufacturerData(manufacturerDataBytes);
        }
    }

    public String getDisplayName() {
        // getDisplayName, toString and toVehicleInfo read manufacturerData unchecked, so they need
        // it to be set.
        return name + this.manufacturerData.suffix;
    }

    public final byte[] extractCompleteName(byte[] array) {
        // AD type 0x09: complete local name
        return findAdvertisingField(9, array);
    }

    public String getAddress() {
        return address;
    }

    public final byte[] extractManufacturerData(byte[] array) {
        // AD type 0xFF: manufacturer specific data
        return findAdvertisingField(255, array);
    }

    public ManufacturerData getManufacturerData() {
        return manufacturerData;
    }

    public String getAddressKey() {
        return address;
    }

    public VehicleInfo toVehicleInfo() {
        return new VehicleInfo(getDisplayName(), getAddress(), getManufacturerData().getOrganisationId()+"", getManufacturerData().getVehicleId()+"");
    }

    @Override
    public String toString() {
        return getDisplayName() + " (" + getManufacturerData() + ")";
    }

    /*
        Helper
     */


    public final byte[] findAdvertisingField(int advDataType, byte[] array) {
        // Each AD structure is a length byte followed by a type byte and length-1 data bytes.
        // Example: 05 09 'A' 'B' 'C' 'D' searched for type 9 reads length 5 and finds the type at
        // index 1. It passes the check 1+5=6 against the array length and copies 4 bytes from
        // index 2. A zero length or zero type ends the walk, as does running past the array; null
        // means no match.
        byte[] result = null;

        for (int i = 0; i < array.length; ) {
            int fieldLengh = (array[i] & 0xFF);

            if (fieldLengh == 0) {
                break;
            }

            i++;
            if (i >= array.length) {
                break;
            }
            int fieldType = array[i] & 0xFF;
            if (fieldType == 0) {
                break;
            }

            if (fieldType == advDataType) {
                if (i + fieldLengh > array.length) {
                    break;
                }
                result = new byte[fieldLengh-1];
                System.arraycopy(array, i+1, result, 0, fieldLengh-1);
                break;
            }

            // i points at the type byte here, so adding the length reaches the next structure's
            // length byte, as in 1+5=6.
            i += fieldLengh;
        }
        return result;
    }
}
