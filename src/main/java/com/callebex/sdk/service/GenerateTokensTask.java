/*
 * Runs on the thread pool after new tokens arrive for a key, in the same order as the enable path:
 * cleanupOldKeys, storing the DigitalKey via fromGenerateTokens, keyStore, and passing the active
 * key to updateKeyInDatabaseIfActive. Last, onTokensUpdated is posted to the handler with the
 * stored key mapped to an OtaKey.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.core.mapper.SdkModelMapper;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.dao.DigitalKeyDao;
import com.callebex.sdk.database.helper.KeyHelper;

/**
 * Task which post back the new key information
 */
final class GenerateTokensTask implements Runnable {

	final GenerateTokensResponse owner;
	private DigitalKey response;
	
	GenerateTokensTask(GenerateTokensResponse generateTokensResponse, DigitalKey digitalKey) {
		this.owner = generateTokensResponse;
		this.response = digitalKey;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		
		owner.service.cleanupOldKeys();
		final Key key = DigitalKeyDao.fromGenerateTokens(this.response);

		owner.service.keyStore();
		owner.service.updateKeyInDatabaseIfActive(KeyHelper.getActiveKey());

		owner.service.handler.post(new Runnable(){

			@Override
			public final void run() {
				owner.callback.onTokensUpdated(SdkModelMapper.toOtaKey(key));
			}
		});
		
	}

}
