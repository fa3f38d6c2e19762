package com.callebex.sdk.service;

import com.activeandroid.query.Delete;
import com.callebex.sdk.database.LogAction;
import com.callebex.sdk.service.object.SyncState;

/**
 * After a successful upload, deletes every LogAction still marked SYNC_IN_PROGRESS.
 * CalleBexService$26 gives that state only to the batch being sent.
 */
final class CalleBexService$26$1$2 implements Runnable {

    CalleBexService$26$1$2(CalleBexService$26$1 outer) {
        super();
        parent = outer;
    }

    @Override
    public final void run() {
        CalleBexService.access$2700(parent.parent.service);
        SyncState s = SyncState.SYNC_IN_PROGRESS;
        (new Delete()).from(LogAction.class).where("SyncState = ?", new Object[] {
            s
        }).execute();
    }

    private CalleBexService$26$1 parent;
}
