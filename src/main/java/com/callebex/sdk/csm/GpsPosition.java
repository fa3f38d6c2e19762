package com.callebex.sdk.csm;

import java.nio.ByteBuffer;
import java.util.Date;

/** The vehicle's GPS packet: latitude and longitude (float, big-endian), fix time (seconds, 32 bits). */
public class GpsPosition {

    private final float latitude;
    private final float longitude;
    private final Date date;

    public GpsPosition(byte[] value) {
        ByteBuffer buffer = ByteBuffer.wrap(value.length >= 12 ? value : new byte[12]);
        latitude = buffer.getFloat();
        longitude = buffer.getFloat();
        date = new Date((buffer.getInt() & 0xFFFFFFFFL) * 1000);
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public Date getDate() {
        return date;
    }
}
