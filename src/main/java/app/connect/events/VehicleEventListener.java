/*
 * Defines the callbacks that the task classes in this package deliver to each entry of the
 * service's scanListeners, one abstract method per event, covering scanning, connection stages,
 * authentication, reservations, file uploads, server responses, service jobs and vehicle lists.
 * Subclasses must implement all of them.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.Car;
import ch.landerel.ccorebtlib.Reservation;
import ch.landerel.ccorebtlib.ServiceJob;
import ch.landerel.ccorebtlib.bluetooth.BluetoothScanner;
import ch.landerel.ccorebtlib.message.EndReservationResponse;
import ch.landerel.ccorebtlib.message.LoginResponse;
import ch.landerel.ccorebtlib.message.LogoutResponse;
import ch.landerel.ccorebtlib.message.Message2;
import ch.landerel.ccorebtlib.message.Notification;
import ch.landerel.ccorebtlib.message.VehicleAuthInfo;
import ch.landerel.ccorebtlib.message.VehicleCards;
import ch.landerel.ccorebtlib.message.VehicleDashboard;

import java.nio.file.Path;
import java.util.List;

public abstract class VehicleEventListener {
    public abstract void invalidateReservations();
    public abstract void scanDidStart();
    public abstract void scanDidStopWithError(BluetoothScanner.ScanStatus errorCode);
    public abstract void scanDidStop();
    /**
     * The tasks in this package skip the four connection-stage calls when their VehicleInfo is
     * null and pass a Car made by VehicleInfo.toCar.
     */
    public abstract void onConnectedToVehicle(Car vehicle);
    public abstract void onConnectingToVehicle(Car vehicle);
    public abstract void onDisconnectedFromVehicle(Car vehicle);
    public abstract void onDisconnectingFromVehicle(Car vehicle);
    public abstract void onSessionCreationError();
    public abstract void onConnectionError(Car vehicle);
    public abstract void onVehicleAuthState(VehicleAuthInfo authState);
    public abstract void onServiceJobVehicleChanged(Car car);
    /**
     * cards is the parsed form; requestId is the request id of the vehicle data response.
     */
    public abstract void onVehicleCards(VehicleCards cards, byte[] requestId);
    public abstract void onReservationChanged(Reservation reservation);
    public abstract void onReservationRemoved(Reservation reservation);
    public abstract void onFileUploadProgress(double progress);
    public abstract void onFileUploadInit();
    public abstract void onFileUploadStart();
    public abstract void onFileUploadEnd(Path filePath);
    public abstract void onNotification(Notification notification);
    public abstract void onLoginResponse(LoginResponse loginResponse);
    public abstract void onLogoutResponse(LogoutResponse logoutResponse);
    public abstract void onVehicleDashboard(VehicleDashboard dashboard);
    public abstract void onEndReservationResponse(EndReservationResponse response);
    /**
     * Each listener gets a freshly built list made from pending KeyRecords, not one shared list.
     */
    public abstract void onServiceJobsChanged(List<ServiceJob> keys);
    /**
     * The list leaves out scanned vehicles whose organisation and vehicle ids are both zero and
     * may end with the current session vehicle.
     */
    public abstract void onVehiclesChanged(List<Car> vehicles);
    public abstract void serviceIsReady();
    /**
     * Receives bytes from service.messageHandler.encode, while onMessageSent receives the Message2
     * itself.
     */
    public abstract void onCommandFailure(byte[] response);
    public abstract void onMessageSent(Message2 message);
}
