/*
 * Runs an Android bound service that connects the app to vehicles over Bluetooth. It builds a Room
 * database in the background, then creates storage, message handling, GATT access, scanning, an
 * optional file-transfer modem and the server client, with this service as their listener. All
 * outgoing messages share one queue: sendNextMessage looks at the head, opens a session to the
 * receiving vehicle if none runs, and sends only when the session's vehicle matches and the
 * session is ready. Most callbacks post event tasks to the main looper so listeners hear them
 * there. Session-start, session-close and message-sent callbacks move the queue forward, while
 * login, logout and end-reservation responses update stored reservation states and close the
 * session.
 */
package ch.landerel.ccorebtlib;

import app.connect.events.CommandFailureTask;
import app.connect.events.ConnectedToVehicleTask;
import app.connect.events.ConnectingToVehicleTask;
import app.connect.events.DisconnectedFromVehicleTask;
import app.connect.events.DisconnectingFromVehicleTask;
import app.connect.events.EndReservationResponseTask;
import app.connect.events.FileUploadEndTask;
import app.connect.events.FileUploadProgressTask;
import app.connect.events.FileUploadStartTask;
import app.connect.events.InvalidateReservationsTask;
import app.connect.events.LoginResponseTask;
import app.connect.events.LogoutResponseTask;
import app.connect.events.MessageSentTask;
import app.connect.events.NotificationTask;
import app.connect.events.ReservationChangedTask;
import app.connect.events.ReservationRemovedTask;
import app.connect.events.ServiceJobsChangedTask;
import app.connect.events.SessionCreationErrorTask;
import app.connect.events.VehicleAuthStateTask;
import app.connect.events.VehicleCardsTask;
import app.connect.events.VehicleDashboardTask;
import app.connect.events.VehicleEventListener;
import app.connect.events.VehiclesChangedTask;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import ch.landerel.ccorebtlib.bluetooth.AdvertisementData;
import ch.landerel.ccorebtlib.bluetooth.BluetoothScanner;
import ch.landerel.ccorebtlib.bluetooth.GattHandler;
import ch.landerel.ccorebtlib.bluetooth.VehicleSession;
import ch.landerel.ccorebtlib.message.DataPacket;
import ch.landerel.ccorebtlib.message.DataPacketMessage;
import ch.landerel.ccorebtlib.message.EndReservationResponse;
import ch.landerel.ccorebtlib.message.LoginResponse;
import ch.landerel.ccorebtlib.message.LogoutResponse;
import ch.landerel.ccorebtlib.message.Message2;
import ch.landerel.ccorebtlib.message.MessageHandler;
import ch.landerel.ccorebtlib.message.MessageType;
import ch.landerel.ccorebtlib.message.MessageTypeGroups;
import ch.landerel.ccorebtlib.message.Notification;
import ch.landerel.ccorebtlib.message.UnknownMessage;
import ch.landerel.ccorebtlib.message.VehicleAuthInfo;
import ch.landerel.ccorebtlib.message.VehicleCards;
import ch.landerel.ccorebtlib.message.VehicleDashboard;
import ch.landerel.ccorebtlib.message.VehicleDataRequest;
import ch.landerel.ccorebtlib.transfer.QuadeTiaBridge;
import ch.landerel.ccorebtlib.networking.CComClient;
import ch.landerel.ccorebtlib.networking.MessageId;
import ch.landerel.ccorebtlib.storage.CLibDatabase;
import ch.landerel.ccorebtlib.storage.StorageHandler;
import ch.landerel.ccorebtlib.storage.StorageListener;
import ch.landerel.ccorebtlib.util.Hasher;
import ch.landerel.ccorebtlib.util.HexUtil;
import ch.landerel.ccorebtlib.util.Logger;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CLibService
        extends Service
        implements
        BluetoothScanner.ScanListener,
        VehicleSession.SessionListener,
        VehicleSession.SessionStateListener,
        QuadeTiaBridge.SessionListener,
        MessageHandler.MessageListener,
        CComClient.RequestListener,
        StorageListener {

    public final Logger logger = Logger.getInstance();

    /**
     * Set only on API level 26 and above, and only once the database is ready; it stays null on
     * older devices.
     */
    public QuadeTiaBridge modem;

    public MessageHandler messageHandler;

    /**
     * Null until DatabaseInitTask.onPostExecute runs, like messageHandler, bluetoothHandler and
     * bluetoothScanner; refreshReservations and currentSessionVehicle check for this.
     */
    public StorageHandler storage;

    public GattHandler bluetoothHandler;
    public BluetoothScanner bluetoothScanner;

    /**
     * Any value other than NONE makes onSessionStarted replay the stored valid tokens for the
     * connected vehicle.
     */
    public CAppLib.ReservationSyncMode syncMode = CAppLib.ReservationSyncMode.CURRENT_AND_FUTURE;

    // Binder given to clients
    public final IBinder binder = new LocalBinder();

    /**
     * Event tasks and queue work posted here run on the main thread, whatever thread the callback
     * arrived on.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public RoomDatabase.Builder<CLibDatabase> databaseHolder;

    /**
     * Receives serviceIsReady, scan start or scan error, and connection errors.
     */
    public ArrayList<VehicleEventListener> scanListeners = new ArrayList<>();

    /**
     * Holds bleTimeoutTask; disconnectOnError removes any pending run of it.
     */
    public Handler timeoutHandler = new Handler();

    /**
     * When it fires, it announces a connection error through disconnectOnError, which does nothing
     * if no session object exists.
     */
    public Runnable bleTimeoutTask = new Runnable() {
        @Override
        public void run() {
            logger.error("CLibService","Disconnecting actual car because of BLE timeout error!");
            disconnectOnError();
        }
    };

    /**
     * Configured with storage and this service as request listener only after the database is
     * ready; its running tasks are cancelled on destroy and its stored token is cleared on every
     * user change.
     */
    public CComClient networkClient = new CComClient();

    /**
     * The head is the next message to send, and sendNextMessage polls it only at the moment of
     * sending, so a message that cannot be sent yet stays at the head. Requests join at the tail,
     * replayed stored tokens at the head.
     */
    public LinkedList<Message2> messageQueue = new LinkedList<>();

    /**
     * Assigned inside the runnable posted by startSession and set back to null only in
     * onSessionClosed.
     */
    public VehicleSession session = null;
    /**
     * Non-null from the moment startSession posts a start until onSessionClosed. Together with
     * session it marks a running session for sendNextMessage, and on its own it blocks a second
     * startSession.
     */
    public Handler sessionStartHandler = null;
    /**
     * A login response for a vehicle whose hex id is in this list removes the entry and
     * disconnects the vehicle.
     */
    public List<String> pendingVehicleIds = new ArrayList<>();

    /**
     * Static, so every instance shares these; onCreate replaces them with fresh arrays of 16, 32
     * and 16 bytes, and setUserIdHash fills them from the user id.
     */
    public static byte[] sessionKeyA;
    public static byte[] userIdBytes;

    public static byte[] sessionKeyB;
    /**
     * setUserIdHash assigns this before checking the hash, so it changes even when hashing fails.
     */
    public static String userId;
    public static String getCurrentUserId() { return userId; }

    /**
     * Consumed by the next end-reservation response: marked ended on a closing result, then
     * cleared whatever the result.
     */
    public Reservation pendingEndReservation = null;
    /**
     * Consumed by the next login response: marked started and last used on success, then cleared
     * whatever the result.
     */
    public Reservation pendingStartReservation = null;

    @Override
    public IBinder onBind(Intent intent) {
        // The logger is initialised before anything else here because updateUserAndAppKey logs
        // through it.
        Logger.init(getApplicationContext());
        // The user changes only when both extras are present; if either is missing, the current
        // user and app key stay as they are.
        if (intent.hasExtra("ch.landerel.carsharing.EXTRA_USER_ID") && intent.hasExtra("ch.landerel.carsharing.EXTRA_USER_ORG")) {
            updateUserAndAppKey(
                    intent.getStringExtra("ch.landerel.carsharing.EXTRA_USER_ID"),
                    AppKey.parse(intent.getStringExtra("ch.landerel.carsharing.EXTRA_USER_ORG"))
            );
        }
        logger.debug("CLibService", "on bind completed");
        return binder;
    }

    /**
     * Binder returned to clients of this service.
     */
    public class LocalBinder extends Binder {
        /**
         * Clients in the same process use this to call the service's public methods directly.
         */
        public CLibService getService() {
            return CLibService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        // The static key buffers are allocated here, before the database exists, so setUserIdHash
        // always has arrays to copy into.
        sessionKeyA = new byte[16];
        userIdBytes = new byte[32];
        sessionKeyB = new byte[16];

        //initialize Storage
        databaseHolder = Room.databaseBuilder(getApplicationContext(), CLibDatabase.class, "clib-database");
        // A schema version change wipes the database instead of migrating it.
        databaseHolder.fallbackToDestructiveMigration();
        // Building runs off the main thread. Everything that needs storage is created in
        // onPostExecute, so until then storage, messageHandler, the Bluetooth members and modem
        // are null.
        new DatabaseInitTask().execute(new RoomDatabase.Builder[]{databaseHolder});
    }

    @Override
    public void onDestroy() {
        networkClient.cancelRunningTasks();
        if (session != null) {
            // Closes the vehicle connection so it does not outlive the service.
            session.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        super.onUnbind(intent);
        // All clients have unbound with unbindService()
        // for the client to disconnect from the vehicle:
        if(session != null) {
            session.close();
        }
        // Returning false means later binds get no onRebind call; each new bind goes through
        // onBind and may switch the user again.
        return false;
    }

    /**
     * Builds the database in doInBackground and wires the service's components on the main thread
     * in onPostExecute.
     */
    public class DatabaseInitTask extends AsyncTask {

        @Override
        public CLibDatabase doInBackground(Object[] params) {
            @SuppressWarnings("unchecked")
            RoomDatabase.Builder<CLibDatabase> aux = (RoomDatabase.Builder<CLibDatabase>) ((RoomDatabase.Builder[]) params)[0];
            // allowMainThreadQueries lets storage calls made from main-thread callbacks run
            // synchronously without Room rejecting them.
            return aux.allowMainThreadQueries().build();
        }

        @Override
        public void onPostExecute(Object data) {
            //database to use with app
            CLibDatabase db = (CLibDatabase) data;
            logger.debug("CLibService", "Database is ready");

            // Storage is created first because networkClient.configure below needs it.
            storage = new StorageHandler(db, CLibService.this);
            logger.debug("CLibService", "Storage created.");

            CLibService ctx = CLibService.this;
            messageHandler = new MessageHandler(ctx, CLibService.this);
            logger.debug("CLibService", "Message handler created.");

            bluetoothHandler = new GattHandler(getApplicationContext());
            logger.debug("CLibService", "Bluetooth handler is active.");

            bluetoothScanner = new BluetoothScanner(getApplicationContext(), CLibService.this);
            logger.debug("CLibService", "Bluetooth scanner enabled.");

            // The transfer modem, and its registration as the message handler's data-transfer
            // listener, exist only on API 26 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                modem = new QuadeTiaBridge(CLibService.this, getApplicationContext());
                messageHandler.setDataTransferListener(modem);
                logger.debug("CLibService", "Data transfer modem initialized.");
            }

            networkClient.configure(storage, CLibService.this);

            logger.debug("CLibService", "Server connection initialized.");

            // Listeners learn here that the components now exist; calls such as startScan and
            // stopScan use bluetoothScanner directly.
            for (VehicleEventListener srv : scanListeners) {
                srv.serviceIsReady();
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    //=== Service public methods for users manage ==================================================
    //----------------------------------------------------------------------------------------------

    @SuppressWarnings("SameParameterValue")
    public void updateUserAndAppKey(String userId, AppKey appKey) {
        // Collects failures so the final log line can report them; a failing step does not stop
        // the remaining steps.
        boolean isInvalid = false;
        if (userIdBytes != null) {
            // Both sides are hex-encoded before comparing, so an id string that parses to the
            // bytes already stored counts as the same user and nothing is reset. For example,
            // passing the same id that setUserIdHash stored earlier returns here.
            boolean isSame = HexUtil.toHex(userIdBytes).equals(HexUtil.toHex(HexUtil.hexToBytes(userId, true)));
            if (isSame) {
                logger.info("CLibService", "Same user id, don't reset library.");
                return;
            }
        }

        // A changed user closes any vehicle session and wipes storage before the new identity is
        // set.
        if (session == null) {
            logger.warn("CLibService","Cannot close session, session not running.");
        } else {
            session.close();
        }

        if (storage != null) {
            storage.clearAll();
        }

        // setUserIdHash returns false when hashing fails; userId is updated even in that case.
        isInvalid |= !setUserIdHash(userId);

        // A null app key marks the update as failed and leaves the previous key on the network
        // client and logger.
        if (appKey == null) {
            Logger.getInstance().error("CLibService", "Invalid org string");
            isInvalid = true;
        } else {
            networkClient.setAppKey(appKey);
            Logger.getInstance().setAppKey(appKey.getId());
        }

        Logger.getInstance().debug("CLibService", "User ID and App Key are updated " +  (isInvalid ? "with failures" : "successfully") + ". " + userId + " | " + appKey);

        // reset server comm credentials
        if(networkClient != null) {
            // Drops the stored server token so it is not reused for the new user.
            networkClient.clearStoredToken(getApplicationContext());
        }

        // Listeners are told to drop their reservations even when parts of the update failed.
        mainHandler.post( new InvalidateReservationsTask(this) );
    }

    /**
     * Cleans up the stored reservations and announces the remaining ones of the current user.
     */
    public void refreshReservations() {
        // Does nothing until the database is ready.
        if (storage == null) {
            return;
        }

        // Expired entries are removed first so that they are not announced below.
        storage.removeExpiredReservations();
        // Each remaining reservation of userId is announced as a separate change event.
        for (CLibReservation reservation : storage.getCurrentReservations(userId)) {
            mainHandler.post( new ReservationChangedTask(this, reservation) );
        }
    }

    //----------------------------------------------------------------------------------------------
    //=== Service public methods for device scan ===================================================
    //----------------------------------------------------------------------------------------------

    public boolean startScan() {
        logger.info("CLibService","Start scanning for nearby cars");

        boolean isEnabled = false;
        // The scan status decides the callback: OK notifies scanDidStart and returns true, while
        // any other status goes to scanDidStopWithError and returns false.
        BluetoothScanner.ScanStatus status = bluetoothScanner.startScan();
        if (status == BluetoothScanner.ScanStatus.OK) {
            for (VehicleEventListener srv : scanListeners) {
                srv.scanDidStart();
            }
            isEnabled = true;
        } else {
            for (VehicleEventListener srv : scanListeners) {
                srv.scanDidStopWithError(status);
            }
        }
        return isEnabled;
    }

    public Boolean stopScan() {
        logger.info("CLibService","Stop scanning for nearby cars");
        // Returns the scanner's result unchanged.
        return bluetoothScanner.stopScan();
    }

    public void disconnectFromVehicle() {
        // Logs and returns when there is no session; a session without a vehicle returns silently
        // below.
        if (session == null) {
            logger.error("CLibService", "Cannot disconnect from the current vehicle, because it is not connected.");
            return;
        }

        VehicleInfo vehicle = session.getVehicle();
        if (vehicle == null) {
            return;
        }

        logger.info("CLibService","Disconnect from current vehicle (" + vehicle.getCarKey() + ").");
        // Closing goes through closeSession; session and sessionStartHandler are reset later, in
        // onSessionClosed.
        closeSession(vehicle);
    }

    //----------------------------------------------------------------------------------------------
    //=== Service remote functions =================================================================
    //----------------------------------------------------------------------------------------------

    //--- Public functions for Remote events ---------------------------------------------------------
    /**
     * Requests vehicle data from the given vehicle.
     * The request is added to the queue and sent as soon as a session is ready.
     */
    public void requestVehicleData(
            List<VehicleDataRequest.VehicleDataItem> data,
            VehicleDataRequest.UpdateMode updateMode,
            byte[] requestId,
            String organisationId,
            String vehicleId
    ) {
        // The receiver is vehicleId; enqueueing may start a session to that vehicle if none is
        // running.
        Message2 message = new VehicleDataRequest(0, organisationId, vehicleId, requestId, data, updateMode);
        enqueueMessage(message);
    }

    public final void enqueueMessage(Message2 message) {
        // Appended behind any earlier requests and replayed tokens, then the queue is tried at
        // once.
        messageQueue.addLast(message);
        sendNextMessage();
    }

    //----------------------------------------------------------------------------------------------
    //=== Callbacks from data receiver services ====================================================
    //----------------------------------------------------------------------------------------------

    @Override
    public void onScanResultsChanged(Map<String, AdvertisementData> results) {
        // The results map is not forwarded; the task only signals that the set of nearby vehicles
        // changed.
        mainHandler.post(new VehiclesChangedTask(this));
    }

    @Override
    public void onNotification(final Notification msg) {
        // Listeners are notified before the storage check, so they hear the notification even
        // before the database is ready.
        mainHandler.post( new NotificationTask(this, msg) );

        //---- process data received ----
        if (storage == null) return;

        msg.isInitComplete();
    }

    @Override
    public void onVehicleAuthInfo(final VehicleAuthInfo authInfo) {
        mainHandler.post( new VehicleAuthStateTask(this, authInfo) );
    }

    @Override
    public void onVehicleCards(final VehicleCards cards, final byte[] requestId) {
        mainHandler.post( new VehicleCardsTask(this, cards, requestId) );
    }

    @Override
    public void onVehicleDashboard(final VehicleDashboard dash) {
        mainHandler.post( new VehicleDashboardTask(this, dash) );
    }

    //--- Callback from remote function event --------------------------------------------------------

    @Override
    public void onReservationChanged(final CLibReservation reservation) {
        mainHandler.post( new ReservationChangedTask(this, reservation));
    }

    @Override
    public void onReservationRemoved(final CLibReservation reservation) {
        mainHandler.post(new ReservationRemovedTask(this, reservation));
    }

    @Override
    public void onServiceJobChanged(final KeyRecord serviceJob) {
        // The changed job is not passed on; listeners only learn that service jobs changed.
        mainHandler.post(new ServiceJobsChangedTask(this));
    }

    @Override
    public void onLoginResponse(final LoginResponse message) {
        LoginResponse.Result result = message.getResult();
        // SUCCESS and ALREADY_LOGGED_IN both mark the pending start reservation as started and
        // last used; every other result only logs.
        switch (result) {
            case SUCCESS:
                logger.info("CLibService","Received remote function answer: Login successful.");

                if (storage != null && pendingStartReservation != null) {
                    storage.updateReservationState(pendingStartReservation, "started");
                    storage.markLastUsed(pendingStartReservation);
                }

                break;
            case ALREADY_LOGGED_IN:
                logger.info("CLibService", "Received remote function answer: Already logged in.");

                if (storage != null && pendingStartReservation != null) {
                    storage.updateReservationState(pendingStartReservation, "started");
                    storage.markLastUsed(pendingStartReservation);
                }

                break;
            default:
                logger.warn("CLibService","Received unhandled remote function answer: " + result);
        }

        // Cleared after every response, so a failed login does not carry the reservation over to
        // the next one.
        pendingStartReservation = null;

        // The vehicle id bytes are hex-encoded to match the entries of pendingVehicleIds; for
        // example, two id bytes become a four-character string.
        String vin = HexUtil.toHex(message.getVehicleIdBytes());
        // A listed vehicle is disconnected after its login response and removed from the list, so
        // a later login keeps the connection.
        if (pendingVehicleIds.contains(vin)) {
            pendingVehicleIds.remove(vin);
            disconnectFromVehicle();
        }

        // Listeners get the response after storage and the session have been updated.
        mainHandler.post( new LoginResponseTask(this, message));
    }

    @Override
    public void onLogoutResponse(final LogoutResponse message) {
        LogoutResponse.Result result = message.getResult();
        // Only SUCCESS and ALREADY_LOGGED_OUT close the session; refusals such as CAR_RUNNING or
        // CAR_NOT_LOCKED keep it open and only log.
        switch (result) {
            case SUCCESS:
                logger.info("CLibService","Received remote function answer: Logout successful.");

                closeSession(session.getVehicle());
                break;
            case ALREADY_LOGGED_OUT:
                logger.info("CLibService", "Received remote function answer: Already logged out.");

                closeSession(session.getVehicle());
                break;
            case CAR_RUNNING:
                logger.info("CLibService","Received remote function answer: Engine still on.");
                break;
            case USER_NOT_IN_CAR:
                logger.info("CLibService","Received remote function answer: Key not in car.");
                break;
            case CAR_NOT_LOCKED:
                logger.info("CLibService","Received remote function answer: Vehicle is not locked.");
                break;
            case CHARGE_CABLE_UNPLUGGED:
                logger.info("CLibService","Received remote function answer: Charge cable unplugged.");
                break;
            case FAILED_OTHER:
                logger.info("CLibService", "Received remote function answer: Blocked by other operation.");
                break;
            default:
                logger.warn("CLibService","Received unhandled remote function answer: "+result);
        }

        // Posted for every result, so listeners also see refusals.
        mainHandler.post( new LogoutResponseTask(this, message) );
    }

    @Override
    public void onEndReservationResponse(final EndReservationResponse message) {
        EndReservationResponse.Result result = message.getResult();
        // SUCCESS, ALREADY_ENDED and KEY_MISSING_STILL_IN_CAR close the session and mark the
        // pending end reservation as ended; the other results leave both unchanged and only log.
        switch (result) {
            case SUCCESS:
                logger.info("CLibService", "Received remote function answer: End reservation successful.");

                // The close is requested before the storage update; the session field itself is
                // reset later, in onSessionClosed.
                closeSession(session.getVehicle());

                if (storage != null && pendingEndReservation != null) {
                    storage.updateReservationState(pendingEndReservation, "ended");
                }

                break;
            case ALREADY_ENDED:
            case KEY_MISSING_STILL_IN_CAR:
                logger.info("CLibService", "Received remote function answer: Already ended.");

                closeSession(session.getVehicle());

                if (storage != null && pendingEndReservation != null) {
                    storage.updateReservationState(pendingEndReservation, "ended");
                }

                break;
            case KEY_NOT_IN_CAR:
                logger.info("CLibService","Received remote function answer: Key not in vehicle.");
                break;
            case ENGINE_STILL_RUNNING:
                logger.info("CLibService", "Received remote function answer: Engine still on.");
                break;
            case CHARGE_CABLE_UNPLUGGED:
                logger.info("CLibService","Received remote function answer: Charge cable unplugged.");
                break;
            case FAILED_NO_RESERVATION_DURING_TRIP:
                logger.info("CLibService", "Received remote function answer: No end reservation during trip.");
                break;
            case FAILED_OTHER:
                logger.info("CLibService","Received remote function answer: Blocked by other operation.");
                break;
            case FUEL_CARD_MISSING_1:
                logger.info("CLibService","Received remote function answer: Fuel card 1 is mussing.");
                break;
            case FUEL_CARD_MISSING_2:
                logger.info("CLibService","Received remote function answer: Fuel card 2 is mussing.");
                break;
            case FUEL_CARD_MISSING_3:
                logger.info("CLibService","Received remote function answer: Fuel card 3 is mussing.");
                break;
            default:
                logger.warn("CLibService", "Received unhandled remote function answer: " + result);
                break;
        }

        // Cleared whatever the result, so after a refused end a new pending reservation must be
        // set before the next attempt.
        pendingEndReservation = null;

        mainHandler.post( new EndReservationResponseTask(this, message));
    }

    //----------------------------------------------------------------------------------------------
    //=== Callbacks from remote connectivity services ==============================================
    //----------------------------------------------------------------------------------------------

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }

    //----------------------------------------------------------------------------------------------
    //=== Message sending events ===================================================================
    //----------------------------------------------------------------------------------------------

    @Override
    public void onMessageSent(final Message2 msg) {
        logger.info("CLibService", "Did send message "+msg);

        // Mark as used if message can be marked
        if (msg.getHeader().getType() == MessageType.UNKNOWN) {
            MessageId identifier = msg.getAddress();
            if (identifier == null) {
                logger.warn("CLibService","Sent message has unknown identification.");
            } else if (!identifier.isValid()) {
                logger.warn("CLibService","Invalid message id: " + identifier);
            } else if (session != null && storage != null) {
                TimedToken token = storage.getToken(identifier);
                if (token != null) {
                    // Persisting the transmit date records in storage when the token went out.
                    token.setTransmitDate(new Date());
                    logger.debug("CLibService","Mark message "+token.getId()+" as transmitted.");
                    storage.updateToken(token);
                }
            }

            // Replayed tokens advance the queue immediately, one after another; this method does
            // not advance it for other message types.
            sendNextMessage();
            return;
        }

        mainHandler.post( new MessageSentTask(this, msg) );
    }

    @Override
    public void onSendingFailed(final Message2 msg, final VehicleSession.SessionError error) {
        logger.error("CLibService", "Sending failed with error: "+error+". Clearing queue.");
        // A failed send drops every queued message, not only the failed one, and listeners get a
        // CommandFailureTask for the failed message.
        messageQueue.clear();
        logger.fatal("CLibService", "Failure in protocol type "+msg.getHeader().getType());
        mainHandler.post( new CommandFailureTask(this, msg) );
    }

    @Override
    public void onFileReceived(Path newFile) {
        logger.info("CLibService", "Transfer did end with file: "+newFile.toString());
        mainHandler.post( new FileUploadEndTask(this, newFile));
    }

    @Override
    public void onProgress(double progress) {
        // The fraction is scaled to a truncated percent: 0.427 logs 42%.
        logger.info("CLibService","Transfer progress: "+((int) (100 * progress))+"%");
        mainHandler.post( new FileUploadProgressTask(this, progress) );
    }

    @Override
    public void onSessionStart() {
        logger.info("CLibService","Transfer did start");
        mainHandler.post( new FileUploadStartTask(this) );
    }

    //----------------------------------------------------------------------------------------------
    //=== Callbacks for packet event ===============================================================
    //----------------------------------------------------------------------------------------------

    /**
     * Handle event occurred when a packet is available to exchange with the core.
     *
     * @param packet
     *            Data packet to exchange with the core
     */
    @Override
    public void onPacket(final DataPacket packet, final VehicleInfo vehicle) {
        logger.debug("CLibService","Send this packet to the core: " + HexUtil.toHex(packet.getBytes()));
        final Message2 message = new DataPacketMessage(packet, vehicle);
        // Send to device
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                messageQueue.addLast(message);
                sendNextMessage();
            }
        });
    }

    //----------------------------------------------------------------------------------------------
    //=== Session Listener =========================================================================
    //----------------------------------------------------------------------------------------------
    @Override
    public void onSessionError(VehicleSession.SessionError error) {
        logger.error("CLibService","failed to create session to vehicle with error: " + error);
        mainHandler.post( new SessionCreationErrorTask(this) );

        // Only a TIMEOUT drops the queued messages; after other errors they stay queued.
        if (error == VehicleSession.SessionError.TIMEOUT) {
            messageQueue.clear();
        }
    }

    @Override
    public void onSessionStarting() {
        logger.info("CLibService","New session is starting, "+currentSessionVehicle().getCarKey()+" connecting.");

        VehicleInfo vehicle = session.getVehicle();

        // Listeners learn of the connection attempt on the main thread.
        mainHandler.post( new ConnectingToVehicleTask(this, vehicle) );
    }

    @Override
    public void onSessionStarted() {
        logger.info("CLibService","New session did start, ready to send and receive messages!");
        VehicleInfo vehicle = session.getVehicle();

        // Listeners hear of the connection before any queued message is sent.
        mainHandler.post( new ConnectedToVehicleTask(this, vehicle) );

        // Send remaining messages to the vehicle. Only on active session
        if (storage != null && syncMode != CAppLib.ReservationSyncMode.NONE) {
            if (session == null) {
                logger.warn("CLibService", "Cannot send message to the device, session is not available.");
            } else {
                VehicleInfo sessionVehicle = session.getVehicle();
                List<TimedToken> blobs = storage.findValidTokens(sessionVehicle);
                MessageId msgId;
                if (blobs.size() != 0) {
                    logger.debug("CLibService", "Found " + blobs.size() + " messages to send to the vehicle.");
                    for (TimedToken blob : blobs) {
                        msgId = new MessageId(blob.getId(), blob.getOrganisationId(), blob.getVehicleId());
                        // Each valid token for the connected vehicle is wrapped as an
                        // UnknownMessage addressed by its id, organisation and vehicle.
                        Message2 unknownMessage = new UnknownMessage(blob.getPayload(), sessionVehicle, msgId);

                        // Check for enqueued message with the same id
                        boolean didEnqueue = false;
                        // A token whose identifier is already queued is skipped, so reconnecting
                        // does not queue it twice.
                        for (Message2 message2 : messageQueue) {
                            if (message2.getAddress() != null && unknownMessage.getAddress() != null &&
                                    message2.getAddress().getIdentifier() == unknownMessage.getAddress().getIdentifier()) {
                                didEnqueue = true;
                                break;
                            }
                        }
                        if (!didEnqueue) {
                            logger.debug("CLibService", "Enqueue message " + msgId);
                            // Tokens go to the head, ahead of queued requests; because each is
                            // added first, a token added later stands before earlier ones still
                            // waiting.
                            messageQueue.addFirst(unknownMessage);
                            sendNextMessage();
                        }
                    }

                }
            }
        }

        // Runs even when there are no tokens, so messages that were waiting for this session get
        // sent.
        sendNextMessage();
    }

    @Override
    public void onSessionClosing() {
        logger.info("CLibService","Session is closing, "+currentSessionVehicle().getCarKey()+" disconnecting.");
        VehicleInfo vehicle = session.getVehicle();

        // Listeners learn of the disconnect on the main thread, before the session is cleared.
        mainHandler.post( new DisconnectingFromVehicleTask(this, vehicle) );
    }

    @Override
    public void onSessionClosed(boolean clearQueue) {
        // A second close callback after the session is gone is ignored.
        if (session == null) {
            logger.warn("CLibService", "Failed to stop the session: Session already removed.");
            return;
        }

        VehicleInfo vehicle = session.getVehicle();
        // Clearing both fields lets startSession open a new session and makes sendNextMessage
        // treat the service as unconnected.
        session = null;
        sessionStartHandler = null;

        mainHandler.post( new DisconnectedFromVehicleTask(this, vehicle) );

        // A pending vehicle data request is dropped together with the rest of the queue
        Message2 nextMessage = messageQueue.peek();
        // A vehicle data request at the head drops the whole queue, even when clearQueue is false.
        if (nextMessage != null && nextMessage.getHeader().getType() == MessageType.VEHICLE_DATA_REQUEST) {
            messageQueue.clear();
        }

        if (clearQueue) {
            messageQueue.clear();
        } else {
            // With messages left, sendNextMessage tries to connect to the vehicle of the head
            // message.
            sendNextMessage();
        }
    }

    @Override
    public void onSessionEnded(VehicleInfo vehicle, VehicleSession.SessionCloseReason reason) {
    }

    // Closes the running session, even if it belongs to another vehicle
    public final boolean closeSession(VehicleInfo sessionVehicle) {
        boolean isClosed = false;
        if (session == null) {
            logger.warn("CLibService","Cannot close session, session not running.");
        } else {
            // A mismatch is only logged; the running session is closed in any case and the method
            // returns true.
            if (!session.getVehicle().equals(sessionVehicle)) {
                logger.warn("CLibService", "Session's vehicle is unequal to the vehicle to close the session for. Close anyway...");
            }

            if (session != null) {
                session.close();
                isClosed = true;
            }
        }
        // True only when close was called; false when no session was running.
        return isClosed;
    }

    /**
     * Returns true only when a new start was posted. An existing session, for the same or another
     * vehicle, returns false, and so does a start that is already pending.
     */
    public final boolean startSession(final VehicleInfo vehicle) {
        boolean isRunning = false;
        if (session != null) {
            if (!session.getVehicle().equals(vehicle)) {
                logger.error("CLibService", "Another session is already running. Multiple sessions is currently not supported.");
            }
        } else if (sessionStartHandler != null) {
            logger.warn("CLibService", "Another session is starting.");
        } else {
            // Start session runnable
            isRunning = true;
            // Setting the handler right away marks the start as pending before the runnable runs,
            // so repeated calls in the meantime see it.
            sessionStartHandler = new Handler(Looper.getMainLooper());
            Runnable sessionStarter = new Runnable() {
                @Override
                public void run() {
                // The session is created on the main looper with this service as both session
                // listener and state listener; its callbacks then drive the queue.
                session =
                    new VehicleSession(
                            bluetoothHandler,
                            vehicle,
                            messageHandler,
                            CLibService.this,
                            CLibService.this
                    );
                    session.start();
                }
            };
            sessionStartHandler.post(sessionStarter);
        }

        return isRunning;
    }

    public final void sendNextMessage() {
        // An empty queue ends sending; nothing waits or retries.
        if (messageQueue.size() == 0) {
            logger.debug("CLibService", "No more messages in the queue.");
            return;
        }

        boolean vehicleMatch = false;
        Message2 nextMessage = messageQueue.peek();
        // Routing is decided from the head only; messages behind it wait until it is sent or
        // removed.
        String vehicleId = nextMessage.getHeader().getReceiverId();

        // Unless both a session and a start handler exist, the head's vehicle is looked up among
        // scan results and a session is opened, and the message stays queued.
        if (session == null || sessionStartHandler == null) {
            // Find vehicle and open the session
            logger.warn("CLibService", "No session for vehicle "+vehicleId+" currently running, trying to connect.");
            if (storage == null) {
                logger.error("CLibService","Storage is not available at the moment");
            } else if (vehicleId == null) {
                logger.error("CLibService", "Vehicle id for the connection is undefined.");
            } else {
                // The receiver id must be a decimal number: "12345" is looked up as 12345, while a
                // non-numeric id throws NumberFormatException.
                AdvertisementData advert = bluetoothScanner.findById(Long.parseLong(vehicleId));
                if (advert == null) {
                    logger.error("CLibService","Vehicle "+vehicleId+" not found nearby, abort connecting.");
                    // An unseen vehicle drops only the head message; disconnectOnError does
                    // nothing while session is null.
                    messageQueue.poll();
                    disconnectOnError();
                } else if (advert.getAddress() == null) {
                    logger.error("CLibService","Vehicle's bluetooth address not available. Probably out of range. clearing queue.");
                    // Without an address the whole queue is dropped, not only the head.
                    messageQueue.clear();
                } else {
                    // The head stays queued; onSessionStarted calls sendNextMessage again once the
                    // session is connected.
                    startSession(advert.toVehicleInfo());
                }
            }
        } else {
            // Check if this vehicle is the actual vehicle
            boolean isCarIndependent = MessageTypeGroups.getVehicleIndependentTypes().contains(nextMessage.getHeader().getType());

            if (isCarIndependent) {
                vehicleMatch = true;
            } else {
                String trustedVehichleId = session.getVehicle().getVehicleId();
                if (trustedVehichleId.equals(vehicleId)) {
                    vehicleMatch = true;
                } else if (trustedVehichleId.equals("0")) {
                    vehicleMatch = true;
                    logger.info("CLibService","Session's vehicle is in config mode.");
                } else {
                    // On a mismatch nothing is sent and the message stays at the head.
                    logger.error("CLibService","Session's vehicle ("+trustedVehichleId+") doesn't match the vehicle of the next command  ("+vehicleId+")");
                }
            }
        }

        if (vehicleMatch) {
            // Check if we can already sent the messages
            if (!session.isReady()) {
                logger.info("CLibService", "Session is not ready right now. Abort sending.");
            } else {
                // Polled only at the moment of sending, so the head message is removed exactly
                // when it is handed to the session.
                Message2 nextMessage2 = messageQueue.poll();
                session.send(nextMessage2);
            }
        }
    }

    public final VehicleInfo currentSessionVehicle() {
        // Returns null before the database is ready, when there is no session, or when the session
        // has no vehicle; otherwise it returns a new VehicleInfo built from four fields of the
        // session vehicle.
        if (storage == null) {
            return null;
        }

        if (session == null) {
            return null;
        }

        VehicleInfo sessionVehicle = session.getVehicle();
        if (sessionVehicle == null) {
            return null;
        }

        return new VehicleInfo(
                sessionVehicle.getCarKey(),
                sessionVehicle.getName(),
                sessionVehicle.getOrganisationId(),
                sessionVehicle.getVehicleId()
        );
    }

    /**
     * Stops the BLE timeout and announces a connection error of the current vehicle to all listeners.
     */
    public final void disconnectOnError() {
        // Without a session nothing happens, not even removal of the timeout task.
        if (session == null) return;

        VehicleInfo vehicle = session.getVehicle();

        // Removing the task first stops bleTimeoutTask from reporting the same failure again
        // later.
        timeoutHandler.removeCallbacks(bleTimeoutTask);
        logger.info("CLibService", "Disconnecting current vehicle because an error occurred.");

        if (vehicle == null) {
            logger.error("CLibService","Cannot announce connection error due to the vehicle doesn't exists anymore.");
            return;
        }

        // Listeners are told on the main thread; this method does not close the session.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (VehicleEventListener srv : scanListeners) {
                    srv.onConnectionError(VehicleInfo.toCar(vehicle));
                }
            }
        });
    }

    /**
     * Returns 4 bytes from a freshly created java.util.Random on every call.
     */
    public static byte[] generateRandomBytes() {
        byte[] randomBytes = new byte[4];
        Random rnd = new Random();
        rnd.nextBytes(randomBytes);
        return randomBytes;
    }

    /**
     * Sets the userID and the hash.
     * @return true, if successful
     */
    public final boolean setUserIdHash(String id) {
        // The id is parsed as hex, and the SHA-256 digest of its bytes supplies both session keys.
        byte[] idBytes = HexUtil.hexToBytes(id, true);

        userId = id;
        Logger.getInstance().setUserId(userId);
        byte[] hash = Hasher.sha256(idBytes);
        boolean success = false;

        if (hash == null) {
            Logger.getInstance().error("CLibService", "could not get hash, userID not set");
        } else if (hash.length != 32) {
            Logger.getInstance().error("CLibService", "hash has wrong length, userID not set");
        } else {
            // The 32-byte digest is split in halves: bytes 0 to 15 become sessionKeyA and bytes 16
            // to 31 become sessionKeyB.
            System.arraycopy(hash, 0, sessionKeyA, 0, 16);
            System.arraycopy(hash, 16, sessionKeyB, 0, 16);
            // userIdBytes gets a new array sized to the parsed id, not to the 32 bytes allocated
            // in onCreate.
            userIdBytes = new byte[idBytes.length];
            System.arraycopy(idBytes, 0, userIdBytes, 0, idBytes.length);
            success = true;
        }

        // On false, the keys and userIdBytes keep their old contents, although userId has already
        // changed.
        return success;
    }
}
