/*
 * Maps a key server reply onto the stored Key, its Vehicle and its VirtualKey rows. All five
 * public entry points run the same store routine, so the server operation behind a reply makes no
 * difference to what is written. The Key is saved before its virtual keys, which reference it.
 */
package com.callebex.sdk.database.dao;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.Vehicle;
import com.callebex.sdk.database.VirtualKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a key as the key server returned it: the row with the same server id is updated (it stays
 * active if it was), or a new one is made. The key is enabled when the reply carries a virtual key.
 */
public final class DigitalKeyDao {

    private DigitalKeyDao() {
    }

    public static Key fromCreateKey(DigitalKey digitalKey) {
        return store(digitalKey);
    }

    public static Key fromEnableKey(DigitalKey digitalKey) {
        return store(digitalKey);
    }

    public static Key fromGenerateTokens(DigitalKey digitalKey) {
        return store(digitalKey);
    }

    public static Key fromGetKey(DigitalKey digitalKey) {
        return store(digitalKey);
    }

    public static Key fromUpdateKey(DigitalKey digitalKey) {
        return store(digitalKey);
    }

    static Key store(DigitalKey digitalKey) {
        if (digitalKey == null) {
            return null;
        }
        // The lookup is by server id only; the external id is overwritten from the reply and is
        // not used to match.
        Key key = KeyDao.findKey(digitalKey.getId(), null);
        if (key == null) {
            key = new Key();
            key.setKeyId(digitalKey.getId());
        }
        key.setExtId(digitalKey.getExtId());
        key.setBeginDate(digitalKey.getBeginDate() == null ? null : digitalKey.getBeginDate().toDate());
        key.setEndDate(digitalKey.getEndDate() == null ? null : digitalKey.getEndDate().toDate());
        key.setKeyArgs(digitalKey.getKeyArgs());
        key.setKeySensitiveArgs(digitalKey.getKeySensitiveArgs());
        key.setSingleShotSecurity(digitalKey.isSingleShotSecurity());
        key.setVehicle(storeVehicle(digitalKey.getVehicle()));

        // Both the single virtual key and the list are gathered. For example, virtualKey A plus
        // virtualKeys [B, C] gives [A, B, C], so the key is enabled and takes A's key number.
        List<com.callebex.sdk.api.model.VirtualKey> virtualKeys = new ArrayList<>();
        if (digitalKey.getVirtualKey() != null) {
            virtualKeys.add(digitalKey.getVirtualKey());
        }
        if (digitalKey.getVirtualKeys() != null) {
            virtualKeys.addAll(digitalKey.getVirtualKeys());
        }
        key.setEnabled(!virtualKeys.isEmpty());
        key.setKeyNumber(virtualKeys.isEmpty() ? null : virtualKeys.get(0).getKeyNumber());
        key.save();

        // Deleting first makes the stored set equal the reply: a reply with no virtual keys leaves
        // none, and storing twice adds no duplicates. This must follow key.save() so there is a
        // key row to match.
        new Delete().from(VirtualKey.class).where("Key = ?", key).execute();
        for (com.callebex.sdk.api.model.VirtualKey virtualKey : virtualKeys) {
            new VirtualKey(key, virtualKey.getTokenFirstPart(), virtualKey.getTokenSecondPart()).save();
        }
        return key;
    }

    private static Vehicle storeVehicle(com.callebex.sdk.api.model.Vehicle apiVehicle) {
        if (apiVehicle == null) {
            return null;
        }
        // A vehicle without an id is never looked up, so it always gets a new row; otherwise the
        // row with that VehicleId is updated in place.
        Vehicle vehicle = apiVehicle.getId() == null ? null
                : new Select().from(Vehicle.class).where("VehicleId = ?", apiVehicle.getId()).<Vehicle>executeSingle();
        if (vehicle == null) {
            vehicle = new Vehicle();
        }
        vehicle.update(apiVehicle);
        vehicle.save();
        return vehicle;
    }
}
