/*
 * Runnable that repeatedly asks the gatt connection to start a read of one characteristic. After
 * each refused request it sleeps 10 ms and counts the refusal in the handler's shared errorCount,
 * which the caller resets to 0 before posting.
 */
package ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import ch.landerel.ccorebtlib.bluetooth.GattHandler;

/**
 * Task for reading from a characteristic with retry
 */
public class CharacteristicReader implements Runnable {
	public final GattHandler handler;
	public final BluetoothGatt gatt;
	public final BluetoothGattCharacteristic characteristic;

	public CharacteristicReader(GattHandler handler, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
		this.handler = handler;
		this.gatt = gatt;
		this.characteristic = characteristic;
	}

	@Override
	public void run() {
		while (!gatt.readCharacteristic(characteristic)) {
			// Gives up silently once ten refusals are counted, and the caller gets no result.
			if (handler.errorCount == 10) {
				return;
			}
			try {
				handler.log.warn("BluetoothHandler", "Unable to read from characteristic " + this.characteristic.getUuid().toString() + ", trying again in 10ms");
				handler.errorCount++;
				Thread.sleep(10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
