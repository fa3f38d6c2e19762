package com.callebex.sdk.service;

import com.callebex.sdk.api.ApiCallback;
import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

/**
 * Server reply to endKey. access$902(..., false) runs on both success and failure; like the call
 * with true before the request, it keeps no state.
 */
final class CalleBexService$23$1 implements ApiCallback {

    CalleBexService$23$1(CalleBexService$23 outer) {
        super();
        parent = outer;
    }

    @Override
    public final void onSuccess(Object obj) {
        DigitalKey digitalkey = (DigitalKey)obj;
        CalleBexService.access$902(parent.service, false);
        // Local deletion runs on the access$800 executor, not on this callback's thread.
        CalleBexService.access$800(parent.service).execute(new CalleBexService$23$1$1(this, digitalkey));
    }

    @Override
    public final void onFailure(HttpStatus httpstatus, ApiCode apicode) {
        CalleBexService.access$902(parent.service, false);
        // The failure goes to the same EndKeyCallback, and no local data is touched.
        CalleBexService.access$600(parent.service, parent.callback, httpstatus, apicode);
    }

    final CalleBexService$23 parent;
}
