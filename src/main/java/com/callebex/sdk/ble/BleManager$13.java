/*
 * Runs one vehicle action: it builds two 19-byte token writes from the action code, the virtual
 * key's two token halves and the key number, and queues them for TOKEN_PART_1 and then
 * TOKEN_PART_2. Before queuing, it checks the manager and installs the key and a BleManager$13$1
 * as the action callback, which carries replies to the listener. When withVehicleData is set, it
 * also starts reading the vehicle synthesis with itself as listener. Data from that read is
 * forwarded to the action callback, and read errors become listener errors.
 */
package com.callebex.sdk.ble;

import android.util.Log;

import com.callebex.sdk.ble.exception.BleException;
import com.callebex.sdk.ble.gatt.BleUuids;
import com.callebex.sdk.ble.listener.VehicleActionListener;
import com.callebex.sdk.ble.listener.VehicleDataListener;
import com.callebex.sdk.ble.operation.WriteCallback;
import com.callebex.sdk.ble.operation.WriteQueue;
import com.callebex.sdk.ble.operation.request.CharacteristicWrite;
import com.callebex.sdk.core.codec.HexCodec;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.csm.VehicleAction;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.database.VirtualKey;
import com.callebex.sdk.service.ble.enumerator.BleError;

import java.nio.ByteBuffer;

final class BleManager$13 implements WriteCallback, VehicleDataListener, Runnable {
    final VehicleAction action;
    final VehicleActionListener callback;
    private Key key;
    final BleManager manager;
    private boolean useGps;
    private VirtualKey virtualKey;
    final boolean withVehicleData;

    BleManager$13(BleManager bleManager, Key key, VehicleAction vehicleAction, VirtualKey virtualKey, boolean withVehicleData, VehicleActionListener vehicleActionListener, boolean useGps) {
        this.manager = bleManager;
        this.key = key;
        this.action = vehicleAction;
        this.virtualKey = virtualKey;
        this.withVehicleData = withVehicleData;
        this.callback = vehicleActionListener;
        this.useGps = useGps;
    }

    @Override
    public final void run() {
        // Each token part: action code, 16 bytes of the virtual key part, then two bytes of the key number
        byte[] bArr = new byte[19];
        byte[] bArr2 = new byte[19];
        // ByteBuffer writes the long big-endian, so its last four bytes are split across the two
        // parts. For key number 0x0102030405060708, part 1 ends with 05 06 and part 2 with 07 08;
        // the upper four bytes are not sent.
        byte[] array = ByteBuffer.allocate(8).putLong(this.key.getKeyNumber().longValue()).array();
        // The action value is cast to byte, so only its low 8 bits are kept.
        System.arraycopy(new byte[]{(byte) this.action.getValue()}, 0, bArr, 0, 1);
        // The decoded hex must give at least 16 bytes. Otherwise arraycopy throws
        // IndexOutOfBoundsException before the try block, and nothing is queued or reported.
        System.arraycopy(HexCodec.fromHex(this.virtualKey.getTokenFirstPart()), 0, bArr, 1, 16);
        System.arraycopy(array, 4, bArr, 17, 2);
        System.arraycopy(new byte[]{(byte) this.action.getValue()}, 0, bArr2, 0, 1);
        System.arraycopy(HexCodec.fromHex(this.virtualKey.getTokenSecondPart()), 0, bArr2, 1, 16);
        System.arraycopy(array, 6, bArr2, 17, 2);
        try {
            this.manager.checkReady();
            this.manager.prepareWrite();
            this.manager.setCurrentKey(this.key);
            // The action callback is set before either token write is queued.
            this.manager.setActionCallback(new BleManager$13$1(this, this.withVehicleData, this.action));
            // Both parts are grouped in one nested WriteQueue, with part 1 enqueued first; the
            // group is then added to the manager's queue. Part 1 reports to this object, part 2 to
            // BleManager$13$2.
            WriteQueue writeQueue = new WriteQueue();
            writeQueue.enqueue(new CharacteristicWrite(this.manager.gatt, BleUuids.SERVICE, BleUuids.TOKEN_PART_1, bArr, this));
            writeQueue.enqueue(new CharacteristicWrite(this.manager.gatt, BleUuids.SERVICE, BleUuids.TOKEN_PART_2, bArr2, new BleManager$13$2(this)));
            this.manager.writeQueue.enqueue(writeQueue);
            if (this.withVehicleData) {
                this.manager.startSynthesisReading(this.key, false, this.useGps, this);
            }
        } catch (BleException e) {
            // Any BleException from the checks or setup is reported to the listener under the tag
            // doVehicleAction.
            this.manager.reportError("doVehicleAction", this.callback, e);
        }
    }

    @Override
    public final void onWritten() {
        OtaLogger.log(Log.DEBUG, "BleManager", "token part 1 written !");
    }

    @Override
    public final void onVehicleData(VehicleSynthesis vehicleSynthesis) {
        this.manager.actionCallback.onVehicle(vehicleSynthesis);
    }

    @Override
    public final void onSdkBleError(BleError bleError) {
        // The other-events flag is cleared before the read error is reported, and the message
        // names the action.
        this.manager.setHasOtherEvents(false);
        this.manager.reportError("doVehicleAction::getVehicleData", this.callback, new BleException(bleError, "Error during reading vehicle data after action " + this.action));
    }
}
