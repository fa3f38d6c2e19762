/*
 * Serializable snapshot of one vehicle reading, held in plain fields with getters and setters.
 * Nothing here validates or derives values. Only the id is fixed at construction; every other
 * field can be written at any time. The reading covers the odometer, energy, battery, fault,
 * engine, door and charger state, the units and type enums, the operation code and state, a BLE
 * capture flag, and two separate GPS fixes with their own capture times.
 */
package com.callebex.sdk.service.object.response;

import com.callebex.sdk.csm.DistanceType;
import com.callebex.sdk.csm.EnergyType;
import com.callebex.sdk.csm.FuelUnit;
import com.callebex.sdk.csm.OdometerUnit;
import com.callebex.sdk.service.object.DoorsState;

import java.io.Serializable;

import org.joda.time.DateTime;

public class OtaVehicleData implements Serializable {

    /**
     * The only final field, public and set once by the constructor. It may be null, since the
     * constructor takes a Long.
     */
    public final Long id;
    /**
     * Null until set. It is separate from the two GPS capture dates, which each record their own
     * time.
     */
    private DateTime date;

    /**
     * The start mileage is an int while the current mileage is a float. A distance computed from
     * the two mixes types, for example 1200 and 1234.5 give 34.5.
     */
    private int mileageStart;
    private float mileageCurrent;
    private DistanceType distanceType;
    private EnergyType energyType;
    private float batteryVoltage;
    /**
     * Defaults to 0 when never set, so an unset value and a reported 0 look the same.
     */
    private int activeDtcErrorCode;
    private boolean connectedToCharger;
    /**
     * The energy fields mirror the mileage fields: an int start and a float current.
     */
    private int energyStart;
    private float energyCurrent;
    private boolean engineRunning;
    /**
     * Primitive booleans start false, so a fresh object reports doors unlocked, engine off and no
     * charger until the setters run.
     */
    private boolean doorsLocked;
    private boolean malfunctionIndicatorLamp;
    /**
     * Reference fields such as the unit enums and states stay null until set, so callers must
     * check them before use.
     */
    private FuelUnit fuelUnit;
    private OdometerUnit odometerUnit;
    private boolean isBleCaptured;
    private OtaOperation operationCode;
    private DoorsState doorsState;
    private OtaState operationState;

    /**
     * The vehicle's own GPS fix. Unset floats read 0, so coordinates 0,0 with accuracy 0 cannot be
     * told apart from no fix.
     */
    private float gpsLatitude;
    private float gpsLongitude;
    private float gpsAccuracy;
    private DateTime gpsCaptureDate;

    /**
     * A second, independent fix under the sdk prefix with its own capture date. Setting one fix
     * never updates the other.
     */
    private float sdkGpsLatitude;
    private float sdkGpsLongitude;
    private float sdkGpsAccuracy;
    private DateTime sdkGpsCaptureDate;


