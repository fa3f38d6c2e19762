/*
 * Drives the GATT client side of vehicle connections through one BluetoothGattCallback shared by
 * every connection, routing each event to the DeviceSession whose address matches the device. A
 * successful connect raises connection priority and requests a 251-byte MTU on API 21+, and the
 * MTU callback then starts service discovery. Discovery queues a descriptor write for every
 * notifiable characteristic. processNextNotification sends those writes one at a time, guarded by
 * notificationPending, and onDescriptorWrite advances the queue and reports onNotificationsEnabled
 * once it is empty. Reads, writes, value changes and disconnects are forwarded to the session's
 * listener, and disconnects remove the session from listeners.
 */
package ch.landerel.ccorebtlib.bluetooth;

import ble.ConnectionReadyTask;
import ble.DeviceConnection;
import ble.DeviceSession;
import ble.VehicleCharacteristic;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import ch.landerel.ccorebtlib.util.HexUtil;
import ch.landerel.ccorebtlib.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class GattHandler {
    public Logger log = Logger.getInstance();
    public Context context;
    public BluetoothManager bluetoothManager;

    public boolean busy = false;

    /**
     * GATTs that reported STATE_CONNECTED. Each one is removed on every disconnect or failure
     * path, and the list is cleared when the adapter turns off.
     */
    public List<BluetoothGatt> connectedGatts = new ArrayList<>();
    /**
     * Sessions that receive events, matched by device address in findListener; notifyDisconnected
     * removes a session while holding this list's lock.
     */
    public final List<DeviceSession> listeners = new ArrayList<>();
    /**
     * Queue of descriptor writes keyed by characteristic, so queuing the same characteristic again
     * replaces its entry. Being a HashMap, entries leave in hash order, not insertion order.
     */
    public HashMap<BluetoothGattCharacteristic, PendingNotification> pendingNotifications = new HashMap<>();
    /**
     * True from sending a descriptor write until its onDescriptorWrite, so at most one write is in
     * flight at a time.
     */
    public boolean notificationPending = false;
    public int retryCount = 0;
    public int errorCount = 0;

    public GattHandler(Context context) {
        this.context = context;

        bluetoothManager = (BluetoothManager) context.getSystemService(context.BLUETOOTH_SERVICE);
        registerStateReceiver(context);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Stores reference to a listener
     * The listener will be informed about updated characteristic values after a subscription
     */
    public void addListener(DeviceSession listener) {
        // ensure same listener does not register multiple times
        if (listeners.contains(listener)) {
            return;
        }

        // List.contains uses equals, so equals on DeviceSession decides what counts as the same
        // listener.
        listeners.add(listener);
    }

    public final void registerStateReceiver(Context context) {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);

        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                assert action != null;
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);

                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            log.debug("BluetoothHandler", "Bluetooth is off.");
                            // Turning off only drops the GATT references here; the GATTs are not
                            // closed and the sessions are not notified by this receiver.
                            connectedGatts.clear();
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            log.debug("BluetoothHandler", "Bluetooth is turning off...");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            log.debug("BluetoothHandler", "Bluetooth is on.");
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            log.debug("BluetoothHandler", "Bluetooth is turning on...");
                            break;
                    }
                }
            }
        }, filter);
    }

    /**
     * One callback instance serves every GATT this handler opens; each method recovers the session
     * from the gatt's device address.
     */
    public BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            // The status is checked before the new state: only GATT_SUCCESS looks at newState, and
            // every other status is torn down as a failed connection.
            switch (status) {
                case BluetoothGatt.GATT_SUCCESS:
                    log.debug("BluetoothHandler", "Connection operation was successful");
                    switch (newState) {
                        case BluetoothGatt.STATE_CONNECTED:
                            log.info("BluetoothHandler", "successfully connected to device " + gatt);
                            // Added before setup begins, so the GATT is already in connectedGatts
                            // while the MTU exchange and service discovery are still pending.
                            connectedGatts.add(gatt);

                            // On API 21+ discovery waits for onMtuChanged. Below that, requestMtu
                            // is not available, so discovery starts right away.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                                // increase the MTU size to 251 bytes
                                gatt.requestMtu(251);
                            } else {
                                gatt.discoverServices();
                            }

                            break;
                        case BluetoothGatt.STATE_DISCONNECTED:
                            log.info("BluetoothHandler", "successfully disconnected from device " + gatt);

                            // On a normal disconnect the GATT is closed first, then the session is
                            // told, and then the GATT is dropped from connectedGatts.
                            gatt.close();
                            notifyDisconnected(GattHandler.this, gatt);
                            connectedGatts.remove(gatt);

                            break;
                        default:
                            log.warn("BluetoothHandler", "Unmanaged new gatt connection state: " + newState);
                    }
                    break;
                // Statuses 8 and 22 and the default branch share one teardown: inform the session
                // first, then disconnect, close and forget the GATT, so a failed link is not left
                // open.
                case 8:
                    log.error("BluetoothHandler", "Received status 8 (connection timeout) ");
                    notifyDisconnected(GattHandler.this, gatt);
                    gatt.disconnect();
                    gatt.close();
                    connectedGatts.remove(gatt);
                    break;
                case 22:
                    log.error("BluetoothHandler", "Received status 2 (connection closed before disconnecting) ");
                    notifyDisconnected(GattHandler.this, gatt);
                    gatt.disconnect();
                    gatt.close();
                    connectedGatts.remove(gatt);
                    break;
                // Statuses 257 and 133 also notify the session, disconnect and close the gatt, and
                // drop it from connectedGatts.
                case BluetoothGatt.GATT_FAILURE:
                    // Connection operation did fail
                    log.error("BluetoothHandler", "Connection operation did fail. new status: " + newState);
                    // falls through: the failed connection is closed as well
                case 133:
                    log.error("BluetoothHandler", "Received status 133: Previous connection was not closed or did fail. close it now.");
                    notifyDisconnected(GattHandler.this, gatt);
                    gatt.disconnect();
                    gatt.close();
                    connectedGatts.remove(gatt);
                    break;
                default:
                    log.error("BluetoothHandler", "Unmanaged connection state: " + status);

                    notifyDisconnected(GattHandler.this, gatt);
                    gatt.disconnect();
                    gatt.close();
                    connectedGatts.remove(gatt);
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                log.debug("BluetoothHandler", "successfully discovered service for gatt " + gatt);

                // registering characteristics for notification
                DeviceSession session = findListener(gatt);
                if (session != null) {
                    DeviceConnection connection = session.connection;

                    // Store references to the ble gatt client object
                    connection.gatt = gatt;
                    // The connection is marked CONNECTED only after discovery, not at
                    // STATE_CONNECTED; READY follows later, after the STATUS_APP write.
                    connection.state = DeviceConnection.ConnectionState.CONNECTED;

                    List<BluetoothGattService> services = gatt.getServices();
                    List<BluetoothGattCharacteristic> notifiableCharacteristics = new ArrayList<>();

                    // Find all notifiable characteristics
                    for (BluetoothGattService service : services) {
                        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                        for (BluetoothGattCharacteristic characteristic : characteristics) {
                            // Only the PROPERTY_NOTIFY bit is tested, so indicate-only
                            // characteristics are not collected.
                            boolean notify = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0;
                            if (notify) {
                                notifiableCharacteristics.add(characteristic);
                            }
                        }
                    }

                    // Send requests to enable notifications for each characteristic
                    for (BluetoothGattCharacteristic characteristic : notifiableCharacteristics) {
                        // notifications stay disabled only for the command-from-vehicle characteristic
                        boolean enableNotification = !characteristic.getUuid().equals(VehicleCharacteristic.COMMAND_FROM_VEHICLE.getUuid());

                        // Entries are queued on connection.manager. processNextNotification
                        // returns while a write is in flight, so in this loop only the first call
                        // sends. Each onDescriptorWrite then sends the next one.
                        GattHandler connectionHandler = connection.manager;
                        // Created through connection.manager because PendingNotification is an
                        // inner class, bound to the handler whose queue it joins.
                        PendingNotification pendingNotification = connectionHandler.new PendingNotification(connection.gatt, characteristic, enableNotification);
                        connectionHandler.pendingNotifications.put(characteristic, pendingNotification);
                        connectionHandler.processNextNotification();
                    }
                } else {
                    log.warn("BluetoothHandler", "Cannot inform listener for address " + gatt.getDevice().getAddress() + " about the connection. Listener not registered.");
                }
                // Priority returns to balanced once the writes are queued, so the high priority
                // requested at connect covers the MTU exchange and service discovery.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED);
                }
            } else {
                log.error("BluetoothHandler", "Service discovery did fail with status " + status);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            log.debug("BluetoothHandler", "MTU did change to size: " + mtu + "Bytes, status " + status);
            // Discovery runs whatever the MTU status is, so a refused MTU request still lets setup
            // complete.
            gatt.discoverServices();
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);

            busy = false;

            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Inform listener -> value should be stored in characteristic
                log.debug("BluetoothHandler", "Successfully read value from characteristic " + characteristic.getUuid());
                notifyValueChanged(GattHandler.this, gatt, characteristic);
            } else {
                // A failed read is only logged; the session gets nothing.
                log.error("BluetoothHandler", "Read operation failed for characteristics " + characteristic.getUuid());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            busy = false;

            if (status == BluetoothGatt.GATT_SUCCESS) {
                log.debug("BluetoothHandler", "Successfully wrote value to characteristic " + characteristic.getUuid());

                // get the listener
                DeviceSession session = findListener(gatt);
                if (session != null) {

                    // notify listener about the written value
                    DeviceConnection connection = session.connection;
                    byte[] value = characteristic.getValue();
                    connection.log.debug("ConnectionHandler", "Wrote value (" + value.length + " bytes) to characteristic " + characteristic.getUuid());

                    // react depending on which vehicle characteristic was written
                    VehicleCharacteristic vehicleCharacteristic = VehicleCharacteristic.fromCharacteristic(characteristic);
                    // The written characteristic decides the session's next step: the app status
                    // write completes setup, while a write to COMMAND_TO_VEHICLE_READY needs no
                    // reaction.
                    switch (vehicleCharacteristic) {
                        case STATUS_APP:
                            connection.state = DeviceConnection.ConnectionState.READY;
                            connection.listener.onReady();
                            break;
                        case COMMAND_TO_VEHICLE:
                            // Posted through a Handler on the context's main looper, so the task
                            // runs on the main thread rather than on the thread delivering this
                            // callback.
                            new Handler(connection.manager.getContext().getMainLooper()).post(new ConnectionReadyTask(connection));
                            break;
                        case COMMAND_TO_VEHICLE_READY:
                            break;
                        case COMMAND_FROM_VEHICLE_READY:
                            // This write is surfaced to the listener as a received value of one
                            // zero byte through onValueReceived.
                            connection.listener.onValueReceived(vehicleCharacteristic, new byte[]{0});
                            break;
                        default:
                            connection.log.error("ConnectionHandler", "Wrote value to unhandled characteristic " + vehicleCharacteristic);
                            break;
                    }
                } else {
                    log.warn("BluetoothHandler", "Cannot inform listener for address " + gatt.getDevice().getAddress() + " about the write. Listener not registered.");
                }
            } else {
                // A failed write is only logged; the connection state is not changed.
                log.error("BluetoothHandler", "Wrote operation failed for characteristic " + characteristic.getUuid());
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            log.debug("BluetoothHandler", "characteristic " + characteristic.getUuid() + " has changed");

            // Inform listener -> value should be stored in characteristic
            notifyValueChanged(GattHandler.this, gatt, characteristic);

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            log.debug("BluetoothHandler", "did read descriptor " + descriptor.getUuid());
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            log.debug("BluetoothHandler", "did write descriptor " + descriptor.getUuid());

            // Cleared whatever the status, so a failed or refused write still lets the next queued
            // entry go out.
            notificationPending = false;

            // The queue is empty here only when the write just finished was the last one. Example
            // with three characteristics: the callbacks see 2, 1 and 0 queued entries, and only
            // the third reports onNotificationsEnabled. With a single characteristic, the first
            // callback already sees 0.
            if (pendingNotifications.size() == 0) {
                // Inform listener -> ready
                DeviceSession session = findListener(gatt);
                if (session != null) {
                    DeviceConnection connection = session.connection;
                    connection.listener.onNotificationsEnabled();
                } else {
                    log.warn("BluetoothHandler", "Cannot inform listener for address " + gatt.getDevice().getAddress() + " about the notifcation. Listener not registered.");
                }
            }
            processNextNotification();
        }

    };

    /**
     * Sends at most one queued descriptor write. It returns while a write is in flight or the
     * queue is empty. Otherwise it takes one entry, sets local notification for its characteristic
     * and writes the enable or disable value to its descriptor. synchronized guards the flag and
     * the queue against calls from the discovery loop and GATT callbacks at the same time.
     */
    public final synchronized void processNextNotification() {

        if (notificationPending) {
            return;
        }

        if (pendingNotifications.size() == 0) {
            return;
        }

        // get first entry

        List<BluetoothGattCharacteristic> characteristics = new ArrayList<>(pendingNotifications.keySet());
        if (characteristics.size() == 0) {
            return;
        }

        // Set before writing, because a refused write re-enters through onDescriptorWrite, which
        // clears the flag again.
        notificationPending = true;

        BluetoothGattCharacteristic characteristic = characteristics.get(0);
        PendingNotification pendingNotification = pendingNotifications.get(characteristic);
        // The entry is removed before it is sent, which is what makes an empty queue in
        // onDescriptorWrite mean the last entry is out.
        pendingNotifications.remove(characteristic);

        BluetoothGattCharacteristic finalCharacteristic = pendingNotification.characteristic;
        boolean enableNotification = pendingNotification.notify;
        BluetoothGatt gatt = pendingNotification.gatt;

        // characteristic
        boolean status = gatt.setCharacteristicNotification(finalCharacteristic, enableNotification);

        // setCharacteristicNotification only changes local delivery, while the descriptor write is
        // what reaches the remote device, so both are done. The first call's result is only
        // logged.
        UUID descriptorUuid = VehicleCharacteristic.BLE_CHARACTERISTIC_DESCRIPTOR.getUuid();
        BluetoothGattDescriptor descriptor = finalCharacteristic.getDescriptor(descriptorUuid);
        descriptor.setValue(enableNotification ?
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE :
                BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        boolean result = gatt.writeDescriptor(descriptor);

        log.debug("BluetoothHandler", "notification " + finalCharacteristic.getUuid() + " " + status + "/" + result);

        // Because synchronized is reentrant, the synthetic callback's nested call back into this
        // method proceeds at once, adding one nesting level per consecutive refused entry.
        if (!result) {
            // No callback will come for a refused write, so handle it as a failed write.
            gattCallback.onDescriptorWrite(gatt, descriptor, BluetoothGatt.GATT_FAILURE);
        }

    }

    /**
     * Searches and notifies the registered listener about the disconnection
     */
    public static void notifyDisconnected(GattHandler handler, BluetoothGatt gatt) {
        // Inform listener
        DeviceSession session = handler.findListener(gatt);
        // Marks the connection DISCONNECTED and removes connection.session from
        // connection.manager's listeners before telling the listener, so later events for that
        // address find no session.
        if (session != null) {
            DeviceConnection connection = session.connection;

            connection.state = DeviceConnection.ConnectionState.DISCONNECTED;
            GattHandler connectionHandler = connection.manager;
            DeviceSession connectionSession = connection.session;
            synchronized (connectionHandler.listeners) {
                connectionHandler.listeners.remove(connectionSession);
            }
            connection.listener.onDisconnected();
        } else {
            handler.log.warn("BluetoothHandler", "Cannot inform listener for address " + gatt.getDevice().getAddress() + " about the disconnection. Listener not registered.");
        }
    }

    /**
     * Searches and notifies the registered listener about changed characteristic values
     */
    public static void notifyValueChanged(GattHandler handler, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Inform listener -> value should be stored in characteristic
        DeviceSession session = handler.findListener(gatt);
        if (session != null) {
            DeviceConnection connection = session.connection;
            VehicleCharacteristic vehicleCharacteristic = VehicleCharacteristic.fromCharacteristic(characteristic);
            byte[] value = characteristic.getValue();
            // Characteristics that VehicleCharacteristic does not map give null; their value is
            // logged in hex and not forwarded.
            if (vehicleCharacteristic == null) {
                connection.log.error("ConnectionHandler", "Received value " + HexUtil.toHex(value) + " from a unknown characteristic " + characteristic.getUuid());
            } else {
                connection.log.debug("ConnectionHandler", "Did read value (" + value.length + " bytes) from characteristic " + characteristic.getUuid());
                connection.listener.onValueReceived(vehicleCharacteristic, value);
            }
        } else {
            handler.log.warn("BluetoothHandler", "Cannot inform listener for address " + gatt.getDevice().getAddress() + " about the updated value. Listener not registered.");
        }
    }

    /**
     * Matches by device address string. The first session with that address wins, and null means
     * no session is registered for the device.
     */
    public final DeviceSession findListener(BluetoothGatt gatt) {
        String address = gatt.getDevice().getAddress();

        for (DeviceSession session : listeners) {
            if (session.address.equals(address)) {
                return session;
            }
        }
        return null;
    }

    /**
     * Describes a notification operation that will be performed by this handler
     */
    public class PendingNotification {
        public BluetoothGatt gatt;
        public BluetoothGattCharacteristic characteristic;
        /**
         * True writes the enable value to the descriptor; false writes the disable value.
         */
        public boolean notify;

        public PendingNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean notify) {
            this.gatt = gatt;
            this.characteristic = characteristic;
            this.notify = notify;
        }
    }
}
