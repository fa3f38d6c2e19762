package ble;

/**
 * Pairs a device address with the gatt listener handling it.
 */
public class DeviceSession{
	public String address;
	public DeviceConnection connection;

	public DeviceSession(String address, DeviceConnection connection) {
		this.address = address;
		this.connection = connection;
	}

	/**
	 * Sessions are equal when their addresses match, whatever their connection. address must be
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
