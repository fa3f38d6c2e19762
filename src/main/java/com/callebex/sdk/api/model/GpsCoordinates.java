/*
 * Holds a GPS fix read from the server, with capture time, position and accuracy, offered through
 * getters only.
 */
package com.callebex.sdk.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.joda.time.DateTime;

public class GpsCoordinates {

    @Expose
    @SerializedName("lastCaptureDate")
    private DateTime lastCaptureDate;

    /**
     * These are boxed floats, so each getter returns null when the server sends no value, and
     * callers must check before unboxing.
     */
    @Expose
    @SerializedName("latitude")
    private Float latitude;

    @Expose
    @SerializedName("longitude")
    private Float longitude;

    @Expose
    @SerializedName("accuracy")
    private Float accuracy;


    public DateTime getLastCaptureDate() {
        return lastCaptureDate;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public Float getAccuracy() {
        return accuracy;
    }
}
