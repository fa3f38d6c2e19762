package com.callebex.sdk.service;

import com.callebex.sdk.core.mapper.SdkModelMapper;
import com.callebex.sdk.database.Key;

/**
 * Task used to notify the user of the key switch result
 */
final class SwitchKeyNotifyTask implements Runnable {

	private SwitchToKeyTask owner;
	private Key key;
	
	SwitchKeyNotifyTask(SwitchToKeyTask switchToKeyTask, Key key) {
		this.owner = switchToKeyTask;
		this.key = key;
	}

	/* 
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// The key is null when the switch failed, and it is passed to toOtaKey as is.
		owner.callback.onKeySwitched(SdkModelMapper.toOtaKey(this.key));
	}
		
}
