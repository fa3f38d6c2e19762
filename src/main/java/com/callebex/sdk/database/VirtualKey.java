/*
 * Persists one virtual key per row, linked to its owning Key through the Key column. DigitalKeyDao
 * replaces a key's rows each time it stores that key, and CalleBexService reads one row to pass
 * with an action.
 */
package com.callebex.sdk.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/** Token halves of a key, as hex, that the vehicle checks in the action frames. */
@Table(name = "VirtualKeys")
public class VirtualKey extends Model {

    /**
     * Set only through the constructor; both DigitalKeyDao.store and KeyDao.deleteKey match rows
     * on this column.
     */
    @Column(name = "Key")
    private Key key;

    @Column(name = "TokenFirstPart")
    private String tokenFirstPart;

    @Column(name = "TokenSecondPart")
    private String tokenSecondPart;

    public VirtualKey() {
    }

    public VirtualKey(Key key, String tokenFirstPart, String tokenSecondPart) {
        this.key = key;
        this.tokenFirstPart = tokenFirstPart;
        this.tokenSecondPart = tokenSecondPart;
    }

    public Key getKey() {
        return key;
    }

    public String getTokenFirstPart() {
        return tokenFirstPart;
    }

    public String getTokenSecondPart() {
        return tokenSecondPart;
    }
}
