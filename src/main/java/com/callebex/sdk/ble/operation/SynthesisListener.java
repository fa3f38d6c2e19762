/*
 * BleManager passes each SYNTHESIS_2 notification here, already copied, only while a synthesis
 * reading runs.
 */
package com.callebex.sdk.ble.operation;

/** A synthesis block notified by the vehicle. */
public interface SynthesisListener {
    void onSynthesisReceived(byte[] value);
}
