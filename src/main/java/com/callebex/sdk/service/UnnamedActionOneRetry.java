/*
 * Repeats a failed unnamedActionOne call by invoking it again on the listener's owner with the
 * listener's own flag and callback.
 */
package com.callebex.sdk.service;

final class UnnamedActionOneRetry extends CalleBexService.RetryAction {

private UnnamedActionOneListener parentListener;

UnnamedActionOneRetry(final UnnamedActionOneListener parentListener)
{
	this.parentListener = parentListener;
}

@Override
public final void retry()
{
	UnnamedActionOneListener listener = parentListener;
	listener.owner.unnamedActionOne(listener.flag, listener.callback);
}
}
