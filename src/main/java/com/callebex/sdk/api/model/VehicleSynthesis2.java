/*
 * Holds the latest vehicle status read from the server: position from two sources, doors, engine,
 * mileage, energy and fault indicators, with capture dates where the server sends them. Gson fills
 * it from JSON, and callers read it through getters only. It appears both under Vehicle and
 * directly under DigitalKey.
 */
package com.callebex.sdk.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.callebex.sdk.csm.EnergyType;
import com.callebex.sdk.csm.FuelUnit;
import com.callebex.sdk.csm.OdometerUnit;
import com.callebex.sdk.service.object.DoorsState;
import org.joda.time.DateTime;

public class VehicleSynthesis2 {

    @Expose
    @SerializedName("lastCaptureDate")
    private DateTime lastCaptureDate;

    @Expose
    @SerializedName("gpsCoordinates")
    private GpsCoordinates gpsCoordinates;

    /**
     * A second position source, read into the same GpsCoordinates type as gpsCoordinates; either
     * one is null if its key is absent.
     */
    @Expose
    @SerializedName("sdkGpsCoordinates")
    private GpsCoordinates sdkGpsCoordinates;

    @Expose
    @SerializedName("doorsState")
    private DoorsState doorsState;

    /**
     * This flag, connectedToCharger and malfunctionIndicatorLamp are primitive booleans that read
     * false when their key is absent, so an absent value and a false value look the same.
     */
    @Expose
    @SerializedName("engineRunning")
    private boolean engineRunning;

    @Expose
    @SerializedName("lastMileageCaptureDate")
    private DateTime lastMileageCaptureDate;

    /**
     * Boxed, so null marks a missing reading; lastMileageCaptureDate is kept alongside it.
     */
    @Expose
    @SerializedName("mileage")
    private Float mileage;

    @Expose
    @SerializedName("lastEnergyCaptureDate")
    private DateTime lastEnergyCaptureDate;

    /**
     * Boxed like mileage and batteryVoltage, so null means no value was sent.
     */
    @Expose
    @SerializedName("energyLevel")
    private Float energyLevel;

    @Expose
    @SerializedName("batteryVoltage")
    private Float batteryVoltage;

    @Expose
    @SerializedName("connectedToCharger")
    private boolean connectedToCharger;

    @Expose
    @SerializedName("malfunctionIndicatorLamp")
    private boolean malfunctionIndicatorLamp;

    /**
     * Gson reads this enum and the two unit enums from JSON strings; with its default enum
     * handling, a string that matches no constant is read as null.
     */
    @Expose
    @SerializedName("energyType")
    private EnergyType energyType;

    @Expose
    @SerializedName("fuelUnit")
    private FuelUnit fuelUnit;

    @Expose
    @SerializedName("odometerUnit")
    private OdometerUnit odometerUnit;

    /**
     * Primitive int, so it reads 0 when the key is absent.
     */
    @Expose
    @SerializedName("activeDtcNumber")
    private int activeDtcNumber;


    public DateTime getLastCaptureDate() {
        return lastCaptureDate;
    }

    public GpsCoordinates getGpsCoordinates() {
        return gpsCoordinates;
    }

    public DoorsState getDoorsState() {
        return doorsState;
    }

    public boolean isEngineRunning() {
        return engineRunning;
    }

    public DateTime getLastMileageCaptureDate() {
        return lastMileageCaptureDate;
    }

    public Float getMileage() {
        return mileage;
    }

    public DateTime getLastEnergyCaptureDate() {
        return lastEnergyCaptureDate;
    }

    public Float getEnergyLevel() {
        return energyLevel;
    }

    public Float getBatteryVoltage() {
        return batteryVoltage;
    }

    public boolean isConnectedToCharger() {
        return connectedToCharger;
    }

    public boolean isMalfunctionIndicatorLamp() {
        return malfunctionIndicatorLamp;
    }

    public EnergyType getEnergyType() {
        return energyType;
    }

    public FuelUnit getFuelUnit() {
        return fuelUnit;
    }

    public OdometerUnit getOdometerUnit() {
        return odometerUnit;
    }

    public int getActiveDtcNumber() {
        return activeDtcNumber;
    }

    public GpsCoordinates getSdkGpsCoordinates() {
        return sdkGpsCoordinates;
    }
}
