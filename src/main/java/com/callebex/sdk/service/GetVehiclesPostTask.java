/*
 * Delivers the vehicle list on the handler's thread. The pair's first element is cast to a raw
 * List, mapped to OtaVehicles and passed to onGetVehicles; this task does not use the second
 * element.
 */
package com.callebex.sdk.service;

import android.util.Pair;

import com.callebex.sdk.core.mapper.SdkModelMapper;

import java.util.List;

/**
 * Task which post back the vehicles information
 */
final class GetVehiclesPostTask implements Runnable {

	private GetVehiclesResponse owner;
	private Pair pair;
	
	GetVehiclesPostTask(GetVehiclesResponse getVehiclesResponse, Pair pair) {
		this.owner = getVehiclesResponse;
		this.pair = pair;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		owner.callback.onGetVehicles(SdkModelMapper.toOtaVehicles((List) pair.first));
	}
	
}
