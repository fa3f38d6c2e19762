/*
 * Builds the vehicle list from the current Bluetooth scan results and sends it to each scan
 * listener. Each result becomes a VehicleInfo; those with zero organisation and vehicle ids are
 * posted separately to mainHandler as service job vehicles, the rest become Cars, and the current
 * session vehicle, if any, is appended last.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CLibService;
import ch.landerel.ccorebtlib.Car;
import ch.landerel.ccorebtlib.VehicleInfo;
import ch.landerel.ccorebtlib.bluetooth.AdvertisementData;

import java.util.ArrayList;
import java.util.List;

public class VehiclesChangedTask  implements Runnable{

    public final CLibService service;

    public VehiclesChangedTask(CLibService service){
       this.service = service;
    }

    @Override
    public void run() {
        List<AdvertisementData> scanResults = this.service.bluetoothScanner.getScanResults();
        List<Car> vehicles = new ArrayList<>();
        for(AdvertisementData result : scanResults){
            VehicleInfo vehicle = new VehicleInfo(
                    result.getDisplayName(),
                    result.getAddress(),
                    "" + result.getManufacturerData().getOrganisationId(),
                    "" + result.getManufacturerData().getVehicleId()
            );

            // vehicles without organisation and vehicle id are reported as service job vehicles
            if(Long.parseLong(vehicle.vehicleId) == 0 && Long.parseLong(vehicle.organisationId) == 0){
                // Example: organisation 0 with vehicle 0 goes here; organisation 12 with vehicle 0
                // goes into the list, since both must be zero.
                this.service.mainHandler.post(new ServiceJobVehicleChangedTask(this.service, vehicle));
            } else {
                vehicles.add(VehicleInfo.toCar(vehicle));
            }
        }

        // add current session vehicle
        VehicleInfo sessionVehicle = this.service.currentSessionVehicle();
        if(sessionVehicle != null){
            vehicles.add(VehicleInfo.toCar(sessionVehicle));
        }

        for (VehicleEventListener listener : this.service.scanListeners) {
            // All listeners receive the same list instance.
            listener.onVehiclesChanged(vehicles);
        }
    }
}
