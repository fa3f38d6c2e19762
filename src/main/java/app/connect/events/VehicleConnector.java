/*
 * Drives a connection attempt through CAppLib and reports it as State values to a StateListener.
 * connect registers this object as a connection listener before asking the library to connect;
 * each callback maps to its matching State, and onDisconnected unregisters it, ending the cycle.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CAppLib;
import ch.landerel.ccorebtlib.Car;
import ch.landerel.ccorebtlib.VehicleInfo;

public class VehicleConnector implements ConnectionStateListener {

    public CAppLib appLib;
    public StateListener listener;

    public VehicleConnector(StateListener listener){
        this.appLib = CAppLib.getInstance();

        this.listener = listener;
    }

    public enum State {
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
        DISCONNECTED
    };

    public interface StateListener {
        void onStateChanged(State state);
    }

    @Override
    public void onConnecting(Car vehicle) {
        this.listener.onStateChanged(State.CONNECTING);
    }

    @Override
    public void onConnected(Car vehicle) {
       this.listener.onStateChanged(State.CONNECTED);
    }

    @Override
    public void onDisconnecting(Car vehicle) {
        this.listener.onStateChanged(State.DISCONNECTING);
    }

    @Override
    public void onDisconnected(Car vehicle) {
        this.listener.onStateChanged(State.DISCONNECTED);
        // Unregistering after forwarding DISCONNECTED lets the listener see the final state;
        // another connect call registers again.
        this.appLib.unregisterConnectionListener(this);
    }

    public void connect(Car vehicle){
        // Registering first means callbacks raised by the attempt reach this object.
        this.appLib.registerConnectionListener(this);
        this.appLib.connectToVehicle(
            new VehicleInfo(
                vehicle.carKey,
                vehicle.name,
                vehicle.organisationId,
                vehicle.vehicleId
            )
        );
    }
}
