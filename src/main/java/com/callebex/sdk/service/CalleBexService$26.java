/*
 * Records one SDK call as a LogAction and then tries to upload the log queue. run saves a NEW row
 * with the time, method, source name, parameters, result, notes, success flag and the current
 * key's OTA id, then reads every LogAction. If none is SYNC_IN_PROGRESS, all of them are marked
 * with that state and sent through sendLog. CalleBexService$26$1 then resets them to NEW on
 * failure or deletes them on success.
 */
package com.callebex.sdk.service;

import com.activeandroid.query.Select;
import com.callebex.sdk.api.request.ActionListRequest;
import com.callebex.sdk.core.mapper.ApiObjectMapper;
import com.callebex.sdk.database.LogAction;
import com.callebex.sdk.database.dao.LogActionDao;
import com.callebex.sdk.service.object.SyncState;

import java.util.ArrayList;
import java.util.List;

final class CalleBexService$26 implements Runnable {

    CalleBexService$26(CalleBexService service, String s, CalleBexService.CallSource callsource, String s1, String s2, String s3, 
            boolean flag) {
        super();
        this.service = service;
        method = s;
        source = callsource;
        inputParams = s1;
        result = s2;
        notes = s3;
        success = flag;
    }

    @Override
    public final void run() {
        try {
            CalleBexService.access$2700(service);
            LogAction logaction = new LogAction();
            logaction.setSyncState(SyncState.NEW);
            logaction.setDate(org.joda.time.DateTime.now().toDate());
            Long long1;
            // With no current key the row is still saved, with a null OtaId.
            if(CalleBexService.access$000(service) == null) {
                long1 = null;
            } else {
                long1 = CalleBexService.access$000(service).getOtaId();
            }
            logaction.setMethod(method);
            logaction.setOtaId(long1);
            logaction.setSource(source.name());
            logaction.setInputParams(inputParams);
            logaction.setResult(result);
            logaction.setNotes(notes);
            logaction.setSuccess(Boolean.valueOf(success));
            logaction.save();
            CalleBexService.access$2700(service);
            List<LogAction> list = (new Select()).from(LogAction.class).execute();
            // Example: with rows NEW, NEW, SYNC_IN_PROGRESS, the first two are added, then the
            // third sets arraylist to null, so nothing is sent and the new row waits for a later
            // run.
            List<LogAction> arraylist = new ArrayList<LogAction>();
            // Nothing is sent while an earlier upload is still in progress
            for(LogAction logaction1 : list) {
                if(logaction1.getSyncState() == SyncState.SYNC_IN_PROGRESS) {
                    arraylist = null;
                    break;
                }
                arraylist.add(logaction1);
            }
            // An empty list ends the run without any request.
            if(arraylist != null && !arraylist.isEmpty()) {
                ActionListRequest actionlistrequest = new ActionListRequest();
                actionlistrequest.setActions(ApiObjectMapper.toApiActions(arraylist));
                CalleBexService.access$2700(service);
                // Rows are marked before sending, so a run starting before the reply skips the
                // upload. CalleBexService$26$1 later resets or deletes them.
                LogActionDao.updateSyncState(arraylist, SyncState.SYNC_IN_PROGRESS);
                CalleBexService.access$1100(service).sendLog(actionlistrequest, new CalleBexService$26$1(this, arraylist));
                return;
            } else {
                return;
            }
        } catch(Exception exception) {
            // Exceptions from saving, reading, marking or sending are swallowed here and the run
            // simply ends, so a failed log never reaches the caller.
            return;
        }
    }

    private CalleBexService.CallSource source;
    private String method;
    private String notes;
    private boolean success;
    private String inputParams;
    final CalleBexService service;
    private String result;
}
