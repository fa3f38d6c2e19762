/*
 * Holder whose final fields are set once in the constructor; the getters return them as stored.
 */
package ch.landerel.ccorebtlib.message;

import ch.landerel.ccorebtlib.VehicleInfo;

/**
 * The vehicle's confirmation of a start file transfer request: the file it sends, its status and
 * the vehicle it comes from.
 */
public class TransferStatus {

    public final int files;
    public final int status;
    public final VehicleInfo vehicleInfo;

    /**
     * Takes the values as given; no range check is made on files or status.
     */
    public TransferStatus(int files, int status, VehicleInfo vehicleInfo) {
        this.files = files;
        this.status = status;
        this.vehicleInfo = vehicleInfo;
    }

    public int getFiles() {
        return files;
    }

    public int getStatus() {
        return status;
    }

    public VehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }
}
