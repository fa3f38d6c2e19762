/*
 * Sends vehicle syntheses still in state NEW to the server, one request per key. All stored
 * syntheses are read, those still NEW are grouped by key id, and each group is marked
 * SYNC_IN_PROGRESS and sent with a VehicleSyncResponse that updates the states when the server
 * answers. With nothing to send, the callback is notified at once through the handler.
 */
package com.callebex.sdk.service;

import com.activeandroid.query.Select;
import com.callebex.sdk.api.request.SynthesisRequest;
import com.callebex.sdk.core.mapper.ApiObjectMapper;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.database.dao.VehicleSynthesisDao;
import com.callebex.sdk.service.api.callback.SyncVehicleDataCallback;
import com.callebex.sdk.service.object.SyncState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Task wchich send informations about vehicles to the server
 */
final class SyncVehicleDataTask implements Runnable {

	final CalleBexService service;
	final SyncVehicleDataCallback callback;

	SyncVehicleDataTask(CalleBexService calleBexService, SyncVehicleDataCallback syncVehicleDataCallback) {
		this.service = calleBexService;
		this.callback = syncVehicleDataCallback;
	}
		
	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		service.synthesisStore();
		
		// Reads every VehicleSynthesis row with ActiveAndroid and filters by state in memory, not
		// in the query.
		List<VehicleSynthesis> list = new Select().from(VehicleSynthesis.class).execute();
		List<VehicleSynthesis> toBeSync = null;
		if (list!= null && !list.isEmpty()) {
			toBeSync = new ArrayList<VehicleSynthesis>();
			for (VehicleSynthesis synthesis : list) {
				if (synthesis.getSyncState() == SyncState.NEW) {
					toBeSync.add(synthesis);
				}
					
			}
		}
		
		if (toBeSync != null && !toBeSync.isEmpty()) {
			// group the syntheses to send by key
			Map<Long, List<VehicleSynthesis>> synthesisGroup = new HashMap<Long, List<VehicleSynthesis>>();
			for (VehicleSynthesis synthesis : toBeSync) {
				// Example: syntheses for keys 7, 7 and 9 give two groups, key 7 with two entries
				// and key 9 with one, so two requests are sent.
				if (!synthesisGroup.containsKey(synthesis.getKey().getKeyId())) {
					synthesisGroup.put(synthesis.getKey().getKeyId(), new ArrayList<VehicleSynthesis>());
				}
				synthesisGroup.get(synthesis.getKey().getKeyId()).add(synthesis);
			}
			Iterator<Map.Entry<Long, List<VehicleSynthesis>>> iterator = synthesisGroup.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Long, List<VehicleSynthesis>> group = iterator.next();
				SynthesisRequest request = new SynthesisRequest();
				request.setSyntheses(ApiObjectMapper.toApiSyntheses(group.getValue()));
				request.setId(group.getKey());
				service.synthesisStore();
				VehicleSynthesisDao.updateSyncState(group.getValue(), SyncState.SYNC_IN_PROGRESS);
				service.apiService.sendSyntheses(request, new VehicleSyncResponse(this, toBeSync, iterator));
				// Each entry is removed after it is sent. The iterator shared with every
				// VehicleSyncResponse then reports no next entry once the last group has been
				// taken, and the responses use that to decide when to notify the callback.
				iterator.remove();
			}
		} else if (callback != null) {
			service.handler.post(new VehicleSyncNotifyTask(this));
		}
	}
	
}
