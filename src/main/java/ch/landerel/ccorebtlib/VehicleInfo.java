/*
 * Holds a vehicle's key, name, ids and last-seen time, converts it to a Car and builds keys in the
 * org-then-car form; two infos are equal when their organisation and vehicle ids match.
 */
package ch.landerel.ccorebtlib;

/** Class wraps up information about a vehicle that can be found */
@SuppressWarnings({"WeakerAccess", "unused"})
public class VehicleInfo {

    public long lastSeen;
    public String carKey, name;
    public String vehicleId, organisationId;

    public VehicleInfo(String carKey, String name, String organisationId, String vehicleId) {
        this.carKey = carKey;
        this.name = name;
        this.organisationId = organisationId;
        this.vehicleId = vehicleId;

        // Stays -1 until a caller sets lastSeen; nothing in this class updates it.
        this.lastSeen = -1;
    }

    public static Car toCar(VehicleInfo vehicle){
        // The Car gets a null deviceId.
        return new Car(vehicle.getCarKey(), vehicle.getName(), vehicle.getOrganisationId(), vehicle.getVehicleId(), null);
    }

    public static String buildKey(long organisationId, long vehicleId){
        // E.g. organisation 5 and vehicle 42 give "org5car42", the form
        // Reservation.assignVehicleIfValid compares carKey against.
        return "org" + organisationId + "car" + vehicleId;
    }

    public String getCarKey() {
        return carKey;
    }

    public String getName() {
        return name;
    }

    // Scanned vehicles carry their Bluetooth address as name (AdvertisementData.toVehicleInfo).
    public String getBluetoothAddress() {
        return name;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    @Override
    public boolean equals(Object obj){
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof VehicleInfo)) {
            return false;
        } else {
            VehicleInfo other = (VehicleInfo) obj;

            // carKey, name and lastSeen are ignored; a null id on this object throws
            // NullPointerException.
            return this.organisationId.equals(other.organisationId) && this.vehicleId.equals(other.vehicleId);
        }
    }

    @Override
    public String toString(){
        return "Vehicle(" + carKey + ", " + vehicleId + ", " + organisationId + ")";
    }
}
