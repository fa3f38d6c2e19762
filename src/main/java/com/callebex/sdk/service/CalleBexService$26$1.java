package com.callebex.sdk.service;

import com.callebex.sdk.api.ApiCallback;
import com.callebex.sdk.database.dao.LogActionDao;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.object.SyncState;

import java.util.List;

/**
 * Outcome of sending one LogAction batch. Both paths do their database work on the access$800
 * executor.
 */
final class CalleBexService$26$1 implements ApiCallback {

    CalleBexService$26$1(CalleBexService$26 outer, List list) {
        super();
        parent = outer;
        logs = list;
    }

    @Override
    public final void onFailure(HttpStatus httpstatus, ApiCode apicode) {
        // Put the actions back so they are sent again later
        CalleBexService.access$800(parent.service).execute(new Runnable() {

            @Override
            public final void run() {
                CalleBexService.access$2700(parent.service);
                // Only the rows of this batch are reset to NEW, so the next CalleBexService$26 run
                // sends them again.
                LogActionDao.updateSyncState(logs, SyncState.NEW);
            }
        });
    }

    @Override
    public final void onSuccess(Object obj) {
        CalleBexService.access$800(parent.service).execute(new CalleBexService$26$1$2(this));
    }

    final CalleBexService$26 parent;
    final List logs;
}
