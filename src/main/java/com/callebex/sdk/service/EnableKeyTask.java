/*
 * Runs on the thread pool once a key is enabled. Old keys are cleaned up first, then the
 * DigitalKey is written as a Key. keyStore() is called before the current active key is passed to
 * updateKeyInDatabaseIfActive. Only after that is onEnableKey posted to the handler, with the
 * stored key mapped to an OtaKey.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.core.mapper.SdkModelMapper;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.dao.DigitalKeyDao;
import com.callebex.sdk.database.helper.KeyHelper;

/**
 * Task which post back the enabled key information
 */
final class EnableKeyTask implements Runnable{

	final EnableKeyResponse owner;
	private DigitalKey response;
	
	EnableKeyTask(EnableKeyResponse enableKeyResponse, DigitalKey digitalKey) {
		this.owner = enableKeyResponse;
		this.response = digitalKey;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		
		owner.service.cleanupOldKeys();
		final Key key = DigitalKeyDao.fromEnableKey(this.response);

		owner.service.keyStore();
		owner.service.updateKeyInDatabaseIfActive(KeyHelper.getActiveKey());

		owner.service.handler.post(new Runnable() {

			@Override
			public final void run() {
				owner.callback.onEnableKey(SdkModelMapper.toOtaKey(key));
			}
		});
		
	}
	
}
