package com.activeandroid.query;

import com.activeandroid.Model;

/** Stand-in for ActiveAndroid (not served by any registry): {@code new Select().from(T.class)...}. */
public final class Select {

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
