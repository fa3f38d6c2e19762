/*
 * Holds driven distance, its unit, fuel level and energy type from vehicle data. The constructor
 * maps the vehicle's unit and energy strings to enums, falling back to kilometers and fuel with a
 * warning. It then stores everything through setValues.
 */
package ch.landerel.ccorebtlib.message;

import ch.landerel.ccorebtlib.util.Logger;

/**
 * Class representing vehicle dashboard data
 */
public class VehicleDashboard {

	public int distance;
	public DistanceUnit distanceUnit;
	public int level;
	public ChargeType chargeType;

    public Logger logger = Logger.getInstance();

	public VehicleDashboard(int distance, String distanceUnit, int level, String chargeType) {
		DistanceUnit du;
		ChargeType ct;

		// Matching is exact and case-sensitive, so KM or miles fall back to KILOMETER; a null
		// string throws NullPointerException.
		switch (distanceUnit) {
			case "km":
				du = DistanceUnit.KILOMETER;
				break;
			case "mi":
				du = DistanceUnit.MILES;
				break;
			default:
				logger.warn("VehicleDashboard", "Failed to map distance unit (" + distanceUnit + ") from vehicle data. Assuming it's km.");
                du = DistanceUnit.KILOMETER;
				break;
		}
		// Charge maps to ELECTRIC and Fuel to FUEL; any other value, for example Hybrid, is
		// treated as fuel.
		switch (chargeType) {
			case "Charge":
				ct = ChargeType.ELECTRIC;
				break;
			case "Fuel":
				ct = ChargeType.FUEL;
				break;
			default:
				logger.warn("VehicleDashboard", "Failed to map charge type (" + chargeType + ") from vehicle data. Assuming it's fuel.");
                ct = ChargeType.FUEL;
				break;
		}
		setValues(distance, du, level, ct);
	}

    /**
     * @return Vehicle driven distance
     */
	public int getDistance() {
		return distance;
	}

	/**
	 * Final, so a subclass cannot change what the constructor calls.
	 */
	public final void setValues(int distance, DistanceUnit distanceUnit, int level, ChargeType chargeType) {
        this.distance = distance;
        this.distanceUnit = distanceUnit;
        this.level = level;
        this.chargeType = chargeType;
    }

    /**
     * @return Distance unit
     */
	public DistanceUnit getDistanceUnit() {
		return this.distanceUnit;
	}

    /**
     * @return Fuel level percent
     */
	public int getLevel() {
		return this.level;
	}

    /**
     * @return Charge volume type
     */
	public ChargeType getChargeType() {
		return this.chargeType;
	}

    @Override
    public String toString() {
        // For example, 12000 km at level 40 with Fuel prints "Dashboard: 12000 KILOMETER, 40%
        // (FUEL)".
        return "Dashboard: " + distance + " " + distanceUnit + ", " + level + "% (" + chargeType + ")";
    }

	public enum DistanceUnit {
		KILOMETER,
		MILES
	}
	
	public enum ChargeType {
		FUEL,
		ELECTRIC
	}
	
}
