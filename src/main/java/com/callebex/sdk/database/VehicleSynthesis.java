/*
 * Persists one vehicle synthesis as an ActiveAndroid row, keeping the raw string as the stored
 * source and copying decoded values (doors, engine, mileage, energy, battery voltage, operation,
 * state) into their own columns. getSynthesis decodes the raw string on demand, while setSynthesis
 * stores a synthesis's raw string and then calls initialize, which stamps the date and refreshes
 * the decoded columns. Callers that set the raw string directly must call initialize themselves
 * for those columns to follow it. The position columns are separate and change only through their
 * setters.
 */
package com.callebex.sdk.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.callebex.sdk.csm.EventByte;
import com.callebex.sdk.csm.Synthesis;
import com.callebex.sdk.service.object.DoorsState;
import com.callebex.sdk.service.object.SyncState;
import com.callebex.sdk.service.object.response.OtaOperation;
import com.callebex.sdk.service.object.response.OtaState;

import java.util.Date;

/**
 * Vehicle data read over Bluetooth after an action, kept until the key server has it. Latitude,
 * longitude, accuracy and GPS date are the phone's position when it was read.
 */
@Table(name = "VehicleSyntheses")
public class VehicleSynthesis extends Model {

    @Column(name = "Key")
    private Key key;

    @Column(name = "Vehicle")
    private Vehicle vehicle;

    @Column(name = "SyncState")
    private SyncState syncState;

    /**
     * Source for getSynthesis; the decoded columns below are copies that only initialize refreshes
     * from it.
     */
    @Column(name = "RawSynthesis")
    private String rawSynthesis;

    @Column(name = "ActionId")
    private Integer actionId;

    @Column(name = "Operation")
    private OtaOperation operation;

    @Column(name = "State")
    private OtaState state;

    @Column(name = "Date")
    private Date date;

    @Column(name = "DoorsState")
    private DoorsState doorsState;

    /**
     * Primitive, so it reads false until initialize or the setter sets it, with no null to mark an
     * unknown state.
     */
    @Column(name = "EngineRunning")
    private boolean engineRunning;

    /**
     * Mileage and energy have no setters, so initialize is the only code here that fills them;
     * like the other Float columns they stay null until set.
     */
    @Column(name = "Mileage")
    private Float mileage;

    @Column(name = "Energy")
    private Float energy;

    @Column(name = "BatteryVoltage")
    private Float batteryVoltage;

    @Column(name = "Latitude")
    private Float latitude;

    @Column(name = "Longitude")
    private Float longitude;

    @Column(name = "GpsAccuracy")
    private Float gpsAccuracy;

    @Column(name = "GpsDate")
    private Date gpsDate;

    public Key getKey() {
        return key;
    }

    public void setKey(Key key) {
        this.key = key;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public SyncState getSyncState() {
        return syncState;
    }

    public void setSyncState(SyncState syncState) {
        this.syncState = syncState;
    }

    public String getRawSynthesis() {
        return rawSynthesis;
    }

    /**
     * Changes only the raw string; the decoded columns keep their old values until initialize
     * runs.
     */
    public void setRawSynthesis(String rawSynthesis) {
        this.rawSynthesis = rawSynthesis;
    }

    /** The raw synthesis, decoded; null without one. */
    public Synthesis getSynthesis() {
        // Builds a new Synthesis on each call, so changes made to the returned object are not
        // stored here.
        return rawSynthesis == null ? null : new Synthesis(rawSynthesis);
    }

    /** Takes the synthesis and its values. */
    public void setSynthesis(Synthesis synthesis) {
        // A null synthesis clears the raw string, but because initialize then returns early, the
        // decoded columns keep their values.
        rawSynthesis = synthesis == null ? null : synthesis.getRawSynthesis();
        initialize();
    }

    /** Sets the values read from the raw synthesis (doors, engine, counters, last event) and the date. */
    public void initialize() {
        Synthesis synthesis = getSynthesis();
        // The date is filled only when empty, so repeated calls keep the first timestamp; it is
        // set even when the synthesis is missing or invalid.
        if (date == null) {
            date = new Date();
        }
        // Without a valid synthesis nothing below runs, and the decoded columns keep whatever they
        // held before.
        if (synthesis == null || !synthesis.isSynthesisValid()) {
            return;
        }
        doorsState = synthesis.getDoorsState();
        engineRunning = synthesis.isEngineRunning();
        mileage = synthesis.getMileage();
        energy = synthesis.getEnergy();
        batteryVoltage = synthesis.getBatteryVoltage();
        // Operation and state come from the synthesis's event byte and overwrite any values given
        // earlier through setOperation and setState.
        EventByte event = synthesis.getEventByte();
        operation = event.getOperationExtended().getOperation();
        state = event.getStatusExtended().getState();
    }

    public Integer getActionId() {
        return actionId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public OtaOperation getOperation() {
        return operation;
    }

    public void setOperation(OtaOperation operation) {
        this.operation = operation;
    }

    public OtaState getState() {
        return state;
    }

    public void setState(OtaState state) {
        this.state = state;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public DoorsState getDoorsState() {
        return doorsState;
    }

    public void setDoorsState(DoorsState doorsState) {
        this.doorsState = doorsState;
    }

    public boolean isEngineRunning() {
        return engineRunning;
    }

    public void setEngineRunning(boolean engineRunning) {
        this.engineRunning = engineRunning;
    }

    public Float getMileage() {
        return mileage;
    }

    public Float getEnergy() {
        return energy;
    }

    public Float getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(Float batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public Float getLatitude() {
        return latitude;
    }

    /**
     * Takes a primitive float, so once set, this column cannot be cleared back to null through the
     * setter; the same holds for longitude and GPS accuracy.
     */
    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public Float getGpsAccuracy() {
        return gpsAccuracy;
    }

    public void setGpsAccuracy(float gpsAccuracy) {
        this.gpsAccuracy = gpsAccuracy;
    }

    public Date getGpsDate() {
        return gpsDate;
    }

    public void setGpsDate(Date gpsDate) {
        this.gpsDate = gpsDate;
    }
}
