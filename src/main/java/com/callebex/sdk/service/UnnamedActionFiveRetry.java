/*
 * Repeats a failed unnamedActionFive call by invoking it again on the listener's owner with the
 * listener's own flag and callback.
 */
package com.callebex.sdk.service;

final class UnnamedActionFiveRetry extends CalleBexService.RetryAction {

private UnnamedActionFiveListener parentListener;

UnnamedActionFiveRetry(final UnnamedActionFiveListener parentListener)
{
	this.parentListener = parentListener;
}

@Override
public final void retry()
{
	UnnamedActionFiveListener listener = parentListener;
	listener.owner.unnamedActionFive(listener.flag, listener.callback);
}
}
