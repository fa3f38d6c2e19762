package ch.landerel.ccorebtlib;

import app.connect.events.ConnectionStateListener;
import app.connect.events.FileUploadInitTask;
import app.connect.events.LibraryCallback;
import app.connect.events.ServiceJobsChangedTask;
import app.connect.events.VehicleEventListener;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ch.landerel.ccorebtlib.bluetooth.BluetoothScanner;
import ch.landerel.ccorebtlib.exception.UserIdException;
import ch.landerel.ccorebtlib.message.CommandData;
import ch.landerel.ccorebtlib.message.CommandFactory;
import ch.landerel.ccorebtlib.message.EndReservationResponse;
import ch.landerel.ccorebtlib.message.LoginResponse;
import ch.landerel.ccorebtlib.message.LogoutResponse;
import ch.landerel.ccorebtlib.message.Message2;
import ch.landerel.ccorebtlib.message.Notification;
import ch.landerel.ccorebtlib.message.StartFileTransferRequest;
import ch.landerel.ccorebtlib.message.UnknownMessage;
import ch.landerel.ccorebtlib.message.VehicleAuthInfo;
import ch.landerel.ccorebtlib.message.VehicleCards;
import ch.landerel.ccorebtlib.message.VehicleDashboard;
import ch.landerel.ccorebtlib.message.VehicleDataRequest;
import ch.landerel.ccorebtlib.networking.CComClient;
import ch.landerel.ccorebtlib.storage.StorageHandler;
import ch.landerel.ccorebtlib.util.DeviceInfo;
import ch.landerel.ccorebtlib.util.HexUtil;
import ch.landerel.ccorebtlib.util.Logger;
import ch.landerel.ccorebtlib.util.UserIdParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Main class of the carsharing library.
 *
 * CAppLib provides information about nearby cars, reservations, service jobs and connection/login
 * states to its listeners.
 *
 * To use the library you have to start a service. This is done by using
 * {@link CAppLib#setUserId(String, AppKey, Context)}. It takes a user id string as well as an app
 * key and a application context.
 * Once the service is started, the library will signal you by calling
 * {@link ScannerListener#didUpdateCar(List)} and
 * {@link ScannerListener#didUpdateReservation(List)}.
 *
 * @see #setUserId(String, AppKey, Context)
 * @see ScannerListener#didUpdateReservation(List)
 * @see ScannerListener#didUpdateCar(List)
 */
@Keep
public class CAppLib extends VehicleEventListener {

    public static final String TAG = "CAppLib";
    public static final String VERSION = "0.95";

    // Saves active car
    public static Car car;

    /**
     * This eager singleton also builds stopScanHandler when the class loads.
     */
    public static final CAppLib instance = new CAppLib();

    /**
     * The CLibService will be started in background. The service state indicates whether the
     * CLibService is STARTED, STOPPED or in an intermidiate state (such as STARTING or
     * REFRESHING).
     */
    public static LibraryState serviceState = LibraryState.STOPPED;

    public static LibraryState libState = LibraryState.IDLE;

    // Saves pending callbacks for response given by car
    public static List<Car.PendingResult> resultListeners = new ArrayList<>();

    // Saves pending intents
    public static List<Intent> pendingIntents = new ArrayList<Intent>();

    // App-Library Context
    public static Context context = null;

    /** The bound background service */
    public CLibService cLibService;

    // We maintain a list of cars which are currently in range.
    public List<Car> nearbyCars = new ArrayList<>();

    // Internal list of cars of the service jobs
    public List<Car> serviceJobVehicles = new ArrayList<>();

    // The list of active reservations
    public List<Reservation> reservations = new ArrayList<>();

    // The list of service jobs
    public List<ServiceJob> serviceJobs = new ArrayList<>();

    /** @return All cars that are currently in range and seen as valid cars */
    private List<Car> getNearbyCars() { return Collections.synchronizedList(nearbyCars); }

    // Sync mode of reservations from backend
    public ReservationSyncMode reservationSyncMode = ReservationSyncMode.CURRENT_AND_FUTURE;

    // Connection to the CLibService
    public ServiceConnection mCCore_serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            logger.info(TAG, "connected to CCoreBT-Service");
            DeviceInfo.logDeviceInfo();
            CLibService.LocalBinder binder = (CLibService.LocalBinder) service;
            cLibService = binder.getService();
            // The sync mode chosen before binding is handed over here. After binding,
            // setReservationSyncMode writes to the service directly.
            cLibService.syncMode = reservationSyncMode;

            // This must run before serviceIsReady, so that scans and reloads replayed there
            // already report back to this instance.
            setupConnection();
            serviceIsReady();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the state changes here; cLibService keeps referencing the old service object.
            serviceState = LibraryState.STOPPED;
        }
    };

    public static void broadcastUpdate(final Intent intent) {
        // This relies on CAppLib.context, which is assigned only in setUserId.
        LocalBroadcastManager.getInstance(CAppLib.context).sendBroadcast(intent);
    }

    // -------------------------------------[ scan management ]-------------------------------------
    // list of listeners
    public List<ScannerListener> scannerListeners = new ArrayList<>();

    /**
     * Call this method to receive updates from CAppLib for reservations, car lists and scan
     * status updates.
     *
     * @param listener a listeners that reacts on scan events
     */
    public void registerScannerListener(ScannerListener listener) {
        scannerListeners.add(listener);
        // A new listener receives the current lists at once, which are empty before the service
        // has started. Unlike connection listeners, the same listener can be added twice.
        listener.didUpdateReservation(reservations);
        listener.didUpdateCar(nearbyCars);
    }
    public void unregisterScannerListener(ScannerListener listener) {
        scannerListeners.remove(listener);
    }

    /**
     * Reset all reservation data
     */
    @Override
    public void invalidateReservations() {
        reservations.clear();
        notifyReservations();
    }

    /**
     * removes all nearby cars from both lists and inform all ScannerListeners via
     * {@link ScannerListener#didUpdateCar(List)}.
     *
     */
    private void deleteNearbyCars() {
        this.nearbyCars.clear();
        this.serviceJobVehicles.clear();

        // Nearby cars removed, also uncouple reserved cars
        for (Reservation reservation : reservations) {
            reservation.car = null;
        }

        notifyNearbyCars();
        notifyReservations();
    }

    /**
     * Refresh list of near cars and relevant reservations. This means scanning for nearby cars and
     * receiving nearby cars according to starting reservations.
     */
    public void refresh() {
        // The default scan window is 3000 ms.
        refresh(3000);
    }
    public void refresh(int scanTimeMs) {
        scanForNearbyCars(scanTimeMs);
        reloadReservations();
        reloadServiceJobs();
    }
    public boolean refreshPending = false;
    public boolean refreshNearCarsPending = false;
    public boolean refreshReservationPending = false;
    public int refreshNearCarsPendingTime;

    /** Initiate a Bluetooth scan for a given period in milliseconds */
    public void scanForNearbyCars() {
        this.scanForNearbyCars(3000);
    }
    public void scanForNearbyCars(int scanTimeMillis) {
        libState = LibraryState.REFRESHING;

        if (serviceState == LibraryState.STARTED) {
            deleteNearbyCars();
            // The stop timer is armed only when the scan actually started. Removing any earlier
            // callback first keeps a single pending stop, so a new scan restarts the full window.
            if (cLibService.startScan()) {
                stopScanHandler.removeCallbacks(stopScanRunnable);
                stopScanHandler.postDelayed(stopScanRunnable, scanTimeMillis);
            }
        } else {
            // Only the most recent requested scan time is kept. serviceIsReady replays it once the
            // service has started.
            refreshNearCarsPending = true;
            refreshNearCarsPendingTime = scanTimeMillis;
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that initializes CAppLib, because
     * instance is created in a static field. That thread must have a Looper, or construction
     * throws.
     */
    public Handler stopScanHandler = new Handler();
    public Runnable stopScanRunnable = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    /**
     * Terminate Bluetooth scans
     */
    public void stopScan() {
        // Cancelling the timer first keeps a manual stop from firing the end-of-scan event a
        // second time later.
        stopScanHandler.removeCallbacks(stopScanRunnable);
        if (cLibService.stopScan()) {
            notifyEndScan(null);
        } else {
            // A false result from the service is reported as BLUETOOTH_NOT_AVAILABLE.
            notifyEndScan(ScannerListener.ERROR.BLUETOOTH_NOT_AVAILABLE);
        }
    }

    /** Fetch reservations from server using the CCom interface. */
    public void reloadReservations() {
        libState = LibraryState.REFRESHING;
        // When the service is not started yet, only a flag is set, and serviceIsReady replays it.
        if (serviceState == LibraryState.STARTED) {
            cLibService.networkClient.syncMessages(cLibService.getApplicationContext());
            cLibService.refreshReservations();
        } else {
            refreshReservationPending = true;
        }
    }

    /**
     * Reload service jobs.
     */
    public void reloadServiceJobs() {
        // Before binding, the service job reload is skipped without being queued, unlike
        // reloadReservations.
        if(cLibService != null) {
            cLibService.mainHandler.post(new ServiceJobsChangedTask(cLibService));
        }
    }

    /** Receive a registered car referenced by a given vehicle key
     *
     * @param vehicleKey The vehicle key of a car
     * @return Car associated with given vehicle key. {@code Null} if no associated vehicle could be
     * found
     */
    public Car getCar(String vehicleKey) {
        // Only nearbyCars is searched; service job vehicles are not. Returns the first match.
        for (Car aCar : nearbyCars) {
            if (aCar.getVehicleKey().equals(vehicleKey))
                return aCar;
        }
        return null;
    }

    /**
     * Access car reservation data associated with a given reservation id.
     * @param reservationId The reservation id
     * @return The reservations data wrapper. {@code Null} is returned, if no reservation data is
     * found.
     */
    public Reservation getReservation(String reservationId) {
        for (Reservation reservation : reservations) {
            if (reservation.getReservationId().equals(reservationId))
                return reservation;
        }

        return null;
    }

    private void notifyReservations() {
        List<ScannerListener> listeners = scannerListeners;
        // Reservations are matched to nearby cars inside the listener loop. With no registered
        // listeners, no car is assigned at all.
        for (ScannerListener listener : listeners) {
            // check if nearby cars fit into reservations
            for (Reservation reservation : reservations) {
                if (reservation.car == null) {
                    for (Car car : nearbyCars) {
                        reservation.assignVehicleIfValid(car);
                    }
                }
            }

            listener.didUpdateReservation(reservations);
        }
    }

    private void notifyNearbyCars() {
        List<ScannerListener> listeners = scannerListeners;
        for (ScannerListener listener : listeners) {
            // check if nearby cars fit into reservations
            for (Car car : nearbyCars) {
                // For each listener, every car that fits a reservation first sends a full
                // reservation update to all listeners. Only after that does this listener receive
                // the car list.
                if (assignVehicleToReservations(car) > 0) {
                    notifyReservations();
                }
            }

            listener.didUpdateCar(nearbyCars);
        }
    }

    private void notifyServiceJobsVehicles() {
        List<ScannerListener> listeners = scannerListeners;
        for (ScannerListener listener : listeners) {
            if (listener instanceof  ServiceJobListener) {
                ((ServiceJobListener) listener).didUpdateServiceJobVehicles(this.serviceJobVehicles);
            }
        }
    }

    private void notifyServiceJobs() {
        List<ScannerListener> listeners = scannerListeners;
        for (ScannerListener listener : listeners) {
            if (listener instanceof  ServiceJobListener) {
                ((ServiceJobListener) listener).didUpdateServiceJobs(this.serviceJobs);
            }
        }
    }

    private void notifyStartScan() {
        List<ScannerListener> listeners = scannerListeners;
        for (ScannerListener listener : listeners) {
            listener.didStartScanning();
        }
    }

    private void notifyEndScan(final ScannerListener.ERROR error) {
        List<ScannerListener> listeners = scannerListeners;
        for (ScannerListener listener : listeners) {
            listener.didEndScanning(error);
        }
    }

    /**
     * Assigns a found vehicle to a possible reservation.
     * @param car The car that might be assigned to a reservation
     * @return The number of reservations that could be assigned to this car
     */
    public int assignVehicleToReservations(Car car) {
        // A car can fit several reservations, and each one it fits is counted.
        int suiteCount = 0;
        for (Reservation res : reservations) {
            if (res.assignVehicleIfValid(car))
                suiteCount++;
        }

        return suiteCount;
    }

    // End Scan Management ==================================================================!END!

    // ================================[ Connection management ]======================================!BEGIN!

    public List<ConnectionStateListener> connectionListeners = new ArrayList<>();

    /**
     * The connect listener is notified about the state of a connection.
     *
     * @see ConnectionStateListener
     * @see #registerConnectionListener(ConnectionStateListener)
     */
    public void registerConnectionListener(ConnectionStateListener connectionListener) {
        // Adding the same listener a second time has no effect, so it is never notified twice.
        if (connectionListeners.contains(connectionListener)) {
            return;
        }
        connectionListeners.add(connectionListener);
    }
    public void unregisterConnectionListener(ConnectionStateListener connectionListener) {
        connectionListeners.remove(connectionListener);
    }

    private void notifyConnectingToCar(Car car) {
        List<ConnectionStateListener> listeners = connectionListeners;
        for (ConnectionStateListener listener : listeners) {
            listener.onConnecting(car);
        }
    }

    private void notifyConnectionToCar(Car car) {
        List<ConnectionStateListener> listeners = connectionListeners;
        for (ConnectionStateListener listener : listeners) {
            listener.onConnected(car);
        }
    }

    private void notifyDisconnectingFromCar(Car car) {
        List<ConnectionStateListener> listeners = connectionListeners;
        for (ConnectionStateListener listener : listeners) {
            listener.onDisconnecting(car);
        }
    }

    private void notifyDisconnectionFromCar(Car car) {
        // A copy: VehicleConnector unregisters itself in onDisconnected.
        List<ConnectionStateListener> listeners = new ArrayList<>(connectionListeners);
        for (ConnectionStateListener listener : listeners) {
            listener.onDisconnected(car);
        }

        // The active car's listener is told after all connection listeners, whichever car actually
        // disconnected.
        if (CAppLib.car != null && CAppLib.car.carListener != null) {
            CAppLib.car.carListener.onLogoutAndDisconnect();
        }
    }

    // ================================[ Service Jobs ]======================================!BEGIN!

    public ServiceJobSendingListener serviceJobSendingListener = null;
    public void setServiceJobListener(ServiceJobSendingListener serviceJobSendingListener) { this.serviceJobSendingListener = serviceJobSendingListener; }
    public void unsetServiceJobListener(ServiceJobSendingListener serviceJobSendingListener) {
        // The listener is cleared only if it is the same instance, so a late unset cannot drop a
        // newer listener.
        if (this.serviceJobSendingListener == serviceJobSendingListener) {
            this.serviceJobSendingListener = null;
        }
    }

    // ================================[ File Upload ]======================================!BEGIN!

    public FileUploadListener fileuploadListener = null;
    public void setFileUploadListener(FileUploadListener fileuploadListener) { this.fileuploadListener = fileuploadListener; }
    public void unsetFileUploadListener(FileUploadListener fileuploadListener) {
        // The listener is cleared only if it is the same instance, so a late unset cannot drop a
        // newer listener.
        if (this.fileuploadListener == fileuploadListener) {
            this.fileuploadListener = null;
        }
    }

    /**
     * Needs a bound service; cLibService is used without a null check.
     */
    public void sendFileToCCom(Path path, CComClient.ResultCallback callback) {
        this.cLibService.networkClient.uploadLogFile(path, this.cLibService, callback);
    }

    private void receivedPositiveAnswer(byte[] requestId) {
        Iterator resultIt = resultListeners.iterator();
        while (resultIt.hasNext()) {
            Car.PendingResult result = (Car.PendingResult)resultIt.next();
            // Only the first pending result with an equal id is completed and removed.
            if (java.util.Arrays.equals(result.requestId, requestId)) {
                result.listener.onResult(true, null, null);
                resultIt.remove();
                return;
            }
        }

        logger.error(TAG, "Received positive answer for unknown request identifier");
    }

    private boolean shouldRequestFuelCards() {
        if (car == null) {
            return false;
        } else {
            // Cards are requested only while fuelCardsRequested is unset. didRequestedFuelCards
            // then sets it, so later logins of the same car skip the request.
            return !car.getFuelCardsRequested();
        }
    }

    public void requestCards(byte[] requestId, String organisationId, String vehicleId) {
        List<VehicleDataRequest.VehicleDataItem> dataItems = new java.util.ArrayList<VehicleDataRequest.VehicleDataItem>();
        dataItems.add(VehicleDataRequest.VehicleDataItem.ACCESSORY);
        cLibService.requestVehicleData(dataItems, VehicleDataRequest.UpdateMode.REQUEST_ONCE, requestId, organisationId, vehicleId);
    }

    public void requestCardPin(byte[] requestId, String organisationId, String vehicleId) {
        List<VehicleDataRequest.VehicleDataItem> dataItems = new java.util.ArrayList<VehicleDataRequest.VehicleDataItem>();
        dataItems.add(VehicleDataRequest.VehicleDataItem.ACCESSORY);
        dataItems.add(VehicleDataRequest.VehicleDataItem.ACCESSORY_STATE);
        cLibService.requestVehicleData(dataItems, VehicleDataRequest.UpdateMode.REQUEST_ONCE, requestId, organisationId, vehicleId);
    }

    private void didRequestedFuelCards() {
        if (car == null) {
            return;
        } else {
            car.setFuelCardsRequested(true);
        }
    }

    private void receivedPositiveAnswer(byte[] requestId, String[] messages) {
        Iterator resultIt = resultListeners.iterator();
        while (resultIt.hasNext()) {
            Car.PendingResult result = (Car.PendingResult)resultIt.next();
            byte[] mask = new byte[]{0, 0, 0, 0};
            // The mask repeats the fourth byte of the pending id four times. For a pending id {1,
            // 2, 3, 7} the mask is {7, 7, 7, 7}, so a reply carrying either {1, 2, 3, 7} or {7, 7,
            // 7, 7} completes it. Every pending id must therefore have at least four bytes, and
            // only a four-byte requestId can match through the mask.
            java.util.Arrays.fill(mask, result.requestId[3]);
            if (java.util.Arrays.equals(result.requestId, requestId) || java.util.Arrays.equals(requestId, mask)) {
                result.listener.onResult(true, messages, null);
                resultIt.remove();
                return;
            }
        }

        logger.error(TAG, "Received positive pin answer for unknown request identifier");
    }

    public final Logger logger = Logger.getInstance();

    /**
     * Disables logging into log files used for sending to the support.
     */
    public void disableFileLogging() {
        Logger.getInstance().disableFileLogging();
    }

    /**
     * Define the level of the {@code Logcat}-output. Only logs within the specified or a more
     * important category will be printed.
     */
    public void setConsoleLogLevel(Logger.LogLevel logLevel) {
        Logger.getInstance().setMinLevel(logLevel);
    }

    public String getLog(Context context) {
        File logFile = Logger.logFile(context);
        if (logFile == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();

        try {
            // The reader uses the platform default charset, and every line ending becomes '\n'. A
            // missing file, a read error and an empty log all return "".
            FileInputStream fis = new FileInputStream(logFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));

            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            reader.close();
        } catch (FileNotFoundException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return "";
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return "";
        }

        return text.toString();
    }

    public enum ReservationSyncMode {
        NONE,
        ONLY_CURRENT,
        CURRENT_AND_FUTURE
    }

    public interface ServiceJobListener extends ScannerListener {
        void didUpdateServiceJobs(List<ServiceJob> serviceJobs);
        void didUpdateServiceJobVehicles(List<Car> vehicles);
    }

    /**
     * The generic {@code ScannerListener} on the Library.
     *
     * @see #registerScannerListener(ScannerListener)
     *
     */
    @Keep
    public interface ScannerListener {
        /**
         * called at the begin of a bluetooth scan
         */
        void didStartScanning();

        /**
         * @param error The error that occured during the scan. Is null if the scan was successful
         */
        void didEndScanning(final ERROR error);

        /**
         * @param cars ({@code List<Car>}) The current list of nearby cars
         */
        void didUpdateCar(final List<Car> cars);

        /**
         * Update of the list of reservations
         * @param reservations ({@code List<Reservation>}) The current list of reservations
         */
        void didUpdateReservation(final List<Reservation> reservations);

        @Keep
        enum ERROR {
            GPS_NOT_ENABLED,
            BLE_NOT_ENABLED,
            BLUETOOTH_NOT_AVAILABLE;

            public static ERROR fromResult(BluetoothScanner.ScanStatus result) {
                // OK gives null, which didEndScanning reads as a scan without error.
                switch (result) {
                    case BT_ADAPTER_UNAVAILABLE:
                        return BLUETOOTH_NOT_AVAILABLE;
                    case GPS_PERMISSION_DENIED:
                        return GPS_NOT_ENABLED;
                    case BLE_PERMISSION_DENIED:
                        return BLE_NOT_ENABLED;
                }
                return null;
            }
        }
    }

    public enum LibraryState {
        IDLE,
        STOPPED,
        STARTING,
        REFRESHING,
        STARTED
    }

    public interface ServiceJobSendingListener {
    }

    /**
     * The {@code FileUploadListener} is listener is especially used for listening to the file upload
     * events.
     *
     * @see #setFileUploadListener(FileUploadListener)
     */
    public interface FileUploadListener {
        /**
         * The first event fired at the begin of the upload.
         */
        void onInit();

        /**
         * Fired when the upload starts.
         */
        void onStart();

        /**
         * Gets called during the upload. Can be used to define a progress bar.
         */
        void onProgress(double progress);

        void onEnd(Path path);
    }

    /**
     * getInstance method for CAppLib-Service.
     *
     * @return the unique instance of the library.
     */
    public static CAppLib getInstance() { return instance; }

    /**
     * Entry point for the library.
     *
     * <p>The given asset is used to connect to the backend, including authentication.
     *
     * <p>Calling this method will start the CLibService. Once the service is started, the
     * scanner listeners will receive notifications about scan results.
     *
     * @param userId  A user identifier
     * @param appKey  The application authentication asset
     * @param ctx     An application or activity context
     * @see ScannerListener#didUpdateCar(List)
     * @see ScannerListener#didUpdateReservation(List)
     */
    public void setUserId(String userId, AppKey appKey, final Context ctx) throws UserIdException {
        // Parse userid
        new UserIdParser().parseUserId(userId);
        // The user id is parsed first, so a UserIdException leaves every field unchanged. The
        // context is stored before the state check, so even a call that later throws
        // IllegalStateException replaces it.
        CAppLib.context = ctx;

        // If the service was not available yet, bind it with the user id
        if (serviceState == LibraryState.STOPPED) {
            // STARTING is set before binding. Any further call before serviceIsReady reaches
            // STARTED falls through to the IllegalStateException below.
            serviceState = LibraryState.STARTING;

            Intent intent = new Intent(CAppLib.context, CLibService.class);
            intent.putExtra("ch.landerel.carsharing.EXTRA_USER_ID", userId);
            intent.putExtra("ch.landerel.carsharing.EXTRA_USER_ORG", appKey.toString());

            // A false result is only logged. serviceState then stays STARTING and later calls to
            // setUserId throw.
            final boolean b = CAppLib.context.bindService(intent, mCCore_serviceConnection, Context.BIND_AUTO_CREATE);

            logger.info(TAG, "Service binding initiated: " + b);
        } else if (serviceState == LibraryState.STARTED) {
            // Use the abstracted methods to change the state of the accessor
            cLibService.updateUserAndAppKey(userId, appKey);
        } else {
            logger.warn(TAG, "Unable to set userID and AppKey. Service hasn't started.");
            throw new IllegalStateException("CAppLib-Service has not started yet.");
        }
    }

    @Override
    public void serviceIsReady() {
        logger.debug(TAG, "CAppLibService is ready");

        boolean serviceReady = !(cLibService.bluetoothHandler == null || cLibService.bluetoothScanner == null
                || cLibService.storage == null || cLibService.messageHandler == null);

        // If any of the four components is still missing, serviceState stays STARTING and the
        // pending refresh flags stay set, so a later call can still replay them.
        if (!serviceReady)
            return;

        CAppLib.serviceState = LibraryState.STARTED;
        cLibService.refreshReservations();

        // serviceState is already STARTED here, so the replayed calls run at once instead of
        // setting their pending flags again. Each flag is cleared only after its call returns.
        if (refreshPending) {
            refresh();
            refreshPending = false;
        }

        if (refreshNearCarsPending) {
            scanForNearbyCars(refreshNearCarsPendingTime);
            refreshNearCarsPending = false;
        }

        if (refreshReservationPending) {
            reloadReservations();
            reloadServiceJobs();
            refreshReservationPending = false;
        }
    }

    public void startFileUpload(final VehicleInfo vehicleInfo) {
        StartFileTransferRequest request = new StartFileTransferRequest(0, vehicleInfo.getOrganisationId(),
                vehicleInfo.getVehicleId(), 10, StartFileTransferRequest.LogFilter.ALL);
        // The request is queued and processing is triggered before the init task is posted to the
        // service handler.
        cLibService.messageQueue.addLast(request);
        cLibService.sendNextMessage();
        cLibService.mainHandler.post(new FileUploadInitTask(cLibService));
    }

    public void forceStopFileUpload() {
        cLibService.modem.close();
    }

    /**
     * Method to disconnect the currently connected vehicle.
     */
    public void disconnectCurrentVehicle() {
        cLibService.disconnectFromVehicle();
    }

    private void setupConnection() {
        // The app will receive all messages and protocol updates on this
        cLibService.scanListeners.add(this);
    }

    private boolean setVehicleAuthState(Car.AuthState newAuthState, Car.ResultListener.ERROR error) {
        if (car == null) {
            logger.error(TAG, "Failed to change login state, vehicle is undefined.");
            return false;
        }

        Car.AuthState oldAuthState = car.getAuthState();
        // oldAuthState comes from the getter and previousAuthState from the raw field. The
        // listener decision uses the field, while the return value uses the getter.
        Car.AuthState previousAuthState = car.authState;

        // Do not forward the state. Only store it if necessary
        car.authState = newAuthState;

        // Forward event on: Auth state change, pending states
        if (previousAuthState != newAuthState || car.pending) {
            if (car.carListener != null) {
                car.carListener.onRecoverAuthState(car.authState, error);
            }

            car.pending = false;
        }

        // A getter value that was null before counts as a change, even if the new state equals it.
        return oldAuthState == null || oldAuthState != car.getAuthState();
    }

    private void sendPendingIntents() {
        for (Intent intent : pendingIntents) {
            broadcastUpdate(intent);
        }
        // Intents are cleared only after all of them have been broadcast.
        pendingIntents.clear();
    }

    public static void setCar(Car car) { CAppLib.car = car; }

    public void pushInternalLogfileToServer() {
        this.cLibService.networkClient.uploadLogs(this.cLibService.getApplicationContext());
    }

    private void receivedNegativeAnswer(final byte[] reference, final Car.ResultListener.ERROR error) {
        logger.debug(TAG, "Received negative answer. Error: " + error);
        Iterator<Car.PendingResult> resultIt = resultListeners.iterator();
        while (resultIt.hasNext()) {
            // Call any pending listener and provide the error reason
            Car.PendingResult result = resultIt.next();
            // Only the first pending result with an equal id is failed and removed.
            if (java.util.Arrays.equals(result.requestId, reference)) {
                result.listener.onResult(false, null, error);
                resultIt.remove();
                return;
            }
        }

        logger.error(TAG, "Received negative answer for unknown request identifier");
    }

    // -----------------------------[ CLibService callback implementation ]-----------------------------

    @Override
    public void scanDidStart() {
        notifyStartScan();
        // Every scan start empties the reservation list and notifies listeners, until reservations
        // are loaded again.
        invalidateReservations();
    }

    @Override
    public void scanDidStop() {
        notifyEndScan(null);
    }

    @Override
    public void scanDidStopWithError(final BluetoothScanner.ScanStatus scanStatus) {
        notifyEndScan(ScannerListener.ERROR.fromResult(scanStatus));
    }

    @Override
    public void onVehiclesChanged(final List<Car> cars) {
        // Listeners are told only when the list of nearby cars changes. A list of the same
        // vehicles in the same order replaces the stored one without any notification.
        boolean pingEvent = getNearbyCars().size() != cars.size();
        for (int i = 0; !pingEvent && i < cars.size(); i++) {
            pingEvent = nearbyCars.get(i).compareIdentity(cars.get(i)) != 0;
        }
        // This keeps the caller's list object itself, so later changes the caller makes to that
        // list show up in nearbyCars.
        nearbyCars = cars;
        if(pingEvent){
            notifyNearbyCars();
        }
    }

    @Override
    public void onServiceJobVehicleChanged(final Car car) {
        // Removing first, then adding, replaces an equal entry and moves it to the end, so each
        // car appears at most once.
        serviceJobVehicles.remove(car);
        serviceJobVehicles.add(car);
        notifyServiceJobsVehicles();
    }

    @Override
    public void onServiceJobsChanged(List<ServiceJob> serviceJobs) {
        this.serviceJobs = serviceJobs;
        notifyServiceJobs();
    }

    @Override
    public void onReservationChanged(Reservation reservation) {
        // Removing first lets an equal, updated reservation replace the old entry. Expired
        // reservations are dropped unless they are the last used one, and listeners hear of it
        // only if something was removed or added.
        boolean removed = reservations.remove(reservation);
        boolean added;
        if (reservation.getState() == Reservation.ReservationState.EXPIRED && !reservation.isLastUsed()) {
            logger.debug(TAG, "Reservation " + reservation.getReservationId() + " has expired, ignore.");
            added = false;
        } else {
            added = reservations.add(reservation);
        }
        if (removed || added) {
            logger.info(TAG, "Reservation " + reservation.getReservationId() + " has changed. Notify our listeners.");
            notifyReservations();
        }
    }

    @Override
    public void onReservationRemoved(Reservation reservation) {
        reservations.remove(reservation);
        notifyReservations();
    }

    @Override
    public void onCommandFailure(byte[] cmdId) {
        receivedNegativeAnswer(cmdId, Car.ResultListener.ERROR.TIME_OUT);
    }

    @Override
    public void onMessageSent(Message2 command) {
        // Every sent message counts as sent for the current service job while a sending listener
        // is set. That listener must be a LibraryCallback, or the cast throws.
        if(this.serviceJobSendingListener != null) {
            LibraryCallback callback = (LibraryCallback)this.serviceJobSendingListener;
            callback.payload.listener.onOutcome(true);
            ServiceJob serviceJob = callback.payload;
            // The record is stored before sentDate is assigned on the job.
            getInstance().markServiceJobSent(serviceJob);
            serviceJob.sentDate = new Date();
        }
    }

    @Override
    public void onNotification(Notification notification) {
        if(this.serviceJobSendingListener != null) {
            LibraryCallback callback = (LibraryCallback)this.serviceJobSendingListener;
            callback.payload.listener.onEvent(notification);

            if(notification.isWaitForServer()) {
                ServiceJob serviceJob = callback.payload;
                // The record is stored before acceptedDate is assigned on the job.
                getInstance().markServiceJobAccepted(serviceJob);
                serviceJob.acceptedDate = new Date();
            }

            // A completed init marks the job done unless its result is ERROR.
            if(notification.isInitComplete() && notification.getResult() != Notification.NotificationResult.ERROR) {
                callback.payload.markDone();
            }
        }
    }

    @Override
    public void onFileUploadInit() {
        if (fileuploadListener != null) {
            fileuploadListener.onInit();
        }
    }

    @Override
    public void onFileUploadStart() {
        if (fileuploadListener != null) {
            fileuploadListener.onStart();
        }
    }

    @Override
    public void onFileUploadProgress(double progress) {
        if (fileuploadListener != null) {
            fileuploadListener.onProgress(progress);
        }
    }

    @Override
    public void onFileUploadEnd(Path path) {
        if (fileuploadListener != null) {
            fileuploadListener.onEnd(path);
        }
    }

    @Override
    public void onSessionCreationError() {
        // A failed session counts as a logout, with TIME_OUT given as the reason.
        setVehicleAuthState(Car.AuthState.LOGGED_OUT, Car.ResultListener.ERROR.TIME_OUT);
    }

    @Override
    public void onConnectionError(Car car) {
        logger.error(TAG, "Received a connection error.");
        // A connection error fails every pending result with DISCONNECTED, whichever car they were
        // meant for.
        Iterator<Car.PendingResult> resultIt = resultListeners.iterator();
        while (resultIt.hasNext()) {
            Car.PendingResult result = resultIt.next();
            result.listener.onResult(false, null, Car.ResultListener.ERROR.DISCONNECTED);
            resultIt.remove();
        }

        notifyDisconnectionFromCar(car);
        // Queued intents are dropped here, not sent.
        pendingIntents.clear();
    }

    @Override
    public void onDisconnectedFromVehicle(Car car) {
        notifyDisconnectionFromCar(car);
    }

    @Override
    public void onDisconnectingFromVehicle(Car car) {
        notifyDisconnectingFromCar(car);
    }

    @Override
    public void onConnectingToVehicle(Car car) {
        notifyConnectingToCar(car);
    }

    @Override
    public void onConnectedToVehicle(Car car) {
        // Queued intents are broadcast before connection listeners learn that the car is
        // connected.
        sendPendingIntents();
        notifyConnectionToCar(car);
    }

    @Override
    public void onLoginResponse(LoginResponse response) {
        // SUCCESS and ALREADY_LOGGED_IN both count as a successful login.
        switch (response.getResult()) {
            case SUCCESS:
            case ALREADY_LOGGED_IN: {
                setVehicleAuthState(Car.AuthState.LOGGED_IN, null);
                receivedPositiveAnswer(response.getRequestId());
                break;
            }
            case ENGINE_ON: {
                receivedNegativeAnswer(response.getRequestId(), Car.ResultListener.ERROR.NO_LOGIN_ENGINE_ON);
                break;
            }
            case FAILED: {
                receivedNegativeAnswer(response.getRequestId(), Car.ResultListener.ERROR.LOGIN_FAILED);
                break;
            }
            default: {
                receivedNegativeAnswer(response.getRequestId(), Car.ResultListener.ERROR.INTERNAL_LIB_ERROR);
            }
        }
    }

    @Override
    public void onEndReservationResponse(EndReservationResponse response) {
        final EndReservationResponse.Result endReservationStatus = response.getResult();
        final byte[] requestIdent = response.getRequestId();
        // SUCCESS, ALREADY_ENDED and KEY_MISSING_STILL_IN_CAR all end the reservation successfully
        // and log the car out. Every other result fails the pending request with a specific error.
        switch (endReservationStatus) {
            case SUCCESS:
            case ALREADY_ENDED:
            case KEY_MISSING_STILL_IN_CAR: {
                setVehicleAuthState(Car.AuthState.LOGGED_OUT, null);
                receivedPositiveAnswer(requestIdent);
                break;
            }
            case KEY_NOT_IN_CAR: {
                receivedNegativeAnswer(requestIdent, Car.ResultListener.ERROR.KEY_NOT_IN_CAR);
                break;
            }
            case ENGINE_STILL_RUNNING: {
                receivedNegativeAnswer(requestIdent, Car.ResultListener.ERROR.NO_RES_END_ENGINE_ON);
                break;
            }
            case CHARGE_CABLE_UNPLUGGED: {
                receivedNegativeAnswer(requestIdent, Car.ResultListener.ERROR.NO_CHARGE_CABLE_PLUGGED);
                break;
            }
            case FUEL_CARD_MISSING_1: {
                receivedNegativeAnswer(requestIdent, Car.ResultListener.ERROR.FUEL_CARD_1_MISSING);
                break;
            }
            case FUEL_CARD_MISSING_2: {
                receivedNegativeAnswer(requestIdent, Car.ResultListener.ERROR.FUEL_CARD_2_MISSING);
                break;
            }
            case FAILED_NO_RESERVATION_DURING_TRIP: {
                receivedNegativeAnswer(requestIdent, Car.ResultListener.ERROR.NO_RES_END_DURING_TRIP);
                break;
            }
            case FUEL_CARD_MISSING_3: {
                receivedNegativeAnswer(requestIdent, Car.ResultListener.ERROR.FUEL_CARD_3_MISSING);
                break;
            }
            case FAILED_OTHER: {
                receivedNegativeAnswer(requestIdent, Car.ResultListener.ERROR.FUNCTION_BLOCKED_BY_OTHER_OPERATION);
                break;
            }
            default: {
                receivedNegativeAnswer(requestIdent, Car.ResultListener.ERROR.INTERNAL_LIB_ERROR);
            }
        }
    }

    @Override
    public void onLogoutResponse(LogoutResponse response) {
        switch (response.getResult()) {
            case SUCCESS:
            case ALREADY_LOGGED_OUT: {
                // The vehicle is disconnected before the auth state changes and before the pending
                // listener is told of success.
                cLibService.disconnectFromVehicle();
                setVehicleAuthState(Car.AuthState.LOGGED_OUT, null);
                receivedPositiveAnswer(response.getRequestId());
                break;
            }
            case CAR_RUNNING: {
                receivedNegativeAnswer(response.getRequestId(), Car.ResultListener.ERROR.NO_LOG_OUT_ENGINE_ON);
                break;
            }
            case CAR_NOT_LOCKED: {
                receivedNegativeAnswer(response.getRequestId(), Car.ResultListener.ERROR.NO_LOG_OUT_WITH_APP);
                break;
            }
            case USER_NOT_IN_CAR: {
                receivedNegativeAnswer(response.getRequestId(), Car.ResultListener.ERROR.KEY_NOT_IN_CAR);
                break;
            }
            case CHARGE_CABLE_UNPLUGGED: {
                receivedNegativeAnswer(response.getRequestId(), Car.ResultListener.ERROR.NO_CHARGE_CABLE_PLUGGED);
                break;
            }
            case FAILED_OTHER: {
                receivedNegativeAnswer(response.getRequestId(), Car.ResultListener.ERROR.FUNCTION_BLOCKED_BY_OTHER_OPERATION);
                break;
            }
            default: {
                receivedNegativeAnswer(response.getRequestId(), Car.ResultListener.ERROR.INTERNAL_LIB_ERROR);
            }
        }
    }

    @Override
    public void onVehicleAuthState(VehicleAuthInfo vehicleAuthInfo) {
        switch (vehicleAuthInfo.getAuthState()) {
            case LOGGED_IN: {
                setVehicleAuthState(Car.AuthState.LOGGED_IN, null);
                // Update the vehicle cards
                if (this.shouldRequestFuelCards()) {
                    // A fresh random id is used, and no pending result is registered for it here.
                    byte[] randomRequestIdent = CLibService.generateRandomBytes();
                    this.requestCards(randomRequestIdent, vehicleAuthInfo.getReceiverId(), vehicleAuthInfo.getSenderId());
                    this.didRequestedFuelCards();
                }
                break;
            }
            case LOGGED_OUT: {
                setVehicleAuthState(Car.AuthState.LOGGED_OUT, null);
                break;
            }
        }
    }

    @Override
    public void onVehicleCards(VehicleCards cards, byte[] refId) {
        logger.logDebug(TAG, "Vehicle fuel cards: " + cards);
        // This assumes CAppLib.car is set; there is no null check before it is written to.
        CAppLib.car.hasFuelCards = cards.hasFuelCards();
        CAppLib.car.cardMessages = cards.getCardIds();

        if (car.carListener != null) {
            car.carListener.onDiscoverFuelCard(car.hasFuelCards);
        }

        // Pending results are resolved with the card ids only when the message carries any. The
        // dashboard subscription below is requested either way.
        if (car.cardMessages != null) {
            receivedPositiveAnswer(refId, car.cardMessages);
        }

        subscribeVehicleDashboard(car.organisationId, car.vehicleId);
    }

    @Override
    public void onVehicleDashboard(VehicleDashboard vehicleDashboard) {
        // Check if a car exists
        if (car == null) {
            logger.error(TAG, "Failed to update dashboard, vehicle is undefined.");
            return;
        }

        // Check whether the vehicle is logged in
        if (car.getAuthState() == Car.AuthState.LOGGED_OUT) {
            return;
        }

        // Update the dashboard and forward changes to the car listener
        car.dashboard.milageKm = vehicleDashboard.getDistance();
        car.dashboard.setDistanceUnit(vehicleDashboard.getDistanceUnit());
        car.dashboard.petrolLevelPercent = vehicleDashboard.getLevel();
        car.dashboard.setChargeType(vehicleDashboard.getChargeType());

        if (car.carListener != null) {
            car.carListener.onDashboardUpdate(car.dashboard);
        }
    }

    public void subscribeVehicleDashboard(String organisationId, String vehicleId) {
        List<VehicleDataRequest.VehicleDataItem> dataItems = new java.util.ArrayList<VehicleDataRequest.VehicleDataItem>();
        dataItems.add(VehicleDataRequest.VehicleDataItem.DASHBOARD);
        // Each subscription uses a new random id and registers no pending result.
        cLibService.requestVehicleData(dataItems, VehicleDataRequest.UpdateMode.ON_EVENT, CLibService.generateRandomBytes(), organisationId, vehicleId);
    }

    public void stopVehicleDashboardSubscription() {
        logger.warn(TAG, "stopVehicleDashboardSubscription: Not implemented yet.");
    }

    public void recoverAuthState(final byte[] initId, Car car) {
        List<VehicleDataRequest.VehicleDataItem> dataItems = new java.util.ArrayList<VehicleDataRequest.VehicleDataItem>();
        dataItems.add(VehicleDataRequest.VehicleDataItem.DASHBOARD);
        // Setup one timer when user logged out, subscribe otherwise
        VehicleDataRequest.UpdateMode updatePolicy = VehicleDataRequest.UpdateMode.ON_EVENT;
        // A logged-out car gets a single dashboard reply; otherwise the dashboard is subscribed
        // for updates.
        if (car.getAuthState() == Car.AuthState.LOGGED_OUT) {
            updatePolicy = VehicleDataRequest.UpdateMode.REQUEST_ONCE;
        }
        cLibService.requestVehicleData(dataItems, updatePolicy, initId, car.organisationId, car.vehicleId);
    }

    public void login(final byte[] initId, Reservation reservation, String organisationId, final String vehicleId, boolean saveVehicleId) {
        // Without storage, nothing is queued and no pending listener is told of the failure.
        if (cLibService.storage == null) {
            cLibService.logger.fatal("CLibService", "Cannot login, storage currently not available.");
        } else {
            // 1) Build a login command
            CommandData cmdData = CommandFactory.create(CommandFactory.CommandType.LOGIN, CLibService.userIdBytes, organisationId, vehicleId, initId, 0);

            if (cmdData == null) {
                cLibService.logger.error("CLibService", "login command could not be created.");
                return;
            }

            // The entry stored is the hex form of initId.
            if (saveVehicleId) {
                // 2) Save vehicle id, so we can zip the vehicle log files to it
                cLibService.pendingVehicleIds.add(HexUtil.toHex(initId));
            }
            // A null reservation leaves any earlier pendingStartReservation in place.
            if (reservation != null) {
                cLibService.pendingStartReservation = reservation;
            }
            // 3) Add message to queue and trigger sending process
            cLibService.enqueueMessage(cmdData.getMessage());
        }
    }

    public void logout(final byte[] initId, String organisationId, String vehicleId) {
        // Unlike login, logout does not check storage first.
        CommandData cmdData = CommandFactory.create(CommandFactory.CommandType.LOGOUT, CLibService.userIdBytes, organisationId, vehicleId, initId, 0);
        if (cmdData == null) {
            cLibService.logger.error("CLibService", "logout command couldn't be created.");
        } else {
            cLibService.enqueueMessage(cmdData.getMessage());
        }
    }

    public void endReservation(Reservation reservation, final byte[] initId, String organisationId, String vehicleId) {
        if (cLibService.storage == null) {
            cLibService.logger.fatal("CLibService", "Cannot end reservation, storage currently not available.");
        } else {
            CommandData cmdData = CommandFactory.create(CommandFactory.CommandType.END_RESERVATION, CLibService.userIdBytes, organisationId, vehicleId, initId, 0);
            if (cmdData == null) {
                cLibService.logger.error("CLibService", "end reservation command could not be created.");
            } else {
                cLibService.enqueueMessage(cmdData.getMessage());
                // The reservation is remembered only when the command was built and queued.
                cLibService.pendingEndReservation = reservation;
            }
        }
    }

    public void sendServiceJobToVehicle(final byte[] buffer) {
        // Without storage, the buffer is dropped silently.
        if (cLibService.storage != null) {
            UnknownMessage message = new UnknownMessage(buffer);
            cLibService.messageQueue.addLast(message);
            cLibService.sendNextMessage();
        }
    }

    /**
     * Connects to the given vehicle. Without a known bluetooth address the message queue is
     * cleared instead.
     */
    public void connectToVehicle(VehicleInfo vehicleInfo) {
        if (vehicleInfo.getBluetoothAddress() == null) {
            cLibService.logger.error("CLibService",
                    "Vehicle's bluetooth address not available. Probably out of range. clearing queue.");
            // A missing address empties the whole message queue, not just this vehicle's messages.
            cLibService.messageQueue.clear();
        } else {
            cLibService.startSession(vehicleInfo);
        }
    }

    public void setReservationSyncMode(ReservationSyncMode reservationSyncMode) {
        if (cLibService == null) {
            this.reservationSyncMode = reservationSyncMode;
            return;
        }
        // Once bound, only the service copy changes. reservationSyncMode keeps its earlier value,
        // and that value is what a later onServiceConnected copies over again.
        cLibService.syncMode = reservationSyncMode;
    }

    public void markServiceJobSent(ServiceJob serviceJob) {
        // The record is built even when storage is missing, and then nothing is saved. This needs
        // a bound service.
        KeyRecord record = new KeyRecord(serviceJob);
        StorageHandler storage = cLibService.storage;
        if (storage != null) {
            storage.markServiceJobSent(record);
        }
    }

    public void markServiceJobDone(ServiceJob serviceJob) {
        KeyRecord record = new KeyRecord(serviceJob);
        StorageHandler storage = cLibService.storage;
        if (storage != null) {
            storage.markServiceJobDone(record);
        }
    }

    public void markServiceJobAccepted(ServiceJob serviceJob) {
        KeyRecord record = new KeyRecord(serviceJob);
        StorageHandler storage = cLibService.storage;
        if (storage != null) {
            storage.markServiceJobAccepted(record);
        }
    }

    public ServiceJob getServiceJob(long id) {
        // Returns the first job with this id, or null.
        for (ServiceJob job : serviceJobs) {
            if(job.getId() == id) {
                return job;
            }
        }

        return null;
    }
}
