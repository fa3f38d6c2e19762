/*
 * Runs a state machine over state. connect moves DISCONNECTED to SCANNING, the first matching scan
 * result moves it to CONNECTING, and the end of the last notification request moves it to
 * CONNECTED; an 8-second timer guards each of the first two waits. Every failure on the way goes
 * through connectionFailed, which tears the link down and reports to the listener saved by
 * connect. One-shot listeners are read into a local and replaced by a default before being called.
 * Actions and synthesis readings use the link through setActionCallback, startSynthesisReading and
 * endReading, and prepareWrite refuses new work while an action waits.
 */
package com.callebex.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.callebex.sdk.ble.callback.TimeSetListener;
import com.callebex.sdk.ble.exception.BleException;
import com.callebex.sdk.ble.gatt.BleUuids;
import com.callebex.sdk.ble.listener.ConnectionListener;
import com.callebex.sdk.ble.listener.DisconnectionListener;
import com.callebex.sdk.ble.listener.EventListener;
import com.callebex.sdk.ble.listener.RtcTimeListener;
import com.callebex.sdk.ble.listener.VehicleActionListener;
import com.callebex.sdk.ble.listener.VehicleDataListener;
import com.callebex.sdk.ble.operation.SynthesisListener;
import com.callebex.sdk.ble.operation.WriteQueue;
import com.callebex.sdk.ble.operation.request.CharacteristicWrite;
import com.callebex.sdk.ble.operation.request.NotificationRequest;
import com.callebex.sdk.core.codec.HexCodec;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.csm.VehicleAction;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VirtualKey;
import com.callebex.sdk.service.ble.enumerator.BleError;
import com.callebex.sdk.service.ble.enumerator.BluetoothState;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Bluetooth link to the vehicle of the key in use. connect scans for the vehicle service under the
 * vehicle's VIN, connects, discovers the service and turns its notifications on. The GATT callback
 * hands everything to the main thread: changed event and clock characteristics go to BleManager$1,
 * synthesis parts and GPS packets to the synthesis decoder. Requests run on the main thread; GATT
 * operations go one at a time through writeQueue. The listener fields hold the BleManager$N
 * objects that drop what they get until someone listens.
 */
public class BleManager {

    private static final String TAG = "BleManager";
    /**
     * Milliseconds the scan may run before connectionFailed reports DEVICE_NOT_FOUND. stopScanning
     * cancels the timer.
     */
    private static final long SCAN_TIMEOUT = 8000;
    /**
     * Milliseconds from connectGatt to connected. clearConnecting cancels the timer; otherwise
     * connectionFailed reports TIME_OUT_CONNECTION.
     */
    private static final long CONNECT_TIMEOUT = 8000;
    /**
     * Notifications are turned on in this order. GPS_CHAR must stay last, because its request
     * alone carries the connected step; moving it earlier would report the link up before the
     * remaining requests ran.
     */
    private static final UUID[] NOTIFIED = {BleUuids.EVENT_CHAR, BleUuids.RTC_CHAR, BleUuids.SYNTHESIS_1,
            BleUuids.SYNTHESIS_2, BleUuids.GPS_CHAR};

    /**
     * Bound to the main looper: the work of connect, disconnect, getVehicleData, setTime and of
     * every scan and GATT callback runs here, one job at a time in post order.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts DISCONNECTED. Change it only through setState, so the event callback hears each
     * transition.
     */
    final AtomicReference<BluetoothState> state = new AtomicReference<>(BluetoothState.DISCONNECTED);
    /** Set while an action waits for its events (BleManager$6 aborts it), in step with pendingAction. */
    final AtomicBoolean actionPending = new AtomicBoolean();
    final WriteQueue writeQueue = new WriteQueue();
    /**
     * The connection being set up or in use, or null. linkChanged compares callbacks against it to
     * drop those of a closed connection.
     */
    BluetoothGatt gatt;
    /** The action callback while an action waits for events; BleManager$1 then routes events to it. */
    BleActionCallback pendingAction;
    /** When set, a challenge is answered even from a vehicle whose clock is set; no SDK request sets it. */
    boolean rtcRequested;
    /**
     * RSSI of the scan result that started the latest connection. It stays 0 until a first result
     * and is also reported with later connection errors.
     */
    int lastRssi;

