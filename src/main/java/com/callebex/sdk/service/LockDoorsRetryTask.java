package com.callebex.sdk.service;

/**
 * Task which retry the lockDoors task
 */
final class LockDoorsRetryTask extends CalleBexService.RetryAction {

	private LockDoorsHandler owner;
	
	LockDoorsRetryTask(LockDoorsHandler lockDoorsHandler) {		
		this.owner = lockDoorsHandler;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.service.CalleBexService.RetryAction#retry()
	 */
	@Override
	public final void retry() {
		// The lock is issued again with the same keepEngine flag and callback.
		owner.service.lockDoors(owner.keepEngine, owner.callback);
		
	}
}
