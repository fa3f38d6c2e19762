/*
 * Keeps one Bluetooth GATT session with a vehicle unit and moves messages both ways over it.
 * Outgoing messages wait in a FIFO outbox and go out one at a time. The message in flight is held
 * in sending until the unit clears its ready flag. Incoming frames are read when the unit flags
 * them and are handed to MessageHandler once that flag drops back to 0. After start(), the
 * DeviceConnection callbacks drive each step, and the closing flag together with the connection
 * state decides whether sending may go on.
 */
package ch.landerel.ccorebtlib.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import ble.DeviceConnection;
import ble.ResponseProcessor;
import ble.VehicleCharacteristic;

import ch.landerel.ccorebtlib.VehicleInfo;
import ch.landerel.ccorebtlib.message.Message2;
import ch.landerel.ccorebtlib.message.MessageHandler;
import ch.landerel.ccorebtlib.util.HexUtil;
import ch.landerel.ccorebtlib.util.Logger;

import java.util.LinkedList;

/**
 * One GATT session with a vehicle unit. start() connects; once GattHandler has switched the
 * notifications on, the session writes STATUS_APP and is ready when that write completes.
 * send() writes one frame at a time to COMMAND_TO_VEHICLE (GattHandler then marks it complete on
 * COMMAND_TO_VEHICLE_READY); the unit confirms with 0 on COMMAND_TO_VEHICLE_READY, and the next
 * frame goes out. The unit announces a frame with 1 on COMMAND_FROM_VEHICLE_READY: the session
 * reads COMMAND_FROM_VEHICLE, ResponseProcessor acknowledges with 0, and once that write is done
 * the frame goes to MessageHandler.
 */
public class VehicleSession implements DeviceConnection.ConnectionListener {

    public enum SessionError {
        TIMEOUT,
        CONNECTION_FAILED,
        SENDING_FAILED
    }

    public enum SessionCloseReason {
        CLOSED,
        CONNECTION_LOST
    }

    public interface SessionListener {
        void onMessageSent(Message2 message);

        void onSendingFailed(Message2 message, SessionError error);
    }

    public interface SessionStateListener {
        void onSessionError(SessionError error);

        void onSessionStarting();

        void onSessionStarted();

        void onSessionClosing();

        void onSessionClosed(boolean clearQueue);

        void onSessionEnded(VehicleInfo vehicle, SessionCloseReason reason);
    }

    /**
     * Turns a frame read from the unit into message bytes. Frames travel as they are.
     */
    public interface Codec {
        byte[] decode(byte[] frame);
    }

    public final Logger log = Logger.getInstance();
    /**
     * Identity codec: decode returns the frame it is given, unchanged.
     */
    public final Codec codec = frame -> frame;
    /**
     * Runs incoming COMMAND_FROM_VEHICLE values on the main looper, later than and outside
     * onValueReceived.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Messages waiting to be written, oldest first: send() appends and sendNext() polls the head,
     * so the order of send() calls is the order on the wire.
     */
    public final LinkedList<Message2> outbox = new LinkedList<>();

    public final GattHandler gattHandler;
    public final VehicleInfo vehicle;
    public final MessageHandler messageHandler;
    public final SessionListener sessionListener;
    public final SessionStateListener stateListener;

    public DeviceConnection connection;
    /**
     * A received frame waiting for the unit's ready flag to drop. onValueReceived hands it to
     * MessageHandler once and nulls it, so a repeated 0 does not deliver it twice.
     */
    public byte[] receivedMessage;
    /**
     * The frame written but not yet confirmed. While it is non-null, sendNext() returns without
     * writing, which keeps at most one frame in flight.
     */
    public Message2 sending;
    /**
     * Set by close(), by a failed start() and after a disconnect. While it is true, isReady() is
     * false and close() returns at once.
     */
    public boolean closing = false;

    public VehicleSession(GattHandler gattHandler, VehicleInfo vehicle, MessageHandler messageHandler,
                          SessionListener sessionListener, SessionStateListener stateListener) {
        this.gattHandler = gattHandler;
        this.vehicle = vehicle;
        this.messageHandler = messageHandler;
        this.sessionListener = sessionListener;
        this.stateListener = stateListener;
    }

    public VehicleInfo getVehicle() {
        return vehicle;
    }

    public boolean isReady() {
        // A null connection, before start() or after a failed start(), counts as not ready, as
        // does any state other than READY.
        return !closing && connection != null && connection.state == DeviceConnection.ConnectionState.READY;
    }

