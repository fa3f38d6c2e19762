/*
 * Defers one pending access: when run, it passes the stored owner and argument of a
 * CalleBexService.PendingAccess to CalleBexService.performDelayed.
 */
package com.callebex.sdk.service;

final class DelayedAccessTask implements Runnable {

private CalleBexService.PendingAccess pendingAccess;

DelayedAccessTask(final CalleBexService.PendingAccess delayedAccess) {
	this.pendingAccess = delayedAccess;
}

@Override
public final void run() {
	final CalleBexService.PendingAccess delayedAccess = this.pendingAccess;
	CalleBexService.performDelayed(delayedAccess.owner, delayedAccess.arg);
}
}
