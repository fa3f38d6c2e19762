/*
 * Reconciles the local key table with a full list from the key server, using DigitalKeyDao.store
 * for each entry and KeyDao.deleteKey for the rest.
 */
package com.callebex.sdk.database.dao;

import com.activeandroid.query.Select;
import com.callebex.sdk.api.model.DigitalKey;
import com.callebex.sdk.database.Key;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Makes the stored keys match the key server's list: each listed key is stored, the others removed. */
public final class KeySyncDao {

    private KeySyncDao() {
    }

    public static List<Key> syncKeys(List<DigitalKey> digitalKeys) {
        List<Key> keys = new ArrayList<>();
        Set<Long> listed = new HashSet<>();
        for (DigitalKey digitalKey : digitalKeys) {
            Key key = DigitalKeyDao.store(digitalKey);
            // Null entries store nothing and are skipped.
            if (key != null) {
                keys.add(key);
                listed.add(key.getKeyId());
            }
        }
        // Runs after all stores, so new keys are already in listed; an empty list removes every
        // stored key.
        for (Key key : new Select().from(Key.class).<Key>execute()) {
            if (!listed.contains(key.getKeyId())) {
                KeyDao.deleteKey(key);
            }
        }
        return keys;
    }
}
