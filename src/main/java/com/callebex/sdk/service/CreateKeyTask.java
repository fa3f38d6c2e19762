/*
 * Runs on the thread pool after a key is created. It clears old keys and stores the received
 * DigitalKey as a database Key. It then posts to the service handler so that the caller's
 * onCreateKey runs there, with the stored key mapped to an OtaKey.
 */
package com.callebex.sdk.service;

import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.core.mapper.SdkModelMapper;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.dao.DigitalKeyDao;

/**
 * Task which post back the key information
 */
final class CreateKeyTask implements Runnable {

	final CreateKeyResponse owner;
	private DigitalKey response;
	
	CreateKeyTask(CreateKeyResponse createKeyResponse, DigitalKey digitalKey) {
		this.owner = createKeyResponse;
		this.response = digitalKey;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		
		owner.service.cleanupOldKeys();
		final Key key = DigitalKeyDao.fromCreateKey(this.response);
				
		owner.service.handler.post(new Runnable() {
		
			@Override
			public final void run() {
				owner.callback.onCreateKey(SdkModelMapper.toOtaKey(key));
			}
		});
		
	}

}
