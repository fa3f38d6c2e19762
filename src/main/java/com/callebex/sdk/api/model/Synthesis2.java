/*
 * Collects one vehicle status record for upload. Callers set it field by field, and Gson writes it
 * inside the lists of KeyRequestPayload or SynthesisRequest. It keeps two position sources side by
 * side: the gps fields and the sdkGps fields, which have their own accuracy and capture date.
 */
package com.callebex.sdk.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.joda.time.DateTime;

public class Synthesis2 {

    @Expose
    @SerializedName("rawSynthesis")
    private String rawSynthesis;

    /**
     * Primitive int, so it is sent as 0 when never set.
     */
    @Expose
    @SerializedName("eventRollingId")
    private int eventRollingId;

    /**
     * These coordinates are primitive floats, so unset values are written as 0.0 rather than left
     * out, and a reader cannot tell a missing fix from one at latitude and longitude zero.
     */
    @Expose
    @SerializedName("gpsLatitude")
    private float gpsLatitude;

    @Expose
    @SerializedName("gpsLongitude")
    private float gpsLongitude;

    @Expose
    @SerializedName("gpsCaptureDate")
    private DateTime gpsCaptureDate;

    /**
     * A second coordinate set, kept apart from gpsLatitude and gpsLongitude; only this set has an
     * accuracy value.
     */
    @Expose
    @SerializedName("sdkGpsLatitude")
    private float sdkGpsLatitude;

    @Expose
    @SerializedName("sdkGpsLongitude")
    private float sdkGpsLongitude;

    @Expose
    @SerializedName("sdkGpsAccuracy")
    private float sdkGpsAccuracy;

    @Expose
    @SerializedName("sdkGpsCaptureDate")
    private DateTime sdkGpsCaptureDate;

    /**
     * The JSON key is isBleCaptured, while the Java field and its setter drop the is prefix; the
     * field can be renamed, but the annotation value must stay as it is.
     */
    @Expose
    @SerializedName("isBleCaptured")
    private boolean bleCaptured;

    @Expose
    @SerializedName("operationCode")
    private String operationCode;

    @Expose
    @SerializedName("operationState")
    private String operationState;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("result")
    private String result;


    public void setRawSynthesis(String rawSynthesis) {
        this.rawSynthesis = rawSynthesis;
    }

    public void setEventRollingId(int eventRollingId) {
        this.eventRollingId = eventRollingId;
    }

    public void setGpsLatitude(float gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public void setGpsLongitude(float gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public void setGpsCaptureDate(DateTime gpsCaptureDate) {
        this.gpsCaptureDate = gpsCaptureDate;
    }

    public void setSdkGpsLatitude(float sdkGpsLatitude) {
        this.sdkGpsLatitude = sdkGpsLatitude;
    }

    public void setSdkGpsLongitude(float sdkGpsLongitude) {
        this.sdkGpsLongitude = sdkGpsLongitude;
    }

    public void setSdkGpsAccuracy(float sdkGpsAccuracy) {
        this.sdkGpsAccuracy = sdkGpsAccuracy;
    }

    public void setSdkGpsCaptureDate(DateTime sdkGpsCaptureDate) {
        this.sdkGpsCaptureDate = sdkGpsCaptureDate;
    }

    public void setBleCaptured(boolean bleCaptured) {
        this.bleCaptured = bleCaptured;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public void setOperationState(String operationState) {
        this.operationState = operationState;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
