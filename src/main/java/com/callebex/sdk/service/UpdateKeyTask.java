/*
 * Runs on the thread pool after a key update. Old keys are cleaned up, the DigitalKey is stored as
 * a Key, and onUpdateKey is posted to the handler with that key mapped to an OtaKey.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.core.mapper.SdkModelMapper;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.dao.DigitalKeyDao;
import com.callebex.sdk.database.helper.KeyHelper;

/**
 * Task which post back the updated key information
 */
final class UpdateKeyTask implements Runnable{

	
	final UpdateKeyResponse owner;
	private DigitalKey response;
	
	UpdateKeyTask(UpdateKeyResponse updateKeyResponse, DigitalKey digitalKey) {
		this.owner = updateKeyResponse;
		this.response = digitalKey;
	}
	

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {

		owner.service.cleanupOldKeys();
		final Key key = DigitalKeyDao.fromUpdateKey(this.response);

		owner.service.keyStore();
		Key activeKey = KeyHelper.getActiveKey();
		// Unlike the enable and token paths, the active key is refreshed only when it is the key
		// just updated, matched by keyId with equals; if either key is null, the refresh is
		// skipped.
		if (activeKey != null && key != null && key.getKeyId().equals(activeKey.getKeyId())) {
			owner.service.updateKeyInDatabaseIfActive(activeKey);
		}

		owner.service.handler.post(new Runnable() {

			@Override
			public final void run() {
				owner.callback.onUpdateKey(SdkModelMapper.toOtaKey(key));
			}
		});		
	}
}
