/*
 * Runnable that signals readiness by writing the single byte 1 to COMMAND_TO_VEHICLE_READY.
 */
package ble;

public class ConnectionReadyTask implements Runnable {
	public final DeviceConnection handler;

	public ConnectionReadyTask(DeviceConnection handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.writeCharacteristic(VehicleCharacteristic.COMMAND_TO_VEHICLE_READY, new byte[] { 1 });
	}
}
