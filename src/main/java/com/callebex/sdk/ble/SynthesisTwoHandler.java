/*
 * SynthesisListener that logs receipt of the second synthesis and passes the raw bytes unchanged
 * to the owner's manager's synthesisDecoder.
 */
package com.callebex.sdk.ble;

import android.util.Log;

import com.callebex.sdk.ble.operation.SynthesisListener;
import com.callebex.sdk.core.tool.OtaLogger;

final class SynthesisTwoHandler implements SynthesisListener {
    private SynthesisOwner owner;

    SynthesisTwoHandler(SynthesisOwner manager) {
        this.owner = manager;
    }

    @Override
    public final void onSynthesisReceived(byte[] bArr) {
        OtaLogger.log(Log.DEBUG, "BleManager", "Synthesis 2 received");
        this.owner.manager.synthesisDecoder.decodeSynthesis(bArr);
    }
}
