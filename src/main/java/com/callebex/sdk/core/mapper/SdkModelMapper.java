package com.callebex.sdk.core.mapper;

import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.service.object.DoorsState;
import com.callebex.sdk.service.object.response.OtaKey;
import com.callebex.sdk.service.object.response.OtaVehicle;
import com.callebex.sdk.service.object.response.OtaVehicleData;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Turns stored and key server models into the objects the SDK hands to the app. */
public final class SdkModelMapper {

    private SdkModelMapper() {
    }

    public static OtaKey toOtaKey(Key key) {
        if (key == null) {
            return null;
        }
        OtaKey otaKey = new OtaKey();
        otaKey.setOtaId(key.getKeyId());
        otaKey.setExtId(key.getExtId());
        otaKey.setBeginDate(toDateTime(key.getBeginDate()));
        otaKey.setEndDate(toDateTime(key.getEndDate()));
        otaKey.setKeyArgs(key.getKeyArgs());
        otaKey.setKeySensitiveArgs(key.getKeySensitiveArgs());
        otaKey.setEnabled(key.isEnabled());
        otaKey.setIsUsed(key.isActive());
        if (key.getVehicle() != null) {
            com.callebex.sdk.database.Vehicle vehicle = key.getVehicle();
            otaKey.setVehicle(toOtaVehicle(vehicle.getVehicleId(), vehicle.getExtId(), vehicle.getVin(),
                    vehicle.getBrand(), vehicle.getModel(), vehicle.getPlate(), vehicle.isEnabled()));
        }
        return otaKey;
    }

    public static List<OtaKey> toOtaKeys(List<Key> keys) {
        List<OtaKey> otaKeys = new ArrayList<>();
        for (Key key : keys) {
            otaKeys.add(toOtaKey(key));
        }
        return otaKeys;
    }

    public static List<OtaVehicle> toOtaVehicles(List<com.callebex.sdk.api.model.Vehicle> vehicles) {
        List<OtaVehicle> otaVehicles = new ArrayList<>();
        if (vehicles != null) {
            for (com.callebex.sdk.api.model.Vehicle v : vehicles) {
                otaVehicles.add(toOtaVehicle(v.getId(), v.getExtId(), v.getVin(), v.getBrand(), v.getModel(), v.getPlate(), v.isEnabled()));
            }
        }
        return otaVehicles;
    }

    private static OtaVehicle toOtaVehicle(Long id, String extId, String vin, String brand, String model, String plate, boolean enabled) {
        OtaVehicle vehicle = new OtaVehicle();
        vehicle.setOtaId(id);
        vehicle.setExtId(extId);
        vehicle.setVin(vin);
        vehicle.setBrand(brand);
        vehicle.setModel(model);
        vehicle.setPlate(plate);
        vehicle.setEnabled(enabled);
        return vehicle;
    }

    /** Fills data (made with the synthesis' id) from a stored synthesis and returns it. */
    public static <T extends OtaVehicleData> T toOtaVehicleData(VehicleSynthesis synthesis, T data) {
        data.setDate(toDateTime(synthesis.getDate()));
        data.setDoorsState(synthesis.getDoorsState());
        data.setDoorsLocked(synthesis.getDoorsState() == DoorsState.LOCKED);
        data.setEngineRunning(synthesis.isEngineRunning());
        data.setMileageCurrent(orZero(synthesis.getMileage()));
        data.setEnergyCurrent(orZero(synthesis.getEnergy()));
        data.setBatteryVoltage(orZero(synthesis.getBatteryVoltage()));
        data.setOperationCode(synthesis.getOperation());
        data.setOperationState(synthesis.getState());
        data.setIsBleCaptured(true);
        data.setSdkGpsLatitude(orZero(synthesis.getLatitude()));
        data.setSdkGpsLongitude(orZero(synthesis.getLongitude()));
        data.setSdkGpsAccuracy(orZero(synthesis.getGpsAccuracy()));
        data.setSdkGpsCaptureDate(toDateTime(synthesis.getGpsDate()));
        return data;
    }

    static DateTime toDateTime(Date date) {
        return date == null ? null : new DateTime(date);
    }

    static float orZero(Float value) {
        return value == null ? 0f : value;
    }
}
