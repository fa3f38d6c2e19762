package com.callebex.sdk.core.mapper;

import com.callebex.sdk.api.model.AuditLog;
import com.callebex.sdk.api.model.Synthesis2;
import com.callebex.sdk.database.LogAction;
import com.callebex.sdk.database.VehicleSynthesis;

import java.util.ArrayList;
import java.util.List;

/** Turns stored syntheses and action logs into the key server's request models. */
public final class ApiObjectMapper {

    private ApiObjectMapper() {
    }

    /** Null stays null (no syntheses sent). */
    public static List<Synthesis2> toApiSyntheses(List<VehicleSynthesis> syntheses) {
        if (syntheses == null) {
            return null;
        }
        List<Synthesis2> list = new ArrayList<>();
        for (VehicleSynthesis synthesis : syntheses) {
            Synthesis2 s = new Synthesis2();
            s.setRawSynthesis(synthesis.getRawSynthesis());
            s.setEventRollingId(synthesis.getActionId() == null ? 0 : synthesis.getActionId());
            s.setSdkGpsLatitude(SdkModelMapper.orZero(synthesis.getLatitude()));
            s.setSdkGpsLongitude(SdkModelMapper.orZero(synthesis.getLongitude()));
            s.setSdkGpsAccuracy(SdkModelMapper.orZero(synthesis.getGpsAccuracy()));
            s.setSdkGpsCaptureDate(SdkModelMapper.toDateTime(synthesis.getGpsDate()));
            s.setBleCaptured(true);
            s.setOperationCode(synthesis.getOperation() == null ? null : synthesis.getOperation().name());
            s.setOperationState(synthesis.getState() == null ? null : synthesis.getState().name());
            list.add(s);
        }
        return list;
    }

    public static List<AuditLog> toApiActions(List<LogAction> actions) {
        List<AuditLog> list = new ArrayList<>();
        for (LogAction action : actions) {
            AuditLog log = new AuditLog();
            log.setDatetime(SdkModelMapper.toDateTime(action.getDate()));
            log.setSender(action.getSource());
            log.setMethod(action.getMethod());
            log.setInputParams(action.getInputParams());
            log.setResult(action.getResult());
            log.setKeyId(action.getOtaId());
            log.setNotes(action.getNotes());
            log.setSuccess(action.getSuccess() != null && action.getSuccess());
            log.setLogId(action.getId());
            list.add(log);
        }
        return list;
    }
}
