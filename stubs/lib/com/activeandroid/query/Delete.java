package com.activeandroid.query;

import com.activeandroid.Model;

/** Stand-in for ActiveAndroid (not served by any registry): {@code new Delete().from(T.class)...}. */
public final class Delete {

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
