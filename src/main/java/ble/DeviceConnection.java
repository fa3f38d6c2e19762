/*
 * Manages one vehicle's link through the shared GattHandler. Reads and writes look up the
 * characteristic by UUID across the discovered services and post a retrying reader or writer task
 * to the main looper. disconnect finds the handler's connected gatt whose device address equals
 * the session address. The constructor builds a DeviceSession whose address is vehicle.getName()
 * and registers it with the handler. gatt starts null and must be assigned, with services
 * discovered, before any read or write.
 */
package ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import ch.landerel.ccorebtlib.VehicleInfo;
import ch.landerel.ccorebtlib.bluetooth.GattHandler;
import ch.landerel.ccorebtlib.util.HexUtil;
import ch.landerel.ccorebtlib.util.Logger;

import java.util.List;

public class DeviceConnection {
	public Logger log = Logger.getInstance();
	public GattHandler manager;
	public BluetoothGatt gatt = null;
	public DeviceSession session;
	public ConnectionState state = ConnectionState.DISCONNECTED;
	public ConnectionListener listener;

	public DeviceConnection(GattHandler manager, VehicleInfo vehicle, ConnectionListener listener) {
		this.manager = manager;
		this.listener = listener;
		session = new DeviceSession(vehicle.getName(), this);

		manager.addListener(session);
	}

	/**
	 * @return true if a disconnect was requested for the device.
	 */
	public boolean disconnect() {
		String address = session.address;
		boolean result = false;

		if(manager.bluetoothManager.getAdapter().isEnabled()) {
			for(BluetoothGatt gatt : manager.connectedGatts) {
				if(gatt.getDevice().getAddress().equals(address)) {
					gatt.disconnect();
					result = true;
					break;
				}
			}
			if(!result) {
				manager.log.error("BluetoothHandler", "Disconnect failed, device with address " + address + " not found.");
			}
		} else {
			manager.log.error("BluetoothHandler", "Disconnect failed, Bluetooth is disabled.");
		}
		// Both failures, adapter disabled or no matching gatt, call onFailure. True only means
		// gatt.disconnect() was called.
		if(!result) {
			listener.onFailure();
		}
		return result;
	}

	/**
	 * Reads a characteristic from the bluetooth connection.
	 */
	public boolean readCharacteristic(VehicleCharacteristic vehicleCharacteristic) {
		BluetoothGattCharacteristic characteristic = null;
		// The first service holding the UUID wins; if none does, characteristic stays null and the
		// read is refused.
		for(BluetoothGattService service : gatt.getServices()) {
			characteristic = service.getCharacteristic(vehicleCharacteristic.getUuid());
			if(characteristic != null) {
				break;
			}
		}
		if(characteristic != null) {
			log.info("ConnectionHandler", "Going to read characteristic " + characteristic.getUuid());
			// Marks the handler busy and restarts errorCount at 0, so the posted reader gets its
			// full ten counted refusals. Returning true means the read was queued, not that it
			// completed.
			manager.busy = true;
			manager.errorCount = 0;
			new Handler(Looper.getMainLooper()).post(new CharacteristicReader(manager, gatt, characteristic));
			return true;
		}
		else {
			log.error("ConnectionHandler", "cannot find characteristic for read command " + vehicleCharacteristic);
			return false;
		}
	}

	/**
	 * Writes a characteristic to the bluetooth connection.
	 */
	public boolean writeCharacteristic(VehicleCharacteristic vehicleCharacteristic, byte[] data) {
		// Serialises the lookup and the busy and retryCount updates among writers on this
		// connection; readCharacteristic takes no lock.
		synchronized (this) {
			List<BluetoothGattService> services = gatt.getServices();
			BluetoothGattCharacteristic characteristic = null;
			for(BluetoothGattService service : services) {
					characteristic = service.getCharacteristic(vehicleCharacteristic.getUuid());
				if (characteristic != null) {
					break;
				}
			}
			if(characteristic != null) {
				log.debug("ConnectionHandler", "Write " + data.length + " bytes to characteristics " + characteristic.getUuid());
				log.debug("ConnectionHandler", " ** " + HexUtil.toHex(data));
				manager.busy = true;
				// Restarts the shared count at 0 so the posted writer gets its full ten counted
				// refusals.
				manager.retryCount = 0;
				// The value lives on the shared characteristic object, so the posted writer sets
				// its own data on it when it runs.
				new Handler(Looper.getMainLooper()).post(new CharacteristicWriter(manager, gatt, characteristic, data));
				return true;
			}
			else {
				log.error("ConnectionHandler", "Cannot find characteristics for write command " + vehicleCharacteristic);
				return false;
			}
		}
	}

	public enum ConnectionState {
		CONNECTING,
		CONNECTED,
		READY,
		DISCONNECTING,
		DISCONNECTED
	}

	public interface ConnectionListener {
		void onNotificationsEnabled();

		void onReady();

		void onValueReceived(VehicleCharacteristic vehicleCharacteristic, byte[] value);

		void onDisconnected();

		void onMessageReceived();

		void onFailure();
	}
}
