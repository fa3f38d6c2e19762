package com.callebex.sdk.core.synthesis;

import com.callebex.sdk.core.codec.HexCodec;
import com.callebex.sdk.csm.EventByte;
import com.callebex.sdk.csm.GpsPosition;
import com.callebex.sdk.csm.Synthesis;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.ble.enumerator.BleError;
import com.callebex.sdk.service.object.response.OtaOperation;
import com.callebex.sdk.service.object.response.OtaState;

/** Reads vehicle events and builds vehicle syntheses from what the vehicle sent. */
public final class SynthesisFactory {

    private SynthesisFactory() {
    }

    public static OtaOperation getOperation(EventByte eventByte) {
        return eventByte.getOperationExtended().getOperation();
    }

    public static OtaState getState(EventByte eventByte) {
        return eventByte.getStatusExtended().getState();
    }

    /** The Bluetooth error a refused operation is reported with. */
    public static BleError getError(OtaState state) {
        switch (state) {
            case REVOKED:
            case KEY_INVALIDATED:
                return BleError.KEY_INVALIDATED;
            case TOKENS_NOT_MATCHING:
                return BleError.TOKENS_NOT_MATCHING;
            case KEY_DEPRECATED:
                return BleError.KEY_DEPRECATED;
            case KEY_TOO_EARLY:
                return BleError.KEY_TOO_EARLY;
            case KEY_TOO_LATE:
                return BleError.KEY_TOO_LATE;
            case NO_TIME_SET:
                return BleError.NO_TIME_SET;
            case OPERATION_IN_PROGRESS:
                return BleError.OPERATION_IN_PROGRESS;
            default:
                return BleError.UNKNOWN;
        }
    }

    /** The synthesis with the event as its last one; without a synthesis, a part 1 of unknown state. */
    public static Synthesis updateSynthesis(Synthesis synthesis, EventByte eventByte) {
        byte[] bytes = synthesis != null && synthesis.isSynthesisValid()
                ? HexCodec.fromHex(synthesis.getRawSynthesis()) : new byte[Synthesis.PART_ONE];
        bytes[0] = eventByte.toByte();
        return new Synthesis(HexCodec.toHex(bytes));
    }

    /** A vehicle synthesis of the raw synthesis, at the vehicle's GPS position. */
    public static VehicleSynthesis create(Synthesis synthesis, GpsPosition gpsPosition) {
        VehicleSynthesis vehicleSynthesis = new VehicleSynthesis();
        vehicleSynthesis.setRawSynthesis(synthesis.getRawSynthesis());
        if (gpsPosition != null) {
            vehicleSynthesis.setLatitude(gpsPosition.getLatitude());
            vehicleSynthesis.setLongitude(gpsPosition.getLongitude());
            vehicleSynthesis.setGpsDate(gpsPosition.getDate());
        }
        return vehicleSynthesis;
    }
}