    /**
     * Connects to the unit whose Bluetooth address the vehicle carries as its name.
     */
    public void start() {
        stateListener.onSessionStarting();
        BluetoothAdapter adapter = gattHandler.bluetoothManager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            log.error("Session", "Bluetooth is not available, cannot connect to " + vehicle);
            // Set before the callbacks so that a close() made from inside them returns at once.
            closing = true;
            stateListener.onSessionError(SessionError.CONNECTION_FAILED);
            // CONNECTION_LOST makes end() report onSessionClosed(true), after
            // onSessionError(CONNECTION_FAILED).
            end(SessionCloseReason.CONNECTION_LOST);
            return;
        }
        connection = new DeviceConnection(gattHandler, vehicle, this);
        // CONNECTING keeps isReady() false until the connection reports READY.
        connection.state = DeviceConnection.ConnectionState.CONNECTING;
        // The name string is passed to getRemoteDevice as the address, and autoConnect false asks
        // for a direct connection. GATT callbacks go to the shared gattHandler.gattCallback.
        adapter.getRemoteDevice(vehicle.getName()).connectGatt(gattHandler.getContext(), false, gattHandler.gattCallback);
    }

    public void close() {
        // Later calls return here, so onSessionClosing fires once per session.
        if (closing) {
            return;
        }
        closing = true;
        stateListener.onSessionClosing();
        // Without a link to take down, the session ends at once; otherwise when GATT reports it.
        if (connection == null || !connection.disconnect()) {
            end(SessionCloseReason.CLOSED);
        }
    }

    public void send(Message2 message) {
        outbox.addLast(message);
        sendNext();
    }

    public final void sendNext() {
        // Each later trigger calls this again: onReady, a confirmed frame or a new send().
        if (sending != null || !isReady() || outbox.isEmpty()) {
            return;
        }
        sending = outbox.poll();
        byte[] frame = sending.toBytes();
        log.info("Session", "Send message to vehicle (" + frame.length + " bytes)");
        // On a refused write, the message is reported failed and dropped. The next queued message
        // waits for another trigger.
        if (!connection.writeCharacteristic(VehicleCharacteristic.COMMAND_TO_VEHICLE, frame)) {
            Message2 failed = sending;
            sending = null;
            sessionListener.onSendingFailed(failed, SessionError.SENDING_FAILED);
        }
    }

    public final void end(SessionCloseReason reason) {
        // Queued and in-flight messages are discarded without onSendingFailed callbacks.
        outbox.clear();
        sending = null;
        // clearQueue is true only for CONNECTION_LOST. For example, close() followed by a
        // disconnect gives CLOSED, so onSessionClosed(false) is called.
        stateListener.onSessionClosed(reason == SessionCloseReason.CONNECTION_LOST);
        stateListener.onSessionEnded(vehicle, reason);
    }

    @Override
    public void onNotificationsEnabled() {
        // Writes 1 to STATUS_APP; the result of the write is not checked.
        connection.writeCharacteristic(VehicleCharacteristic.STATUS_APP, new byte[]{1});
    }

    @Override
    public void onReady() {
        stateListener.onSessionStarted();
        // Sends anything that send() queued while the session was connecting.
        sendNext();
    }

    @Override
    public void onValueReceived(VehicleCharacteristic characteristic, byte[] value) {
        // A flag is set when its first byte is non-zero: {1} is set, while {0} and an empty array
        // are not.
        boolean set = value.length > 0 && value[0] != 0;
        switch (characteristic) {
            case COMMAND_FROM_VEHICLE_READY:
                if (set) {
                    connection.readCharacteristic(VehicleCharacteristic.COMMAND_FROM_VEHICLE);
                } else if (receivedMessage != null) {
                    byte[] message = receivedMessage;
                    receivedMessage = null;
                    messageHandler.handleMessage(message);
                }
                break;
            case COMMAND_FROM_VEHICLE:
                mainHandler.post(new ResponseProcessor(this, value));
                break;
            case COMMAND_TO_VEHICLE_READY:
                // A 0 confirms the frame in flight. A 1, or a 0 with nothing in flight, is
                // ignored.
                if (!set && sending != null) {
                    Message2 sent = sending;
                    sending = null;
                    sessionListener.onMessageSent(sent);
                    sendNext();
                }
                break;
            default:
                log.debug("Session", characteristic + ": " + HexUtil.toHex(value));
        }
    }

    @Override
    public void onDisconnected() {
        // The reason comes from closing: a disconnect after close() gives CLOSED, an unexpected
        // one CONNECTION_LOST. Setting closing afterwards keeps isReady() false and turns a later
        // close() into a no-op.
        end(closing ? SessionCloseReason.CLOSED : SessionCloseReason.CONNECTION_LOST);
        closing = true;
    }

    @Override
    public void onMessageReceived() {
    }

    @Override
    public void onFailure() {
        // Only logs; the session state stays as it is.
        log.debug("Session", "Disconnect from " + vehicle + " failed.");
    }
}
