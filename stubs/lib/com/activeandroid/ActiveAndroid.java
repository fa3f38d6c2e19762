package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for ActiveAndroid (not served by any registry): one SQLite database whose tables are
 * made from the models' {@link Table} and {@link Column} annotations. Only the members the SDK
 * calls are here.
 */
public final class ActiveAndroid {

    private static Context context;
    private static SQLiteDatabase database;

    private ActiveAndroid() {
    }

    /** Opens the database and creates the missing tables; a second call for the same context does nothing. */
    public static synchronized void initialize(Configuration configuration) {
        // The second call is skipped only for the same context; ActiveAndroid skips any later
        // call, whatever context it gets.
        if (database != null && context == configuration.context && database.isOpen()) {
            return;
        }
        if (database != null) {
            database.close();
        }
        context = configuration.context;
        database = context.openOrCreateDatabase(configuration.databaseName, Context.MODE_PRIVATE, null);
        // Only the model classes listed in the configuration get tables; ActiveAndroid looks
        // through the app for models when none are listed.
        for (Class<? extends Model> type : configuration.models) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + tableName(type)
                    + "\" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                sql.append(", \"").append(field.getAnnotation(Column.class).name()).append("\" ").append(sqlType(field.getType()));
            }
            database.execSQL(sql.append(")").toString());
        }
    }

    public static synchronized SQLiteDatabase database() {
        if (database == null) {
            throw new IllegalStateException("ActiveAndroid is not initialized");
        }
        return database;
    }

    public static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Model.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type.isEnum()) {
            return "TEXT";
        }
        if (type == Float.class || type == float.class || type == Double.class || type == double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    /** The stored form of a field value or query argument. */
    public static Object toSql(Object value) {
        if (value instanceof Model) {
            return ((Model) value).getId();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return value;
    }
}
