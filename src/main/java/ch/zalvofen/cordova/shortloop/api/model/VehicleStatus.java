/*
 * Describes a vehicle's doors and engine with one shared enum and serialises them to JSON. Both
 * fields start as UNKNOWN, so a fresh instance is a valid "nothing known" answer.
 */
package ch.zalvofen.cordova.shortloop.api.model;

import ch.zalvofen.cordova.shortloop.obu.exception.TechnicalException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state of a vehicle at a moment in time: its {@link #doors} and its {@link #engine}.
 */
public class VehicleStatus {

    /**
     * Used for both doors and engine, so the engine also holds values such as LOCKED or RUNNING.
     */
    public enum DoorState {
        UNKNOWN,
        LOCKED,
        UNLOCKED,
        RUNNING
    }

    private DoorState doors = DoorState.UNKNOWN;
    private DoorState engine = DoorState.UNKNOWN;

    public DoorState getDoors() {
        return doors;
    }

    public void setDoors(DoorState doors) {
        this.doors = doors;
    }

    public void setEngine(DoorState engineState) {
        this.engine = engineState;
    }

    /**
     * Omits a key only when a setter stored null. For example, new VehicleStatus().toJson() gives
     * {"doors":"UNKNOWN","engine":"UNKNOWN"}. JSON errors are rethrown as TechnicalException.
     */
    public JSONObject toJson() throws TechnicalException {
        try {
            JSONObject jsonObject = new JSONObject();
            if (this.doors != null) {
                jsonObject.put("doors", doors.name());
            }
            if (this.engine != null) {
                jsonObject.put("engine", engine.name());
            }
            return jsonObject;
        } catch (JSONException e) {
            throw new TechnicalException(e);
        }
    }
}
