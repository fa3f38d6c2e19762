package ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import ch.landerel.ccorebtlib.bluetooth.GattHandler;

/**
 * Posted to the main looper to start one characteristic write, retrying every 10 ms until the GATT
 * stack accepts it or the shared retry count runs out.
 */
public class CharacteristicWriter implements Runnable{
	public final GattHandler handler;
	public final BluetoothGatt gatt;
	public final BluetoothGattCharacteristic characteristic;
	public final byte[] data;

	/**
	 * Task for writing to a characteristic with retry.
	 * 
	 * @param handler handler that tracks the retry count.
	 * @param gatt gatt connection to use for the communication.
	 * @param characteristic characteristic to write to.
	 * @param data value to write.
	 */
	public CharacteristicWriter(GattHandler handler, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data){
		this.handler = handler;
		this.gatt = gatt;
		this.characteristic = characteristic;
		this.data = data;
	}

	@Override
	public void run() {
		characteristic.setValue(data);
		// False means the write could not be started. The outcome of an accepted write arrives
		// through the GATT callback, not here.
		while(!gatt.writeCharacteristic(characteristic)) {
			// handler.retryCount is reset to 0 by DeviceConnection.writeCharacteristic before
			// posting, so this allows at most ten retries.
			if(handler.retryCount == 10) {
				return;
			}
			try {
				handler.log.warn("BluetoothHandler", "Unable to write characteristic " + this.characteristic.getUuid().toString() + ", trying again in 10ms");
				handler.retryCount++;
				// When posted by DeviceConnection this runs on the main thread, so each retry
				// blocks that thread for 10 ms.
				Thread.sleep(10L);
			} catch (InterruptedException e) {
				// Interruption does not end the task; the loop keeps retrying.
				e.printStackTrace();
			}
		}
	}
}
