/*
 * Enumerates the GATT characteristics the library uses, mapping each to a fixed UUID and back.
 */
package ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

public enum VehicleCharacteristic {

	STATUS_CCORE_BT_HW_VERSION, STATUS_CCORE_BT_FW_VERSION, STATUS_CCORE_BT,
	STATUS_APP, COMMAND_TO_VEHICLE, COMMAND_TO_VEHICLE_READY, COMMAND_FROM_VEHICLE, COMMAND_FROM_VEHICLE_READY,
	BLE_CHARACTERISTIC_DESCRIPTOR;

	public UUID getUuid() {
		// Each UUID is built from its most and least significant 64-bit halves. The eight vehicle
		// characteristics share the low half and differ only in the high half, while the
		// descriptor uses other values. A new UUID object is created per call, so compare with
		// equals.
		switch (this) {
		case STATUS_CCORE_BT_HW_VERSION:
			return new UUID(2109598536132740288L, -5335411015272933570L);
		case STATUS_CCORE_BT_FW_VERSION:
			return new UUID(2109598540427707584L, -5335411015272933570L);
		case STATUS_CCORE_BT:
			return new UUID(2109598544722674880L, -5335411015272933570L);
		case STATUS_APP:
			return new UUID(2109598549017642176L, -5335411015272933570L);
		case COMMAND_TO_VEHICLE:
			return new UUID(2109598553312609472L, -5335411015272933570L);
		case COMMAND_TO_VEHICLE_READY:
			return new UUID(2109598557607576768L, -5335411015272933570L);
		case COMMAND_FROM_VEHICLE:
			return new UUID(2109598561902544064L, -5335411015272933570L);
		case COMMAND_FROM_VEHICLE_READY:
			return new UUID(2109598566197511360L, -5335411015272933570L);
		case BLE_CHARACTERISTIC_DESCRIPTOR:
			return new UUID(45088566677504L, -9223371485494954757L);
		default:
			return null;
		}
	}

	/**
	 * Linear scan over all constants; returns null when no UUID matches.
	 */
	public static VehicleCharacteristic fromCharacteristic(BluetoothGattCharacteristic characteristic) {
		for (VehicleCharacteristic c : VehicleCharacteristic.values()) {
			if (characteristic.getUuid().equals(c.getUuid())) {
				return c;
			}
		}
		return null;
	}
}
