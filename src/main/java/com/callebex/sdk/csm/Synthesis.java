package com.callebex.sdk.csm;

import com.callebex.sdk.core.codec.HexCodec;
import com.callebex.sdk.service.object.DoorsState;

/**
 * The vehicle synthesis, as hex. Part 1 (3 bytes): last EventByte, doors (1 locked, 2 unlocked,
 * else unknown), engine (bit 0: running). Part 2 (7 bytes): mileage in km (32 bits), energy in %,
 * battery voltage in centivolts (16 bits). Numbers are big-endian; a part-1-only synthesis is valid.
 */
public class Synthesis {

    public static final int PART_ONE = 3;
    public static final int FULL = 10;

    private String rawSynthesis;

    public Synthesis(String rawSynthesis) {
        this.rawSynthesis = rawSynthesis;
    }

    public String getRawSynthesis() {
        return rawSynthesis;
    }

    public void setRawSynthesis(String rawSynthesis) {
        this.rawSynthesis = rawSynthesis;
    }

    public boolean isSynthesisValid() {
        return rawSynthesis != null && (rawSynthesis.length() == 2 * PART_ONE || rawSynthesis.length() == 2 * FULL);
    }

    private byte[] bytes() {
        return isSynthesisValid() ? HexCodec.fromHex(rawSynthesis) : new byte[0];
    }

    public EventByte getEventByte() {
        byte[] b = bytes();
        return b.length == 0 ? null : new EventByte(b[0]);
    }

    public DoorsState getDoorsState() {
        byte[] b = bytes();
        return b.length == 0 ? DoorsState.UNKNOWN : b[1] == 1 ? DoorsState.LOCKED : b[1] == 2 ? DoorsState.ALL_UNLOCKED : DoorsState.UNKNOWN;
    }

    public boolean isEngineRunning() {
        byte[] b = bytes();
        return b.length > 0 && (b[2] & 1) != 0;
    }

    public Float getMileage() {
        byte[] b = bytes();
        return b.length < FULL ? null : (float) (((b[3] & 0xFFL) << 24) | ((b[4] & 0xFF) << 16) | ((b[5] & 0xFF) << 8) | (b[6] & 0xFF));
    }

    public Float getEnergy() {
        byte[] b = bytes();
        return b.length < FULL ? null : (float) (b[7] & 0xFF);
    }

    public Float getBatteryVoltage() {
        byte[] b = bytes();
        return b.length < FULL ? null : (((b[8] & 0xFF) << 8) | (b[9] & 0xFF)) / 100f;
    }
}
