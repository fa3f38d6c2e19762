/*
 * Holds the login state reported in vehicle data, together with the ids MessageHandler takes from
 * that response's header, built from the dashboard's bcMode string.
 */
package ch.landerel.ccorebtlib.message;

import ch.landerel.ccorebtlib.util.Logger;

public class VehicleAuthInfo {

	public String senderId;
	public String receiverId;
	public AuthState authState;

    public Logger logger = Logger.getInstance();

	/**
	 * Only the exact strings LOGGED_IN and LOGGED_OUT map directly. Any other value, such as
	 * lower-case logged_in, is logged and treated as LOGGED_OUT, and a null string throws
	 * NullPointerException in the switch.
	 */
	public VehicleAuthInfo(String senderId, String receiverId, String authStateString) {
		this.senderId = senderId;
		this.receiverId = receiverId;

		switch (authStateString) {
			case "LOGGED_IN":
				authState = AuthState.LOGGED_IN;
				break;
			case "LOGGED_OUT":
				authState = AuthState.LOGGED_OUT;
				break;
			default:
				logger.warn("VehicleAuthState", "Failed to map auth state (" + authStateString + ") from vehicle data. Assuming it's logged out");
                authState = AuthState.LOGGED_OUT;
		}
	}

	/**
	 * @return For vehicle data response: this is the vehicle id of the data object.
	 */
	public String getSenderId() {
		return this.senderId;
	}

	/**
	 * @return For vehicle data response: this is the user id of the data object.
	 */
	public String getReceiverId() {
		return this.receiverId;
	}

	/**
	 * @return Returns the auth state.
	 */
	public AuthState getAuthState() {
		return this.authState;
	}

	public enum AuthState {
		LOGGED_IN,
		LOGGED_OUT
	}

}
