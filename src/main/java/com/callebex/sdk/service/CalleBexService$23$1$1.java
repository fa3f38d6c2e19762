/*
 * Finishes endKey locally once the server has answered with a DigitalKey. It looks up the stored
 * Key by the reply's id and deletes it through KeyDao. It then posts the value that deleteKey
 * returned, mapped by SdkModelMapper.toOtaKey, to the EndKeyCallback through access$500.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.core.mapper.SdkModelMapper;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.dao.KeyDao;

final class CalleBexService$23$1$1 implements Runnable {

    CalleBexService$23$1$1(CalleBexService$23$1 outer, DigitalKey digitalkey) {
        super();
        parent = outer;
        response = digitalkey;
    }

    @Override
    public final void run() {
        CalleBexService.access$700(parent.parent.service);
        Key keyorm = KeyDao.findById(response.getId().longValue());
        // The key may already be gone locally. In that case endedKey stays null and onEndKey is
        // given SdkModelMapper.toOtaKey(null).
        if(keyorm != null) {
            keyorm = KeyDao.deleteKey(keyorm);
        } else {
            keyorm = null;
        }
        if(parent.parent.callback != null) {
            // The extra local is needed because keyorm is assigned more than once above, so the
            // anonymous Runnable cannot capture it.
            final Key endedKey = keyorm;
            CalleBexService.access$500(parent.parent.service).post(new Runnable() {

                @Override
                public final void run() {
                    parent.parent.callback.onEndKey(SdkModelMapper.toOtaKey(endedKey));
                }
            });
        }
    }

    final CalleBexService$23$1 parent;
    private DigitalKey response;
}
