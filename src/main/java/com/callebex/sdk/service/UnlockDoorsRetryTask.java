package com.callebex.sdk.service;

/**
 * Task which retry the unlockDoor task
 */
final class UnlockDoorsRetryTask extends CalleBexService.RetryAction {

	private UnlockDoorsListener owner;
	
	UnlockDoorsRetryTask(UnlockDoorsListener unlockDoorsListener) {
		this.owner = unlockDoorsListener;
	}

	/*
	 * (non-Javadoc)
	 * @see com.callebex.sdk.service.CalleBexService.RetryAction#retry()
	 */
	@Override
	public final void retry() {
		// The unlock is issued again with the same flag and callback. ignoreVoltage is
		// not passed.
		owner.owner.unlockDoors(owner.flag, owner.callback);
	}
	
	

}
