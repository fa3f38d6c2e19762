/*
 * Version-independent view of dashboard and fuel-card data read from a memory dump;
 * DashboardFactory chooses the implementation.
 */
package ch.landerel.ccorebtlib.dashboard;

public interface DashboardSource {
    boolean hasDashboard();
    String getEnergyType();
    String getBcMode();
    int getDrivenDistance();
    String getDistanceUnit();
    int getFuelLevel();
    boolean hasAccessories();
    boolean hasFuelCard();
    boolean hasAccessoryStates();
    String[] getFuelCardPins();
}
