/*
 * Callbacks for the four connection stages, each given the Car whose connection changed.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.Car;

public interface ConnectionStateListener {
    public void onConnecting(Car vehicle);
    public void onConnected(Car vehicle);
    public void onDisconnecting(Car vehicle);
    public void onDisconnected(Car vehicle);
}
