/*
 * Ends a stored key. run finds the Key matching the request's OTA and external ids, collects the
 * VehicleSynthesis rows still marked NEW for that key and its vehicle, and sends them with the
 * request through access$1100's endKey. The reply goes to CalleBexService$23$1, which hands a
 * success to CalleBexService$23$1$1 for the local delete. If no Key matches, nothing is sent and
 * access$600 reports ERROR_SDK_OBJECT_NOT_FOUND with HTTP_OK to the callback.
 */
package com.callebex.sdk.service;

import android.util.Log;

import com.activeandroid.query.Select;
import com.callebex.sdk.api.request.KeyRequestPayload;
import com.callebex.sdk.core.mapper.ApiObjectMapper;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.database.dao.KeyDao;
import com.callebex.sdk.service.api.callback.EndKeyCallback;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.object.SyncState;
import com.callebex.sdk.service.object.request.OtaKeyRequest;

import java.util.List;

final class CalleBexService$23 implements Runnable {

    CalleBexService$23(CalleBexService service, OtaKeyRequest otakeyrequest, EndKeyCallback endkeycallback) {
        super();
        this.service = service;
        request = otakeyrequest;
        callback = endkeycallback;
    }

    @Override
    public final void run() {
        CalleBexService.access$100(service);
        Key keyOrm = KeyDao.findKey(request.getOtaId(), request.getExtId());
        if(keyOrm != null) {
            KeyRequestPayload keyrequestpayload;
            // access$902 only returns its argument and keeps no state; CalleBexService$23$1 calls it
            // again with false on either outcome.
            CalleBexService.access$902(service, true);
            // access$200 runs only when the key being ended is the service's current key, compared
            // by OTA id; a null current key skips it.
            if(CalleBexService.access$000(service) != null && CalleBexService.access$000(service).getOtaId().equals(request.getOtaId())) {
                CalleBexService.access$200(service);
            }
            keyrequestpayload = new KeyRequestPayload(request);
            CalleBexService.access$1000(service);
            List list;
            if(keyOrm.getVehicle() == null) {
                OtaLogger.log(Log.ERROR, "VehicleSynthesisService", "Vehicle is null in Key object");
                // Without a vehicle the payload is still sent, carrying whatever
                // ApiObjectMapper.toApiSyntheses makes of a null list.
                list = null;
            } else {
                long l = keyOrm.getId().longValue();
                long l1 = keyOrm.getVehicle().getId().longValue();
                // Rows must match all three arguments: the vehicle id, SyncState NEW and the key
                // id. Syntheses of other keys on the same vehicle, or already synced ones, are
                // left out.
                SyncState syncstate = SyncState.NEW;
                // Syntheses of this key's vehicle not yet sent
                list = (new Select()).from(VehicleSynthesis.class).where("Vehicle = ? AND SyncState = ? AND Key = ?", new Object[] {
                    Long.valueOf(l1), syncstate, Long.valueOf(l)
                }).execute();
            }
            keyrequestpayload.setSyntheses(ApiObjectMapper.toApiSyntheses(list));
            // Returns right after sending; the result arrives later in CalleBexService$23$1.
            CalleBexService.access$1100(service).endKey(keyrequestpayload, new CalleBexService$23$1(this));
            return;
        } else {
            OtaLogger.log(Log.ERROR, "CalleBexService", "You are trying to end a key which is not anymore in the SDK");
            CalleBexService.access$600(service, callback, HttpStatus.HTTP_OK, ApiCode.ERROR_SDK_OBJECT_NOT_FOUND);
            return;
        }
    }

    final EndKeyCallback callback;
    final CalleBexService service;
    private OtaKeyRequest request;
}