    /**
     * Only the id is given here. Callers fill the other fields through setters after construction.
     */
    public OtaVehicleData(Long id) {
        this.id = id;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public int getMileageStart() {
        return mileageStart;
    }


    public void setMileageStart(int mileageStart) {
        this.mileageStart = mileageStart;
    }


    public float getMileageCurrent() {
        return mileageCurrent;
    }


    public void setMileageCurrent(float mileageCurrent) {
        this.mileageCurrent = mileageCurrent;
    }


    public DistanceType getDistanceType() {
        return distanceType;
    }


    public void setDistanceType(DistanceType distanceType) {
        this.distanceType = distanceType;
    }


    public EnergyType getEnergyType() {
        return energyType;
    }


    public void setEnergyType(EnergyType energyType) {
        this.energyType = energyType;
    }


    public float getBatteryVoltage() {
        return batteryVoltage;
    }


    public void setBatteryVoltage(float batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }


    public int getActiveDtcErrorCode() {
        return activeDtcErrorCode;
    }


    public void setActiveDtcErrorCode(int activeDtcErrorCode) {
        this.activeDtcErrorCode = activeDtcErrorCode;
    }


    public boolean isConnectedToCharger() {
        return connectedToCharger;
    }


    public void setConnectedToCharger(boolean connectedToCharger) {
        this.connectedToCharger = connectedToCharger;
    }


    public int getEnergyStart() {
        return energyStart;
    }


    public void setEnergyStart(int energyStart) {
        this.energyStart = energyStart;
    }


    public float getEnergyCurrent() {
        return energyCurrent;
    }


    public void setEnergyCurrent(float energyCurrent) {
        this.energyCurrent = energyCurrent;
    }


    public boolean isEngineRunning() {
        return engineRunning;
    }


    public void setEngineRunning(boolean engineRunning) {
        this.engineRunning = engineRunning;
    }


    public boolean isDoorsLocked() {
        return doorsLocked;
    }


    public void setDoorsLocked(boolean doorsLocked) {
        this.doorsLocked = doorsLocked;
    }


    public boolean isMalfunctionIndicatorLamp() {
        return malfunctionIndicatorLamp;
    }


    public void setMalfunctionIndicatorLamp(boolean malfunctionIndicatorLamp) {
        this.malfunctionIndicatorLamp = malfunctionIndicatorLamp;
    }


    public float getGpsLatitude() {
        return gpsLatitude;
    }


    public void setGpsLatitude(float gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }


    public float getGpsLongitude() {
        return gpsLongitude;
    }


    public void setGpsLongitude(float gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public float getGpsAccuracy() {
        return gpsAccuracy;
    }


    public void setGpsAccuracy(float gpsAccuracy) {
        this.gpsAccuracy = gpsAccuracy;
    }


    public DateTime getGpsCaptureDate() {
        return gpsCaptureDate;
    }


    public void setGpsCaptureDate(DateTime gpsCaptureDate) {
        this.gpsCaptureDate = gpsCaptureDate;
    }


    public FuelUnit getFuelUnit() {
        return fuelUnit;
    }

    public void setFuelUnit(FuelUnit fuelUnit) {
        this.fuelUnit = fuelUnit;
    }

    public OdometerUnit getOdometerUnit() {
        return odometerUnit;
    }

    public void setOdometerUnit(OdometerUnit odometerUnit) {
        this.odometerUnit = odometerUnit;
    }

    public boolean isBleCaptured() {
        return isBleCaptured;
    }

    /**
     * The setter keeps the "Is" prefix while the getter is isBleCaptured, so the two names do not
     * match as a pair.
     */
    public void setIsBleCaptured(boolean isBleCaptured) {
        this.isBleCaptured = isBleCaptured;
    }

    public OtaOperation getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(OtaOperation operationCode) {
        this.operationCode = operationCode;
    }

    public DoorsState getDoorsState() {
        return doorsState;
    }


    public void setDoorsState(DoorsState doorsState) {
        this.doorsState = doorsState;
    }


    public OtaState getOperationState() {
        return operationState;
    }


    public void setOperationState(OtaState operationState) {
        this.operationState = operationState;
    }

    public float getSdkGpsLatitude() {
        return sdkGpsLatitude;
    }

    public void setSdkGpsLatitude(float sdkGpsLatitude) {
        this.sdkGpsLatitude = sdkGpsLatitude;
    }

    public float getSdkGpsLongitude() {
        return sdkGpsLongitude;
    }

    public void setSdkGpsLongitude(float sdkGpsLongitude) {
        this.sdkGpsLongitude = sdkGpsLongitude;
    }

    public float getSdkGpsAccuracy() {
        return sdkGpsAccuracy;
    }

    public void setSdkGpsAccuracy(float sdkGpsAccuracy) {
        this.sdkGpsAccuracy = sdkGpsAccuracy;
    }

    public DateTime getSdkGpsCaptureDate() {
        return sdkGpsCaptureDate;
    }

    public void setSdkGpsCaptureDate(DateTime sdkGpsCaptureDate) {
        this.sdkGpsCaptureDate = sdkGpsCaptureDate;
    }
}
