/*
 * Holds the vehicle's GATT UUIDs as constants built at class load by joining an eight-digit prefix
 * to the shared BASE suffix. It also holds the standard CCCD.
 */
package com.callebex.sdk.ble.gatt;

import java.util.UUID;

/**
 * The vehicle's GATT service and characteristics: the two token frames (write), events and the
 * clock (notify; the clock also takes the signed time), synthesis part 1 (notify; a write asks for
 * the synthesis), synthesis part 2 and the GPS packet (notify).
 */
public final class BleUuids {

    /**
     * Shared tail of every vehicle UUID; changing it changes all of them.
     */
    private static final String BASE = "-5a1e-4c3b-9e0d-ca11ebe0b0c5";

    public static final UUID SERVICE = UUID.fromString("0000c000" + BASE);
    public static final UUID TOKEN_PART_1 = UUID.fromString("0000c001" + BASE);
    public static final UUID TOKEN_PART_2 = UUID.fromString("0000c002" + BASE);
    public static final UUID EVENT_CHAR = UUID.fromString("0000c003" + BASE);
    public static final UUID RTC_CHAR = UUID.fromString("0000c004" + BASE);
    public static final UUID SYNTHESIS_1 = UUID.fromString("0000c005" + BASE);
    public static final UUID SYNTHESIS_2 = UUID.fromString("0000c006" + BASE);
    public static final UUID GPS_CHAR = UUID.fromString("0000c007" + BASE);
    /** The standard client characteristic configuration descriptor. */
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * No instances; only the constants are used.
     */
    private BleUuids() {
    }
}
