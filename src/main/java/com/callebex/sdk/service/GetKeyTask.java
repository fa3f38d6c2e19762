/*
 * Runs on the thread pool after a key is fetched. Old keys are cleaned up and the DigitalKey is
 * stored as a Key before any notification takes place.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.core.mapper.SdkModelMapper;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.dao.DigitalKeyDao;

/**
 * Task which post back the key information
 */
final class GetKeyTask implements Runnable{

	final GetKeyResponse owner;
	private DigitalKey response;
	
	GetKeyTask(GetKeyResponse getKeyResponse, DigitalKey digitalKey) {
		this.owner = getKeyResponse;
		this.response = digitalKey;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		owner.service.cleanupOldKeys();

		final Key key = DigitalKeyDao.fromGetKey(response);
		// Storage happens even when there is no callback; with a null callback, only the posting
		// of onGetKey to the handler is skipped.
		if (owner.callback != null) {
			owner.service.handler.post(new Runnable() {

				@Override
				public final void run() {
					owner.callback.onGetKey(SdkModelMapper.toOtaKey(key));
				}
			});
		}
		
	}

}