    /**
     * These start as BleManager$N defaults, and the setters put a new default back in place of a
     * null. This is why setState and the other callers call them without a null check.
     */
    BleActionCallback actionCallback = new BleManager$20(this);
    EventListener eventCallback = new BleManager$18(this);
    RtcTimeListener rtcListener = new BleManager$3(this);
    ConnectionListener connectCallback = new BleManager$19(this);
    DisconnectionListener disconnectCallback = new BleManager$4(this);
    /**
     * Receives SYNTHESIS_1 and GPS notifications: the BleManager$2 default for the key in use, or
     * a SynthesisOwner while a reading runs.
     */
    SynthesisDecoder synthesisDecoder = new BleManager$2(this, null);
    /**
     * Receiver of SYNTHESIS_2 blocks. It is set only during a reading, and while it is null those
     * blocks are dropped.
     */
    private SynthesisListener synthesisTwo;

    private final Context context;
    private final GattCallback gattCallback = new GattCallback();
    private final ScanResults scanCallback = new ScanResults();
    /**
     * Kept as fields so that removeCallbacks can cancel exactly these posts.
     */
    private final Runnable scanTimeout = () -> connectionFailed(BleError.DEVICE_NOT_FOUND);
    private final Runnable connectTimeout = () -> connectionFailed(BleError.TIME_OUT_CONNECTION);
    private BluetoothLeScanner scanner;
    private Key currentKey;

    public BleManager(Context context) {
        this.context = context;
    }

    /** A changed characteristic, as BleManager$1 reads it. */
    static final class Characteristic {
        private final UUID uuid;
        private final byte[] value;

        /**
         * The array is stored, not copied. changed passes in the clone made in GattCallback.
         */
        Characteristic(UUID uuid, byte[] value) {
            this.uuid = uuid;
            this.value = value;
        }

        UUID getUuid() {
            return uuid;
        }

        byte[] getValue() {
            return value;
        }
    }

    // ---- the service's requests ----

    public void setCurrentKey(Key key) {
        currentKey = key;
        // A running SynthesisOwner is kept so the reading in progress is not cut off. endReading
        // later builds the default decoder from currentKey, which by then is the new key.
        if (!(synthesisDecoder instanceof SynthesisOwner)) {
            synthesisDecoder = new BleManager$2(this, key);
        }
    }

    public void setEventCallback(EventListener listener) {
        // A null listener puts a fresh BleManager$18 back, so setState can always call
        // eventCallback.
        eventCallback = listener == null ? new BleManager$18(this) : listener;
    }

    public void setRtcListener(RtcTimeListener listener) {
        rtcListener = listener == null ? new BleManager$3(this) : listener;
    }

    public boolean isConnected() {
        return state.get() == BluetoothState.CONNECTED;
    }

