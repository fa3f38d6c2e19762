package ch.zalvofen.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import ch.landerel.ccorebtlib.util.UuidUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

/**
 * The radio of the vehicle box stand-ins on Robolectric's Bluetooth shadows: it switches the
 * phone's Bluetooth and location on, advertises to the phone's running scans whose filters match,
 * takes GATT connections to its address with its service, and hands GATT events to the app later
 * on the main looper, as the air does. Each box answers the app's writes in written().
 */
abstract class BleBox {

    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String address;
    final Handler air = new Handler(Looper.getMainLooper());
    BluetoothLeScanner scanner;
    ScanResult advertisement;
    BluetoothGatt gatt;
    BluetoothGattCallback app;

    BleBox(String address) {
        this.address = address;
    }

    abstract BluetoothGattService service();

    abstract byte[] advertisement();

    abstract void written(BluetoothGattCharacteristic c, byte[] value);

    /** The app turned notifications of a characteristic on or off. */
    void subscribed(BluetoothGattDescriptor d) {
    }

    void connected() {
    }

    void disconnected() {
    }

    /** Advertising data with the service UUID and the name, which a box may extend. */
    static ByteArrayOutputStream advertising(UUID service, String name) {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.write(17);
        ad.write(0x07);
        ad.write(UuidUtils.toBytes(service, true), 0, 16);
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        ad.write(nameBytes.length + 1);
        ad.write(0x09);
        ad.write(nameBytes, 0, nameBytes.length);
        return ad;
    }

    /**
     * Switches the phone's Bluetooth and location on and puts the box in range: its advertisement
     * is found by the next scan and a GATT connection to its address reaches it.
     */
    void radio(Context context) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        scanner = adapter.getBluetoothLeScanner();
        // Every advertisement carries a fixed signal strength of -60 and a timestamp of 0, where a
        // real scan result reports the measured values.
        advertisement = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -60, 0);
        air.post(this::advertise);
    }

    // Advertises every 100 ms to the phone's running scans whose filters it matches.
    void advertise() {
        for (ShadowBluetoothLeScanner.ScanParams scan : shadowOf(scanner).getActiveScans()) {
            if (scan.scanCallback() != null && (scan.scanFilters().isEmpty() || scan.scanFilters().stream().anyMatch(f -> f.matches(advertisement)))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
            }
        }
        air.postDelayed(this::advertise, 100);
    }

    void accept(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        gatt = newGatt;
        app = shadow.getGattCallback();
        shadow.addDiscoverableService(service());
        for (BluetoothGattCharacteristic c : service().getCharacteristics()) {
            shadow.allowCharacteristicNotification(c);
        }
        shadow.setGattCallback(new Link());
        connected();
        air.post(() -> shadow.notifyConnection(address));
    }

    // Forwards GATT events to the app as the air does (later, on the main looper) and reacts to
    // the app's writes.
    class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
            if (state == BluetoothProfile.STATE_DISCONNECTED) {
                disconnected();
            }
            air.post(() -> app.onConnectionStateChange(g, status, state));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            // Always reports an MTU of 251 to the app, whatever value was requested or passed in,
            // where Android reports the MTU actually negotiated.
            air.post(() -> app.onMtuChanged(g, 251, status));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            air.post(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            air.post(() -> {
                app.onDescriptorWrite(g, d, status);
                subscribed(d);
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            air.post(() -> app.onCharacteristicRead(g, c, value, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue();
            air.post(() -> {
                app.onCharacteristicWrite(g, c, status);
                written(c, value);
            });
        }
    }

    /** Sends a value to the app if it turned the characteristic's notifications on. */
    void notify(BluetoothGattCharacteristic c, byte[] value) {
        c.setValue(value);
        byte[] cccd = c.getDescriptor(CCCD).getValue();
        if (Arrays.equals(cccd, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            app.onCharacteristicChanged(gatt, c, value);
        }
    }
}
