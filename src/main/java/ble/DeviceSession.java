package ble;

import ch.landerel.ccorebtlib.bluetooth.GattHandler.GattMarker;

/**
 * Pairs a device address with the gatt listener handling it.
 */
public class DeviceSession{
	public String address;
	public GattMarker command;

	public DeviceSession(String address, GattMarker command) {
		this.address = address;
		this.command = command;
	}

	/**
	 * Sessions are equal when their addresses match, whatever their command. address must be
	 * non-null.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj == null){
			return false;
		}
		if(obj instanceof DeviceSession){
			DeviceSession deviceSession = (DeviceSession)obj;
			return address.equals(deviceSession.address);
		} else {
			return false;
		}
	}
}
