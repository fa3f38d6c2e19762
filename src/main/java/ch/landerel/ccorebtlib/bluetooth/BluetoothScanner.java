/*
 * Runs a BLE scan for nearby vehicles and keeps one AdvertisementData per device address, passing
 * the collection to a ScanListener each time it changes. On API 21 and later the scan uses a
 * service-UUID filter, low-latency settings and a ScanCallback that forwards each raw record into
 * leScanCallback. Below API 21 the adapter's legacy scan calls leScanCallback directly, and the
 * UUID is checked by hand. On both paths leScanCallback decodes, filters, de-duplicates and stores
 * results in scanResults, which startScan clears and getScanResults and findById read.
 */
package ch.landerel.ccorebtlib.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.ParcelUuid;

import ch.landerel.ccorebtlib.util.UuidUtils;
import ch.landerel.ccorebtlib.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothScanner {

    /**
     * Outcome of startScan; only OK means a scan was actually started.
     */
    public enum ScanStatus {
        OK,
        BT_ADAPTER_UNAVAILABLE,
        GPS_PERMISSION_DENIED,
        BLE_PERMISSION_DENIED
    }

    public static final UUID SERVICE_UUID = new UUID(2109598531837772992L, -5335411015272933570L);

    public Logger log = Logger.getInstance();

    public BluetoothAdapter bluetoothAdapter;
    public BluetoothLeScanner leScanner;
    public LocationManager locationManager;
    public ScanSettings scanSettings;
    public List<ScanFilter> scanFilters = new ArrayList<>();
    /**
     * Keyed by device address. It holds only entries that have manufacturer data, one per address,
     * until the next startScan clears it.
     */
    public HashMap<String, AdvertisementData> scanResults = new HashMap<>();

    public ScanListener listener;
    public ScanCallback scanCallback;

    public interface ScanListener {
        void onScanResultsChanged(Map<String, AdvertisementData> devices);
    }

    /**
     * The filter, settings and callback are created only on API 21 and later; below that they stay
     * null and the legacy scan path is used.
     */
    public BluetoothScanner(Context context, ScanListener listener) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createScanFilters();
            createScanSettings();
            createScanCallback();
        }
    }

    public ScanStatus startScan() {
        log.info("BluetoothScanner", "Start scanning for nearby vehicles...");

        // Results are cleared and the listener receives the empty map before any prerequisite
        // check, so a refused start still resets the listener's view.
        scanResults.clear();
        listener.onScanResultsChanged(Collections.synchronizedMap(scanResults));

        if (bluetoothAdapter == null) {
            log.error("BluetoothScanner", "Bluetooth adapter not available. Abort scanning.");
            return ScanStatus.BT_ADAPTER_UNAVAILABLE;
        }


        // Verify GPS permission made from the ble scanner

        boolean isGpsProviderEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isBluetoothProviderEnable = bluetoothAdapter.isEnabled();

        ScanStatus prerequisitesStatus = ScanStatus.OK;
        // The GPS provider is checked first, so with both GPS and Bluetooth off the result is
        // GPS_PERMISSION_DENIED. Both statuses come from whether the provider or adapter is
        // enabled, not from a permission check.
        if (!isGpsProviderEnable) {
            prerequisitesStatus = ScanStatus.GPS_PERMISSION_DENIED;
        } else if (!isBluetoothProviderEnable) {
            prerequisitesStatus = ScanStatus.BLE_PERMISSION_DENIED;
        }

        if (prerequisitesStatus != ScanStatus.OK) {
            log.error("BluetoothScanner", "Prerequisites failed to scan. Abort scanning.");
            return prerequisitesStatus;
        }

        // Start scanning
        if (leScanner == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            leScanner = bluetoothAdapter.getBluetoothLeScanner();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            leScanner.startScan(scanFilters, scanSettings, scanCallback);
        } else {
            bluetoothAdapter.startLeScan(leScanCallback);
        }
        return ScanStatus.OK;
    }

    /**
     * Searches a snapshot of the results and returns the first entry whose manufacturer vehicle id
     * matches, or null. Entries stored by leScanCallback always have manufacturer data, so the
     * getter is not null for them.
     */
    public AdvertisementData findById(long vehicleId) {
        AdvertisementData result = null;
        List<AdvertisementData> results = getScanResults();

        for (AdvertisementData adv : results) {

            ManufacturerData manufacturerData = adv.getManufacturerData();
            long currentVehicleId = manufacturerData.getVehicleId();

            if (currentVehicleId == vehicleId) {
                result = adv;
                break;
            }
        }
        return result;
    }

    /**
     * Returns false without touching the scanner when there is no adapter or the adapter is not
     * STATE_ON; false means no stop was attempted.
     */
    public Boolean stopScan() {
        if (bluetoothAdapter == null) {
            log.error("BluetoothScanner", "Bluetooth adapter not available. Nothing to stop.");
            return false;
        }
        if (bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            log.error("BluetoothScanner", "Failed to stop scan: internal bluetooth scanner has gone. Adapter state: " + bluetoothAdapter.getState());
            return false;
        }
        if (leScanner == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            leScanner = bluetoothAdapter.getBluetoothLeScanner();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            leScanner.stopScan(scanCallback);
        } else {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
        return true;
    }

    /**
     * Shared by both API paths, since the API 21+ ScanCallback forwards into it; decoding,
     * filtering and de-duplication happen only here.
     */
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // On API <21, filtering by the service UUID is done here
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Ignore scan result that does not advertise the service UUID
                if (scanRecord.length >= 21) {
                    // Bytes 5 to 20 of the record must equal the 16 bytes from UuidUtils.toBytes.
                    // i + 5 reaches 20 at most, which is why 21 bytes are required. Shorter
                    // records skip this check and go straight on to decoding.
                    byte[] serviceUuid = UuidUtils.toBytes(SERVICE_UUID, true);

                    for (int i = 0; i < 16; i++) {
                        int advUuid = scanRecord[i + 5];
                        int connectServiceUuid = serviceUuid[i];

                        if (connectServiceUuid != advUuid) {
                            return;
                        }
                    }
                }
            }

            // decode advertisement record
            AdvertisementData advertisementData;
            try {
                // A missing address or complete name throws here, and the record is logged and
                // dropped. The empty array substituted by ScanCallback ends here too, since it has
                // no name field.
                advertisementData = new AdvertisementData(device.getAddress(), scanRecord);
            } catch (IllegalArgumentException e) {
                log.error("BluetoothScanner", e.getMessage());
                return;
            }

            // ignore advertisements without manufacturer data
            if (advertisementData.getManufacturerData() == null) {
                log.debug("BluetoothScanner", "Ignore scan discovery, because it is incomplete. Missing manufacturer data.");
                return;
            }

            // Ignore scan result, because it is already discovered
            if (scanResults.containsKey(advertisementData.getAddressKey())) {
                return;
            }

            // Reached only for a new address. The listener is therefore called once per discovered
            // device, and later advertisements with changed data are ignored.
            log.debug("BluetoothScanner", "Discovered " + advertisementData);

            // store new entry in list of discovered vehicles
            scanResults.put(advertisementData.getAddressKey(), advertisementData);

            // Inform listener
            listener.onScanResultsChanged(Collections.synchronizedMap(scanResults));
        }
    };

    /**
     * Returns a new list copied from the map values, so later discoveries do not change a list
     * already handed out.
     */
    public List<AdvertisementData> getScanResults() {
        Map<String, AdvertisementData> syncMap =
                Collections.synchronizedMap(scanResults);
        return new ArrayList<>(syncMap.values());
    }

    public final void createScanFilters() {
        ScanFilter.Builder builder = new ScanFilter.Builder();

        // Pick up only vehicles which advertise the [connect-service]
        builder.setServiceUuid(new ParcelUuid(SERVICE_UUID));
        scanFilters.add(builder.build());
    }

    public final void createScanSettings() {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        // A delay of 0 delivers each result right away instead of batching results.
        builder.setReportDelay(0);

        // Android Marshmallow (Api 23) provides more options to configure the bluetooth scan
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // These API 23 options report every matching advertisement, accept matches on fewer or
            // weaker signals, and track as many advertisements as possible.
            builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
            builder.setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT);
        }

        scanSettings = builder.build();

    }

    public final void createScanCallback() {
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);

                // A null scan record drops the result. A NullPointerException while reading it is
                // replaced by an empty payload, which AdvertisementData then rejects for lacking a
                // name.
                byte[] advertisingData;
                try {
                    ScanRecord scanRecord = result.getScanRecord();
                    if (scanRecord == null) {
                        return;
                    }
                    advertisingData = scanRecord.getBytes();
                } catch (NullPointerException e) {
                    log.error("BluetoothScanner", "Scan result not available.");
                    advertisingData = new byte[]{};
                }

                // On API 21+ the manual UUID check inside onLeScan is skipped, because the scan
                // filter already applies it.
                leScanCallback.onLeScan(result.getDevice(), result.getRssi(), advertisingData);
            }
        };
    }
}
