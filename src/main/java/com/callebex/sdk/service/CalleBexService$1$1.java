/*
 * Runs through access$800 when the server returns a non-empty key list. It syncs those keys into
 * local storage through KeySyncDao and checks whether the service's current key still exists
 * locally. It then posts the synced list, mapped by SdkModelMapper.toOtaKeys, to the
 * GetKeysCallback through access$500.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.core.mapper.SdkModelMapper;
import com.callebex.sdk.database.dao.KeyDao;
import com.callebex.sdk.database.dao.KeySyncDao;

import java.util.List;

final class CalleBexService$1$1 implements Runnable {

    CalleBexService$1$1(CalleBexService$1 outer, List list) {
        super();
        parent = outer;
        keys = list;
    }

    @Override
    public final void run() {
        CalleBexService.access$700(parent.service);
        // list is final so that the Runnable posted below can still read it after run has
        // returned.
        final List list = KeySyncDao.syncKeys(keys);
        if(CalleBexService.access$000(parent.service) != null) {
            CalleBexService.access$100(parent.service);
            // The current key is no longer stored locally
            if(KeyDao.findKey(CalleBexService.access$000(parent.service).getOtaId(), null) == null) {
                CalleBexService.access$200(parent.service);
            }
        }
        if(parent.callback != null) {
            CalleBexService.access$500(parent.service).post(new Runnable() {

                @Override
                public final void run() {
                    parent.callback.onGetKeys(SdkModelMapper.toOtaKeys(list));
                }
            }
);
        }
    }

    final CalleBexService$1 parent;
    private List keys;
}
