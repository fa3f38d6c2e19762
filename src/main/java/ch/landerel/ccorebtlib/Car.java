package ch.landerel.ccorebtlib;

import app.connect.events.VehicleConnector;

import androidx.annotation.Keep;

import ch.landerel.ccorebtlib.message.VehicleDashboard;
import ch.landerel.ccorebtlib.util.Logger;

/**
 * compareTo returns 0 only when both cars have non-null organisation and vehicle ids that match.
 * Every other pair returns 1, never -1, so name and car key play no part.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class Car implements Comparable {

    public enum AuthState {LOGGED_IN, LOGGED_OUT}

    public enum ConnectionState {CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED,;}

    public interface StateListener {
        void onConnectionStateChanged(ConnectionState state);
    }

    @Keep
    public interface ResultListener {
        @Keep
        enum ERROR {
            TIME_OUT, DISCONNECTED, PERMISSION_DENIED, NO_LOG_OUT_ENGINE_ON, LOGIN_FAILED,
            NO_LOGIN_ENGINE_ON, NO_LOG_OUT_WITH_APP, KEY_NOT_IN_CAR, NO_RES_END_ENGINE_ON,
            NO_CHARGE_CABLE_PLUGGED, FUEL_CARD_1_MISSING, FUEL_CARD_2_MISSING,
            FUEL_CARD_3_MISSING, NO_RES_END_DURING_TRIP, FUNCTION_BLOCKED_BY_OTHER_OPERATION,
            INTERNAL_LIB_ERROR, BUSY
        }

        void onResult(boolean result, String[] data, ERROR eventParameters);
    }

    @Keep
    public interface CarListener {
        void onDashboardUpdate(Dashboard state);
        void onRecoverAuthState(AuthState authState, ResultListener.ERROR reason);
        void onDiscoverFuelCard(boolean status);
        void onLogoutAndDisconnect();
    }

    // Pairs a callback with the random bytes sent with its request. Instances are kept in
    // CAppLib.resultListeners.
    public class PendingResult {
        public ResultListener listener;
        public byte[] requestId;

        public PendingResult(ResultListener listener, byte[] requestId) {
            this.listener = listener;
            this.requestId = requestId;
        }
    }

    @Keep
    public static class Dashboard {
        public int petrolLevelPercent;
        public int milageKm;
        public String distanceUnit;
        public String chargeType;

        /**
         * Only FUEL and ELECTRIC are mapped, and any other constant leaves chargeType as it was. A
         * null argument throws NullPointerException from the switch.
         */
        public void setChargeType(VehicleDashboard.ChargeType chargeType) {
            switch(chargeType){
                case FUEL:
                    this.chargeType = "fuel";
                    break;
                case ELECTRIC:
                    this.chargeType = "electric";
                    break;
            }
        }

        /**
         * Only KILOMETER and MILES set distanceUnit. A null argument throws NullPointerException from the
         * switch.
         */
        public void setDistanceUnit(VehicleDashboard.DistanceUnit distanceUnit) {
            switch(distanceUnit){
                case KILOMETER:
                    this.distanceUnit = "km";
                    break;
                case MILES:
                    this.distanceUnit = "mi";
                    break;
            }
        }
    }

    public final String carKey;
    public String name;
    public final String vehicleId, organisationId, deviceId;
    public Dashboard dashboard = new Dashboard();
    public String[] cardMessages;
    public boolean hasFuelCards;

    public CarListener carListener = null;
    public StateListener stateListener = null;

    public AuthState authState = null;
    public boolean fuelCardsRequested = false, pending = false;
    public Logger logger = Logger.getInstance();

    public ConnectionState connectionState = ConnectionState.DISCONNECTED;

    // Maps each VehicleConnector state to the matching ConnectionState. Listener calls go through
    // setConnectionState, which drops repeated states.
    public VehicleConnector connectionTracker = new VehicleConnector(new VehicleConnector.StateListener() {
        @Override
        public void onStateChanged(VehicleConnector.State state) {
            switch (state){
                case DISCONNECTED:
                    setConnectionState(ConnectionState.DISCONNECTED);
                    break;

                case CONNECTED:
                    setConnectionState(ConnectionState.CONNECTED);
                    break;

                case CONNECTING:
                    setConnectionState(ConnectionState.CONNECTING);
                    break;

                case DISCONNECTING:
                    setConnectionState(ConnectionState.DISCONNECTING);
                    break;
            }
        }
    });

    // setConnectionState keeps this in step with connectionState. It is true only while the state
    // is CONNECTED.
    public Boolean connected = false;

    public Car(String carKey, String name, String organisationId, String vehicleId, String deviceId) {
        this.carKey = carKey;
        this.name = name;
        this.vehicleId = vehicleId;
        this.organisationId = organisationId;
        this.deviceId = deviceId;
    }

    /**
     * login will log into the associated vehicle without discovering the contents of its fuel card.
     *
     * @param reservation       the reservation for the current trip, defines the start and end date
     *                          for which the app allows the usage of the vehicle.
     * @param resultCallback    an asynchronous message callback providing the log-in result
     */
    public void login(Reservation reservation, ResultListener resultCallback) {
        // Fuel card discovery is off here. Call loginWithFlag with true to also read the fuel
        // card.
        boolean dicsover = false;

        loginWithFlag(reservation, dicsover, resultCallback);
    }

    // Fresh random bytes tie this request to its callback. The callback is registered before the
    // logout is issued, so a result that arrives at once already has a listener.
    public void logout(ResultListener resultCallback) {
        byte[] bytes = CLibService.generateRandomBytes();

        addResultListener(resultCallback, bytes);

        // make sure the vehicle context for CLib is set to this car object
        CAppLib.setCar(this);

        // The car context is set and the connection started before the logout request is sent.
        connectionTracker.connect(this);
        CAppLib.getInstance().logout(bytes, organisationId, vehicleId);
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    // Returns early on an unchanged state, so the listener fires only on real transitions.
    public void setConnectionState(ConnectionState newConnectionState) {
        if (this.connectionState == newConnectionState) {
            return;
        }

        this.connectionState = newConnectionState;
        // connected is updated before the listener runs, so a listener reading it sees the new
        // value.
        this.connected = newConnectionState == ConnectionState.CONNECTED;

        if (stateListener != null) {
            stateListener.onConnectionStateChanged(this.connectionState);
        }
    }

    public void setFuelCardsRequested(boolean flag) {
        fuelCardsRequested = flag;
    }

    public AuthState getAuthState() {
        return authState;
    }

    public boolean getFuelCardsRequested() {
        return fuelCardsRequested;
    }

    // Plain concatenation, e.g. organisation "12" and vehicle "3" give "123".
    public String getVehicleKey() {
        return organisationId + vehicleId;
    }

    @Override
    public int compareTo(Object o) {
        return compareIdentity((Car) o);
    }

    @Override
    public String toString() {
        return "Car (" + carKey + ", " + name + ", " + organisationId + ", " + vehicleId + ")";
    }

    public int compareIdentity(Car other) {
        // two objects are the same as soon as they belong to the same vehicle
        int res = 1;
        if (organisationId != null && vehicleId != null) {
            if (other.organisationId != null && other.vehicleId != null) {
                if (organisationId.equals(other.organisationId) && vehicleId.equals(other.vehicleId)) {
                    res = 0;
                }
            }
        }
        return res;
    }

    /**
     * loginWithFlag will log into the associated vehicle. If no error occurs, log-in was successful.
     *
     * @param reservation       the reservation for the current trip, defines the start and end date
     *                          for which the app allows the usage of the vehicle.
     * @param discover          if true, discover the contents of this vehicle's fuel card.
     * */
    public void loginWithFlag(Reservation reservation, final boolean discover, final ResultListener resultCallback) {
        // Both listeners are stored under the same bytes. The internal one subscribes to the
        // dashboard on success and then forwards the result to resultCallback.
        byte[] bytes = CLibService.generateRandomBytes();

        ResultListener internalResultListener = new ResultListener() {
            @Override
            public void onResult(boolean loginResult, String[] data, ERROR eventParameters) {
                if (loginResult) {
                    // Dashboard updates are requested only after a successful login.
                    CAppLib.getInstance().subscribeVehicleDashboard(organisationId, vehicleId);
                }

                // forward event to custom result listener:
                resultCallback.onResult(loginResult, data, eventParameters);
            }
        };

        addResultListener(internalResultListener, bytes);
        addResultListener(resultCallback, bytes);

        // make sure the vehicle context for CLib is set to this car object
        CAppLib.setCar(this);

        // The car context and connection are set up before the login request, in the same order as
        // logout.
        connectionTracker.connect(this);
        CAppLib.getInstance().login(bytes, reservation, organisationId, vehicleId, discover);
    }

    public final void addResultListener(ResultListener resultCallback, byte[] bytes) {
        CAppLib.resultListeners.add(new PendingResult(resultCallback, bytes));
    }
}
