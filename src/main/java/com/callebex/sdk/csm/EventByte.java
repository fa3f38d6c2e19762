package com.callebex.sdk.csm;

import com.callebex.sdk.service.object.response.OtaOperation;
import com.callebex.sdk.service.object.response.OtaState;

/**
 * The byte of a vehicle event: the operation (OperationExtended ordinal) in the high nibble and its
 * status (StatusExtended ordinal) in the low nibble. Codes past the end read as UNKNOWN / ERROR.
 */
public class EventByte {

    public enum OperationExtended {
        UNKNOWN(OtaOperation.UNKNOWN),
        LOCK(OtaOperation.LOCK_DOORS),
        UNLOCK(OtaOperation.UNLOCK_DOORS),
        ENGINE_ENABLE(OtaOperation.ENABLE_ENGINE),
        ENGINE_DISABLE(OtaOperation.DISABLE_ENGINE),
        ENGINE_START(OtaOperation.ENGINE_START),
        ENGINE_STOP(OtaOperation.ENGINE_STOP),
        ACTION_ONE(OtaOperation.UNNAMED_ACTION_ONE),
        ACTION_TWO(OtaOperation.UNNAMED_ACTION_TWO),
        ACTION_THREE(OtaOperation.UNNAMED_ACTION_THREE),
        ACTION_FOUR(OtaOperation.UNNAMED_ACTION_FOUR),
        ACTION_FIVE(OtaOperation.UNNAMED_ACTION_FIVE),
        ACTION_SIX(OtaOperation.UNNAMED_ACTION_SIX);

        final OtaOperation operation;

        OperationExtended(OtaOperation operation) {
            this.operation = operation;
        }

        public OtaOperation getOperation() {
            return operation;
        }
    }

    /** OK and GRACE_PERIOD accept an operation, OPERATION_DONE completes it; the rest refuse it. */
    public enum StatusExtended {
        OK(OtaState.OK),
        OPERATION_DONE(OtaState.COMPLETED),
        GRACE_PERIOD(OtaState.OK),
        REVOKED(OtaState.REVOKED),
        TOKENS_NOT_MATCHING(OtaState.TOKENS_NOT_MATCHING),
        KEY_DEPRECATED(OtaState.KEY_DEPRECATED),
        KEY_INVALIDATED(OtaState.KEY_INVALIDATED),
        KEY_TOO_EARLY(OtaState.KEY_TOO_EARLY),
        KEY_TOO_LATE(OtaState.KEY_TOO_LATE),
        NO_TIME_SET(OtaState.NO_TIME_SET),
        BUSY(OtaState.OPERATION_IN_PROGRESS),
        ERROR(OtaState.ERROR);

        final OtaState state;

        StatusExtended(OtaState state) {
            this.state = state;
        }

        public OtaState getState() {
            return state;
        }
    }

    private final OperationExtended operationExtended;
    private final StatusExtended statusExtended;

    public EventByte(OperationExtended operationExtended, StatusExtended statusExtended) {
        this.operationExtended = operationExtended;
        this.statusExtended = statusExtended;
    }

    public EventByte(byte value) {
        OperationExtended[] operations = OperationExtended.values();
        StatusExtended[] statuses = StatusExtended.values();
        int operation = (value >> 4) & 0x0F;
        int status = value & 0x0F;
        operationExtended = operation < operations.length ? operations[operation] : OperationExtended.UNKNOWN;
        statusExtended = status < statuses.length ? statuses[status] : StatusExtended.ERROR;
    }

    public OperationExtended getOperationExtended() {
        return operationExtended;
    }

    public StatusExtended getStatusExtended() {
        return statusExtended;
    }

    public byte toByte() {
        return (byte) ((operationExtended.ordinal() << 4) | statusExtended.ordinal());
    }

    @Override
    public String toString() {
        return operationExtended + "/" + statusExtended;
    }
}
