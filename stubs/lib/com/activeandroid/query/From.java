package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ActiveAndroid (not served by any registry): the table and where clause of a
 * select or delete. Arguments are bound as parameters in their stored form (a model by its id,
 * an enum by its name, a boolean as 1/0).
 */
public final class From {

    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] args = new String[0];

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        this.where = clause;
        this.args = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object value = ActiveAndroid.toSql(args[i]);
            this.args[i] = value == null ? null : value.toString();
        }
        return this;
    }

    /** The rows selected, or, for a delete, the rows removed (always an empty list). */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        List<T> result = new ArrayList<>();
        android.database.sqlite.SQLiteDatabase db = ActiveAndroid.database();
        if (delete) {
            db.delete(ActiveAndroid.tableName(type), where, args);
            // ActiveAndroid's execute gives null for a delete, not an empty list.
            return result;
        }
        // Rows always come in Id order; the library adds no order unless asked.
        try (Cursor cursor = db.query(ActiveAndroid.tableName(type), null, where, args, null, null, "Id")) {
            while (cursor.moveToNext()) {
                result.add((T) Model.fromCursor(type, cursor));
            }
        }
        return result;
    }

    public <T extends Model> T executeSingle() {
        List<T> list = execute();
        return list.isEmpty() ? null : list.get(0);
    }
}
