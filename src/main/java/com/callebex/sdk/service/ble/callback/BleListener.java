/*
 * Has no error method; the vehicle's refusals arrive as OtaState values next to the operation.
 */
package com.callebex.sdk.service.ble.callback;

import com.callebex.sdk.service.ble.enumerator.BluetoothState;
import com.callebex.sdk.service.object.response.OtaOperation;
import com.callebex.sdk.service.object.response.OtaState;

/** Vehicle events and Bluetooth state changes, for the listeners registered with registerBleEvents. */
public interface BleListener {
    void onActionPerformed(OtaOperation operation, OtaState state);

    /**
     * Both states are passed, so a listener can react to one transition, such as CONNECTING to
     * DISCONNECTED.
     */
    void onBluetoothStateChanged(BluetoothState now, BluetoothState previous);
}
