package com.callebex.sdk.ble;

import android.util.Log;

import com.callebex.sdk.ble.operation.WriteCallback;
import com.callebex.sdk.core.tool.OtaLogger;

final class BleManager$13$2 implements WriteCallback {
    private BleManager$13 owner;

    BleManager$13$2(BleManager$13 bleManager$13) {
        this.owner = bleManager$13;
    }

    @Override
    public final void onWritten() {
        OtaLogger.log(Log.DEBUG, "BleManager", "token part 2 written !");
        // Synthesis decoding starts only after part 2 is written, and only when withVehicleData is set.
        if (this.owner.withVehicleData) {
            this.owner.manager.synthesisDecoder.begin();
        }
    }
}
