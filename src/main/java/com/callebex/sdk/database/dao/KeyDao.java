/*
 * Key lookups and removal over the local store; deleteKey is the one place that removes a key
 * together with the rows pointing at it.
 */
package com.callebex.sdk.database.dao;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.database.VirtualKey;

import java.util.ArrayList;
import java.util.List;

/** Reads and removes stored keys. */
public final class KeyDao {

    private KeyDao() {
    }

    /** The key with this server id and/or external id; null when neither is given or none matches. */
    public static Key findKey(Long otaId, String extId) {
        List<String> clauses = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        if (otaId != null) {
            clauses.add("KeyId = ?");
            args.add(otaId);
        }
        if (extId != null) {
            clauses.add("ExtId = ?");
            args.add(extId);
        }
        if (clauses.isEmpty()) {
            return null;
        }
        // Given clauses are joined with AND. For example, otaId 7 and extId "x" give "KeyId = ?
        // AND ExtId = ?" with [7, "x"]; executeSingle yields only the first match.
        return new Select().from(Key.class).where(String.join(" AND ", clauses), args.toArray()).executeSingle();
    }

    public static Key findById(long otaId) {
        return findKey(otaId, null);
    }

    /** Removes the key with its virtual keys and syntheses, and returns it. */
    public static Key deleteKey(Key key) {
        // Dependent rows go first so none is left pointing at a removed key; the returned object
        // keeps its fields after its row is gone.
        new Delete().from(VirtualKey.class).where("Key = ?", key).execute();
        new Delete().from(VehicleSynthesis.class).where("Key = ?", key).execute();
        key.delete();
        return key;
    }
}
