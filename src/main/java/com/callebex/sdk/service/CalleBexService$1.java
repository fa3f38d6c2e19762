/*
 * Handles the server reply to a get-keys request. A null or empty list deletes every stored Key
 * and answers the callback at once with an empty list. A non-empty list goes to
 * CalleBexService$1$1 through access$800 for syncing. Failures are passed to access$600 with the
 * same callback.
 */
package com.callebex.sdk.service;

import com.activeandroid.query.Select;
import com.callebex.sdk.api.ApiCallback;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.dao.KeyDao;
import com.callebex.sdk.service.api.callback.GetKeysCallback;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class CalleBexService$1 implements ApiCallback {

    CalleBexService$1(CalleBexService service, GetKeysCallback getkeyscallback) {
        super();
        this.service = service;
        callback = getkeyscallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List)obj;
        if(list == null || list.isEmpty()) {
            // No keys on the server: remove every local key
            CalleBexService.access$100(service);
            list = (List)(new Select()).from(Key.class).execute();
            if(list != null && !list.isEmpty()) {

                Key key;
                // Each key is deleted in the for-loop's increment clause, after the body has
                // fetched it, so the keys from the Select are removed one at a time through
                // KeyDao.
                for(Iterator iterator = list.iterator(); iterator.hasNext(); KeyDao.deleteKey(key)) {
                    key = (Key)iterator.next();
                }

            }
            CalleBexService.access$200(service);
            if(callback != null) {
                // Unlike the non-empty path, this answer is not posted through access$500; it is
                // called directly on the thread that delivers the reply.
                callback.onGetKeys(new ArrayList());
            }
        } else {
            CalleBexService.access$800(service).execute(new CalleBexService$1$1(this, list));
        }
    }

    @Override
    public final void onFailure(HttpStatus httpstatus, ApiCode apicode) {
        CalleBexService.access$600(service, callback, httpstatus, apicode);
    }

    final CalleBexService service;
    final GetKeysCallback callback;
}
