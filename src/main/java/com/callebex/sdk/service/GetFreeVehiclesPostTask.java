/*
 * Delivers the free-vehicles result on the handler's thread. The pair's first element is mapped to
 * OtaVehicles and passed, together with the unmapped second element, to onGetFreeVehicles; both
 * elements are raw casts to List.
 */
package com.callebex.sdk.service;

import android.util.Pair;

import com.callebex.sdk.core.mapper.SdkModelMapper;

import java.util.List;

/**
 * Task which post back the free vehicles information
 */
final class GetFreeVehiclesPostTask implements Runnable {

	private GetVehiclesResponse owner;
	private Pair pair;
	
	GetFreeVehiclesPostTask(GetVehiclesResponse getVehiclesResponse, Pair pair) {
		this.owner = getVehiclesResponse;
		this.pair = pair;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		owner.callback.onGetFreeVehicles(SdkModelMapper.toOtaVehicles((List) pair.first), (List) pair.second);
	}
	
}
