package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * Stand-in for ActiveAndroid (not served by any registry): a row of the model's table, written by
 * reflection over its {@link Column} fields. A field holding another model stores that model's id
 * and is loaded back with it.
 */
public abstract class Model {

    private Long mId;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.columns(getClass())) {
                String name = field.getAnnotation(Column.class).name();
                Object value = ActiveAndroid.toSql(field.get(this));
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Long || value instanceof Integer) {
                    values.put(name, ((Number) value).longValue());
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = ActiveAndroid.tableName(getClass());
        if (mId == null) {
            mId = ActiveAndroid.database().insert(table, null, values);
        } else {
            ActiveAndroid.database().update(table, values, "Id = ?", new String[]{mId.toString()});
        }
        return mId;
    }

    public final void delete() {
        ActiveAndroid.database().delete(ActiveAndroid.tableName(getClass()), "Id = ?", new String[]{String.valueOf(mId)});
    }

    /** Builds a model from the cursor's current row. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Model> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            ((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field field : ActiveAndroid.columns(type)) {
                int i = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
                if (cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = field.getType();
                Object value;
                if (t == String.class) {
                    value = cursor.getString(i);
                } else if (t.isEnum()) {
                    value = Enum.valueOf((Class<Enum>) t, cursor.getString(i));
                } else if (t == Long.class || t == long.class) {
                    value = cursor.getLong(i);
                } else if (t == Integer.class || t == int.class) {
                    value = cursor.getInt(i);
                } else if (t == Float.class || t == float.class) {
                    value = cursor.getFloat(i);
                } else if (t == Double.class || t == double.class) {
                    value = cursor.getDouble(i);
                } else if (t == Boolean.class || t == boolean.class) {
                    value = cursor.getInt(i) != 0;
                } else if (t == Date.class) {
                    value = new Date(cursor.getLong(i));
                } else if (Model.class.isAssignableFrom(t)) {
                    value = new Select().from((Class<? extends Model>) t).where("Id = ?", cursor.getLong(i)).executeSingle();
                } else {
                    // Any other field type throws here, where ActiveAndroid would use a registered
                    // type serializer.
                    throw new IllegalStateException("Unsupported column type " + t);
                }
                field.set(model, value);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
