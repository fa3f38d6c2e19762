/*
 * Version-5 counterpart of the version-4 reader, with the same logic over the Memdump005 structure
 * types. The three structures are fetched once in the constructor, and the has* methods report
 * whether each is non-null. Dashboard getters need hasDashboard, hasFuelCard needs hasAccessories,
 * and getFuelCardPins needs both hasAccessories and hasAccessoryStates; otherwise the null field
 * is dereferenced.
 */
package ch.landerel.ccorebtlib.dashboard;

import ch.landerel.memdump.Memdump;
import ch.landerel.memdump.struct.Memdump005;
import ch.landerel.memdump.util.MemdumpUtil;

import java.util.ArrayList;

public class Memdump005Source implements DashboardSource {
    public final Memdump005.Dashboard dashboard;
    public final Memdump005.Accessories accessories;
    public final Memdump005.AccessoryStates accessoryStates;

    public Memdump005Source(Memdump memdump) throws Exception {
        this.dashboard = memdump.type(Memdump005.Dashboard.class);
        this.accessories = memdump.type(Memdump005.Accessories.class);
        this.accessoryStates = memdump.type(Memdump005.AccessoryStates.class);
    }

    @Override
    public boolean hasDashboard() {
        return dashboard != null;
    }

    @Override
    public String getEnergyType() {
        // Anything but NOT_CONFIGURED counts as charging.
        return dashboard.chargeCableState() == Memdump005.ChargeCableState.NOT_CONFIGURED ? "Fuel" : "Charge";
    }

    @Override
    public String getBcMode() {
        return dashboard.bcMode().toString();
    }

    @Override
    public int getDrivenDistance() {
        return dashboard.drivenDistance().amount();
    }

    @Override
    public String getDistanceUnit() {
        // Non-KM units all map to "mi".
        return dashboard.drivenDistance().lengthUnit() == Memdump005.LengthUnit.KM ? "km" : "mi";
    }

    @Override
    public int getFuelLevel() {
        return dashboard.chargeFuelLevel().value();
    }

    @Override
    public boolean hasAccessories() {
        return accessories != null;
    }

    @Override
    public boolean hasFuelCard() {
        for (Memdump005.Accessory accessory : accessories.items()) {
            if (accessory.type() == Memdump005.AccessoryType.FUEL_CARD) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasAccessoryStates() {
        return accessoryStates != null;
    }

    @Override
    public String[] getFuelCardPins() {
        // A PIN is added only for FUEL_CARD accessories whose matching state is STATE_OUT.
        ArrayList<String> pins = new ArrayList<>();
        for (Memdump005.Accessory accessory : accessories.items()) {
            if (accessory.type() != Memdump005.AccessoryType.FUEL_CARD) {
                continue;
            }
            for (Memdump005.AccessoryState state : accessoryStates.items()) {
                // Formatted strings are compared, not the raw chip ID values.
                if (MemdumpUtil.format(accessory.chipIdShort()).equals(MemdumpUtil.format(state.chipIdShort()))) {
                    if (state.state() == Memdump005.AccessoryStateState.STATE_OUT) {
                        pins.add(MemdumpUtil.format(accessory.pin()));
                    }
                    // Stops at the first state with the same chip ID; later duplicates are
                    // ignored.
                    break;
                }
            }
        }
        // Returns an empty array if nothing matched.
        return pins.toArray(new String[0]);
    }
}