    /** Finds the vehicle of the key in use and connects to it. */
    public void connect(final ConnectionListener listener) {
        // All checks and errors run on the main thread, so the listener is never called from the
        // caller's own stack.
        handler.post(() -> {
            try {
                checkReady();
                // A link still going down (a key switch ends it) is waited for.
                if (state.get() == BluetoothState.DISCONNECTING) {
                    // Re-running connect posts again every 100 ms, so each retry passes checkReady
                    // anew until the state leaves DISCONNECTING.
                    handler.postDelayed(() -> connect(listener), 100);
                    return;
                }
                if (state.get() != BluetoothState.DISCONNECTED) {
                    // CONNECTED gives ALREADY_CONNECTED. SCANNING or CONNECTING gives
                    // OPERATION_IN_PROGRESS.
                    throw new BleException(isConnected() ? BleError.ALREADY_CONNECTED : BleError.OPERATION_IN_PROGRESS, "state is " + state.get());
                }
                if (currentKey == null || currentKey.getVehicle() == null) {
                    throw new BleException(BleError.CONNECTION_ERROR, "no key in use");
                }
                // Only devices that advertise the vehicle service and whose advertised name equals
                // the VIN of the key in use match.
                ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(BleUuids.SERVICE))
                        .setDeviceName(currentKey.getVehicle().getVin()).build();
                ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                // Set before the scan starts, so the scan timeout and onScanFailed report to this
                // listener.
                connectCallback = listener;
                scanner = adapter().getBluetoothLeScanner();
                scanner.startScan(Collections.singletonList(filter), settings, scanCallback);
                setState(BluetoothState.SCANNING);
                handler.postDelayed(scanTimeout, SCAN_TIMEOUT);
            } catch (BleException e) {
                OtaLogger.log(Log.WARN, TAG, "connect :: " + e.getMessage());
                // The state is left untouched on this path, so a refused call has nothing to undo.
                listener.onConnectionError(lastRssi, e.getError());
            }
        });
    }

    public void disconnect(final DisconnectionListener listener) {
        handler.post(() -> {
            // Stored before BleManager$6 runs, so both linkChanged and onDisconnectFailed find
            // this listener.
            disconnectCallback = listener == null ? new BleManager$4(this) : listener;
            new BleManager$6(this, listener).run();
        });
    }

    public void doVehicleAction(Key key, VehicleAction action, VirtualKey virtualKey, boolean withVehicleData,
                                VehicleActionListener listener, boolean useGps) {
        // Checked on the caller's thread before anything is posted. A null key gives
        // NOT_CONNECTED, a null virtualKey gives KEY_INVALIDATED.
        if (key == null || virtualKey == null) {
            reportError("doVehicleAction", listener, new BleException(key == null ? BleError.NOT_CONNECTED : BleError.KEY_INVALIDATED, "no virtual key"));
            return;
        }
        // The rest runs as BleManager$13 on the main thread, with every argument captured.
        handler.post(new BleManager$13(this, key, action, virtualKey, withVehicleData, listener, useGps));
    }

    /** Asks the vehicle for its synthesis. */
    public void getVehicleData(final Key key, final VehicleDataListener listener) {
        handler.post(() -> {
            try {
                // Bluetooth must be on, the link up and no action waiting. Any failure goes to the
                // listener, and nothing is written.
                checkReady();
                prepareWrite();
                // request is true, so the vehicle is asked now. GPS packets are not used for this
                // reading.
                startSynthesisReading(key, true, false, listener);
            } catch (BleException e) {
                listener.onSdkBleError(e.getError());
            }
        });
    }

    /** Writes the server-signed time (hex) to the vehicle clock. */
    public void setTime(final String time, final TimeSetListener listener) {
        handler.post(() -> {
            // The time is checked before the link, so a null time reports NO_TIME_SET even when
            // the link is down.
            if (time == null) {
                listener.onError(BleError.NO_TIME_SET);
            } else if (!isConnected()) {
                listener.onError(BleError.NOT_CONNECTED);
            } else {
                // The hex string is turned into bytes here. onTimeSet is handed to the write as
                // its completion, so it runs only after the queue has run the write.
                writeQueue.enqueue(new CharacteristicWrite(gatt, BleUuids.SERVICE, BleUuids.RTC_CHAR, HexCodec.fromHex(time), listener::onTimeSet));
            }
        });
    }

    // ---- steps the BleManager$N jobs call ----

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Null when the system has no Bluetooth service; checkReady turns that into NOT_CONNECTED.
        return manager == null ? null : manager.getAdapter();
    }

    /** Bluetooth is there and on. */
    void checkReady() throws BleException {
        BluetoothAdapter adapter = adapter();
        if (adapter == null || !adapter.isEnabled()) {
            throw new BleException(BleError.NOT_CONNECTED, "Bluetooth is off");
        }
    }

    /** The link is up and no action waits for its events. */
    void prepareWrite() throws BleException {
        if (!isConnected() || gatt == null) {
            // Both the CONNECTED state and a live gatt are required before anything is queued.
            throw new BleException(BleError.NOT_CONNECTED, "not connected");
        }
        if (actionPending.get()) {
            throw new BleException(BleError.OPERATION_IN_PROGRESS, "an action is in progress");
        }
    }

    /**
     * Throws only when the state equals refused. Every other state passes, so each refused state
     * needs its own call.
     */
    void refuseState(BluetoothState refused, BleError error) throws BleException {
        if (state.get() == refused) {
            throw new BleException(error, "state is " + refused);
        }
    }

    void setActionCallback(BleActionCallback callback) {
        // A null callback restores the BleManager$20 default and releases the pending action. A
        // non-null callback becomes both actionCallback and pendingAction and blocks prepareWrite.
        actionCallback = callback == null ? new BleManager$20(this) : callback;
        pendingAction = callback;
        actionPending.set(callback != null);
    }

    /** No more events for the action: they go to the event callback again. */
    void setHasOtherEvents(boolean hasOtherEvents) {
        // true keeps the action pending. Only false releases it, and it leaves actionCallback as
        // it was.
        if (!hasOtherEvents) {
            pendingAction = null;
            actionPending.set(false);
        }
    }

    /**
     * Reads the synthesis for the key: request asks the vehicle for it now, otherwise the vehicle
     * sends it after an action and the caller starts the decoder.
     */
    void startSynthesisReading(Key key, boolean request, boolean useGps, VehicleDataListener listener) {
        // Each reading gets a new SynthesisOwner. The one it replaces no longer receives parts,
        // and its own endReading will not undo this one.
        SynthesisOwner reading = new SynthesisOwner(this, key, useGps, listener);
        synthesisDecoder = reading;
        synthesisTwo = new SynthesisTwoHandler(reading);
        if (request) {
            // reading::begin is passed as the write's completion, so the reading begins only after
            // the queue has run the write.
            writeQueue.enqueue(new CharacteristicWrite(gatt, BleUuids.SERVICE, BleUuids.SYNTHESIS_1, new byte[]{1}, reading::begin));
        }
    }

    void endReading(SynthesisOwner reading) {
        // Identity check: a reading that was replaced by a newer one must not reset its successor.
        if (synthesisDecoder == reading) {
            synthesisDecoder = new BleManager$2(this, currentKey);
            synthesisTwo = null;
        }
    }

    void reportError(String method, final VehicleActionListener listener, final BleException e) {
        OtaLogger.log(Log.ERROR, TAG, method + " :: " + e.getError() + ", " + e.getMessage());
        // Posted even when already on the main thread, so the listener is never called from inside
        // doVehicleAction.
        handler.post(() -> listener.onSdkBleError(e.getError()));
    }

    void clearConnecting() {
        handler.removeCallbacks(connectTimeout);
        // A fresh default means a late timeout or failure cannot reach the listener of a finished
        // attempt.
        connectCallback = new BleManager$19(this);
    }

    void stopScanning() {
        handler.removeCallbacks(scanTimeout);
        // Guarded, so a second call, such as connectionFailed makes after found, does nothing.
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
        }
    }

    /** The disconnection is under way: the listener hears when the link is down. */
    void setDisconnectCallback(DisconnectionListener listener) {
        disconnectCallback = listener == null ? new BleManager$4(this) : listener;
    }

    void setState(BluetoothState now) {
        // getAndSet reads the old state and writes the new one in a single step.
        BluetoothState previous = state.getAndSet(now);
        if (previous != now) {
            // Called only for a real change; setting the same state twice is silent.
            eventCallback.onBluetoothStateChanged(now, previous);
        }
    }

    /** There was no link to end. */
    void onDisconnectFailed() {
        // Read and reset before the call, so this listener hears once and a later link drop goes
        // to the default.
        DisconnectionListener listener = disconnectCallback;
        disconnectCallback = new BleManager$4(this);
        listener.onSdkBleError(BleError.NOT_CONNECTED);
    }

    // ---- the link ----

    private void found(ScanResult result) {
        // Scanning stops first: further results are not wanted, and the scan timer is cancelled
        // with it.
        stopScanning();
        lastRssi = result.getRssi();
        setState(BluetoothState.CONNECTING);
        // Armed before connectGatt, so a connection that never reports back is ended after
        // CONNECT_TIMEOUT.
        handler.postDelayed(connectTimeout, CONNECT_TIMEOUT);
        // autoConnect false asks for a direct connection. Every GATT event comes back through
        // gattCallback.
        gatt = result.getDevice().connectGatt(context, false, gattCallback);
    }

    private void connectionFailed(BleError error) {
        OtaLogger.log(Log.ERROR, TAG, "connection failed: " + error);
        // Captured before clearConnecting replaces connectCallback with the default.
        ConnectionListener listener = connectCallback;
        stopScanning();
        clearConnecting();
        closeGatt();
        // The state is already DISCONNECTED when the listener is called, so the listener may call
        // connect again at once.
        setState(BluetoothState.DISCONNECTED);
        listener.onConnectionError(lastRssi, error);
    }

    private void closeGatt() {
        // The queue is cleared first, so no queued operation starts on a closed gatt.
        writeQueue.clear();
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }

    private void linkChanged(BluetoothGatt changed, int newState) {
        // Callbacks of a gatt already closed or replaced are ignored.
        if (changed != gatt) {
            return;
        }
        if (newState == BluetoothProfile.STATE_CONNECTED && state.get() == BluetoothState.CONNECTING) {
            // STATE_CONNECTED counts only while connecting. The next step, service discovery, is
            // answered in servicesDiscovered.
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            if (state.get() == BluetoothState.CONNECTING) {
                // A drop during setup is a failed connection, reported to connectCallback rather
                // than disconnectCallback.
                connectionFailed(BleError.CONNECTION_ERROR);
                return;
            }
            // A drop in any other state, asked for or not, closes the gatt and tells the
            // disconnection listener.
            closeGatt();
            setState(BluetoothState.DISCONNECTED);
            DisconnectionListener listener = disconnectCallback;
            disconnectCallback = new BleManager$4(this);
            listener.onDisconnected();
        }
    }

    private void servicesDiscovered() {
        // Ignored once a timeout or failure has already moved the state on.
        if (gatt == null || state.get() != BluetoothState.CONNECTING) {
            return;
        }
        if (gatt.getService(BleUuids.SERVICE) == null) {
            connectionFailed(BleError.CONNECTION_ERROR);
            return;
        }
        for (UUID uuid : NOTIFIED) {
            // Only the GPS request gets the connected step. With requests running one at a time,
            // it comes after the other four have ended.
            writeQueue.enqueue(new NotificationRequest(gatt, uuid, uuid == BleUuids.GPS_CHAR ? this::connected : null));
        }
    }

    private void connected() {
        // Captured before clearConnecting resets connectCallback; the connect timeout is cancelled
        // in the same step.
        ConnectionListener listener = connectCallback;
        clearConnecting();
        setState(BluetoothState.CONNECTED);
        listener.onConnected(lastRssi);
    }

    private void changed(UUID uuid, byte[] value) {
        // SYNTHESIS_1 and GPS always go to the current decoder, the default one when no reading
        // runs. SYNTHESIS_2 is handled only while a reading has set synthesisTwo. Anything else,
        // events and the clock included, goes to BleManager$1.
        if (BleUuids.SYNTHESIS_1.equals(uuid)) {
            synthesisDecoder.decodeSynthesis(value);
        } else if (BleUuids.SYNTHESIS_2.equals(uuid)) {
            if (synthesisTwo != null) {
                synthesisTwo.onSynthesisReceived(value);
            }
        } else if (BleUuids.GPS_CHAR.equals(uuid)) {
            synthesisDecoder.decodeGpsPosition(value);
        } else {
            new BleManager$1(this).execute(new Characteristic(uuid, value));
        }
    }

    private final class ScanResults extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            handler.post(() -> {
                // Results posted before the first one was handled, or after a timeout, meet
                // another state and are dropped.
                if (state.get() == BluetoothState.SCANNING) {
                    found(result);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Only two scan error codes have their own BleError; every other code becomes
            // CONNECTION_ERROR.
            handler.post(() -> connectionFailed(errorCode == SCAN_FAILED_ALREADY_STARTED ? BleError.SCAN_FAILED_ALREADY_STARTED
                    : errorCode == SCAN_FAILED_FEATURE_UNSUPPORTED ? BleError.SCAN_FAILED_FEATURE_UNSUPPORTED : BleError.CONNECTION_ERROR));
        }
    }

    /** Hands the GATT events to the main thread, in their order. */
    private final class GattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(final BluetoothGatt g, int status, final int newState) {
            // Only the new state is passed on; the status is not used.
            handler.post(() -> linkChanged(g, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(BleManager.this::servicesDiscovered);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, final int status) {
            // Characteristic and descriptor writes both end the running queue item. Success means
            // GATT_SUCCESS.
            handler.post(() -> writeQueue.onDone(status == BluetoothGatt.GATT_SUCCESS));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, final int status) {
            handler.post(() -> writeQueue.onDone(status == BluetoothGatt.GATT_SUCCESS));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            final UUID uuid = c.getUuid();
            // Cloned so the posted job sees the bytes as they were at this callback, whatever
            // happens to the array later.
            final byte[] copy = value.clone();
            handler.post(() -> changed(uuid, copy));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            // The older two-argument form reads the characteristic's current value and goes
            // through the same copy.
            onCharacteristicChanged(g, c, c.getValue());
        }
    }
}
