/*
 * Gson target for one message in a CCom response: message, organisation and vehicle ids, vehicle
 * name, maxAge, the payload as an encoded string, and optional nested reservation and obsInit
 * objects. Numbers default to 0 and objects and strings to null when the JSON omits a key.
 */
package ch.landerel.ccorebtlib.networking;

import com.google.gson.annotations.SerializedName;

public class ResponseMessage {
    @SerializedName("id")
    public long identifier = 0;

    @SerializedName("oid")
    public long organisationId = 0;

    @SerializedName("vid")
    public long vehicleId = 0;

    @SerializedName("vName")
    public String vehicleName = null;

    @SerializedName("maxAge")
    public long maxAge = 0;

    @SerializedName("data")
    public String dataEncoded = null;

    @SerializedName("reservation")
    public Reservation reservation = null;

    @SerializedName("obsInit")
    public ObsInit obsInit = null;

    public String getDataEncoded() {
        return dataEncoded;
    }

    public long getIdentifier() {
        return identifier;
    }

    public long getMaxAge() {
        return maxAge;
    }

    public ObsInit getObsInit() {
        return obsInit;
    }

    public long getOrganisationId() {
        return organisationId;
    }

    public Reservation getReservation() {
        return reservation;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    /**
     * Replaces the vehicle name read from JSON, so later getVehicleName calls return the new
     * value.
     */
    public void overrideVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

}
