package com.callebex.sdk.ble.callback;

/** The app's callback for setSecuredRtcTime; the same two outcomes as the Bluetooth write. */
public interface SecuredTimeCallback extends TimeSetListener {
}
