package ch.zalvofen.cordova.shortloop.api.request;

import org.json.JSONObject;

/**
 * Data object for a request related to a {@link VehiclePart}. It is used both to request a state
 * and to send a command.
 * <p>
 * The reservation Id is optional.
 */
public class VehicleRequest {

    /**
     * Null when "part" is absent.
     */
    private VehiclePart part;
    /**
     * Null when "reservationId" is absent.
     */
    private String reservationId;

    public VehicleRequest(JSONObject data) {
        final String partName = data.optString("part", null);
        // The name must match a constant exactly, for example "DOORS". Any other value makes
        // valueOf throw IllegalArgumentException, which is not converted here.
        part = partName == null ? null : VehiclePart.valueOf(partName);
        reservationId = data.optString("reservationId", null);
    }

    public VehiclePart getPart() {
        return part;
    }

    public String getReservationId() {
        return reservationId;
    }
}
