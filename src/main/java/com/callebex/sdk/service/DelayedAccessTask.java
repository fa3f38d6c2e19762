package com.callebex.sdk.service;

/**
 * Runs a pending access later by handing its owner and arg to performDelayed.
 */
final class DelayedAccessTask implements Runnable {

private CalleBexService.PendingAccess owner;

DelayedAccessTask(final CalleBexService.PendingAccess delayedAccess) {
	this.owner = delayedAccess;
}

@Override
public final void run() {
	final CalleBexService.PendingAccess delayedAccess = this.owner;
	CalleBexService.performDelayed(delayedAccess.owner, delayedAccess.arg);
}
}
