/*
 * Performs a disconnect for the manager and registers the caller's listener for the outcome. It
 * runs checkReady and refuses the SCANNING and DISCONNECTED states. It then aborts any connection
 * attempt in progress and any pending action by posting their error callbacks to the handler, and
 * stops scanning. Finally it queues a GATT disconnect and sets the state to DISCONNECTING.
 */
package com.callebex.sdk.ble;

import android.util.Log;

import com.callebex.sdk.ble.exception.BleException;
import com.callebex.sdk.ble.listener.DisconnectionListener;
import com.callebex.sdk.ble.operation.request.DisconnectRequest;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.service.ble.enumerator.BleError;
import com.callebex.sdk.service.ble.enumerator.BluetoothState;

final class BleManager$6 implements Runnable {
    final BleManager manager;
    private DisconnectionListener callback;

    BleManager$6(BleManager bleManager, DisconnectionListener disconnectionListener) {
        this.manager = bleManager;
        this.callback = disconnectionListener;
    }

    @Override
    public final void run() {
        // If checkReady or either refuseState call throws a BleException, no listener is
        // registered and nothing is queued; the error is logged and onDisconnectFailed is called.
        try {
            this.manager.checkReady();
            this.manager.refuseState(BluetoothState.SCANNING, BleError.NOT_CONNECTED);
            this.manager.refuseState(BluetoothState.DISCONNECTED, BleError.NOT_CONNECTED);
            if (this.manager.state.get() == BluetoothState.CONNECTING) {
                this.manager.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        BleManager$6.this.manager.connectCallback.onConnectionError(BleManager$6.this.manager.lastRssi, BleError.OPERATION_ABORTED);
                        BleManager$6.this.manager.clearConnecting();
                    }
                });
            }
            this.manager.stopScanning();
            if (this.manager.actionPending.get()) {
                // Clearing the queue drops the pending action's queued writes. It must happen
                // before the DisconnectRequest is enqueued below, or that request would be cleared
                // too.
                this.manager.writeQueue.clear();
                this.manager.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        BleManager$6.this.manager.actionCallback.handleError(BleError.OPERATION_ABORTED, false);
                        BleManager$6.this.manager.setActionCallback(null);
                    }
                });
            }
            this.manager.setDisconnectCallback(this.callback);
            this.manager.actionPending.set(false);
            this.manager.writeQueue.enqueue(new DisconnectRequest(this.manager.gatt));
            this.manager.setState(BluetoothState.DISCONNECTING);
        } catch (BleException e) {
            OtaLogger.log(Log.WARN, "BleManager", "disconnect :: Error during disconnection because " + e.getError() + ", with message: " + e.getMessage());
            this.manager.onDisconnectFailed();
        }
    }
}
