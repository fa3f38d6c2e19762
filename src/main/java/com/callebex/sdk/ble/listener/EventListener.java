/*
 * BleManager keeps one in eventCallback, and setState reports to it only when the state really
 * changes, new state first.
 */
package com.callebex.sdk.ble.listener;

import com.callebex.sdk.csm.EventValue;
import com.callebex.sdk.service.ble.enumerator.BluetoothState;

/** Vehicle events that belong to no action of the app, and changes of the link's state. */
public interface EventListener {
    void onEvent(EventValue eventValue);

    void onBluetoothStateChanged(BluetoothState now, BluetoothState previous);
}
