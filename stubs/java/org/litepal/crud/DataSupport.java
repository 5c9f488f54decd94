// Stands in for LitePal (org.litepal.crud.DataSupport): the base class of stored entities. Each
// entity class gets its own SQLite table, named after the class, with an "id" primary key and one
// column per non-static, non-transient field of type int, long, boolean, float, double, String or
// their boxed forms. A field named "id" of an integer type holds the row id instead of a column.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each entity class to an SQLite table through reflection: save and the finders issue CREATE
 * TABLE IF NOT EXISTS on every call, gather the column fields once per class into a shared cache,
 * then copy values between fields and ContentValues or Cursor rows, with the row id kept in
 * baseObjId.
 */
public class DataSupport {

    private static final String ID = "id";

    private static final Map<Class<?>, List<Field>> COLUMNS = new HashMap<>();

    /** Row id once saved; 0 before. */
    private long baseObjId;

    /**
     * Inserts this object, or updates its row when it was saved or read before.
     */
    public synchronized boolean save() {
        try {
            SQLiteDatabase db = Connector.getDatabase();
            String table = ensureTable(db, getClass());
            ContentValues values = new ContentValues();
            for (Field field : columnFields(getClass())) {
                putValue(values, field.getName(), field.get(this));
            }
            if (baseObjId > 0) {
                db.update(table, values, ID + " = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                long rowId = db.insert(table, null, values);
                if (rowId == -1) {
                    return false;
                }
                assignId(this, rowId);
            }
            return true;
        } catch (IllegalAccessException | SQLException e) {
            return false;
        }
    }

    public static synchronized <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return query(modelClass, null, null);
        }
        StringBuilder selection = new StringBuilder(ID + " IN (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            selection.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(ids[i]);
        }
        selection.append(")");
        return query(modelClass, selection.toString(), args);
    }

    /**
     * The first condition is an SQL where clause with "?" placeholders; the others are the values
     * for those placeholders, in order.
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String selection, String[] args) {
        SQLiteDatabase db = Connector.getDatabase();
        String table = ensureTable(db, modelClass);
        List<Field> fields = columnFields(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(table, null, selection, args, null, null, ID);
        try {
            int idIndex = cursor.getColumnIndexOrThrow(ID);
            while (cursor.moveToNext()) {
                T item = newInstance(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index != -1) {
                        readValue(cursor, index, field, item);
                    }
                }
                assignId((DataSupport) item, cursor.getLong(idIndex));
                result.add(item);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static String tableName(Class<?> modelClass) {
        return "\"" + modelClass.getSimpleName() + "\"";
    }

    /**
     * Tables are made on first use and never altered here, so a field added after its table exists
     * gets no column: save then returns false, and reads leave that field at its default, whereas
     * LitePal creates and upgrades tables from its configured version.
     */
    private static String ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(table).append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columnFields(modelClass)) {
            sql.append(", \"").append(field.getName()).append("\" ").append(columnType(field.getType()));
        }
        sql.append(")");
        db.execSQL(sql.toString());
        return table;
    }

    private static List<Field> columnFields(Class<?> modelClass) {
        synchronized (COLUMNS) {
            List<Field> fields = COLUMNS.get(modelClass);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                                || columnType(field.getType()) == null || isIdField(field)) {
                            continue;
                        }
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                COLUMNS.put(modelClass, fields);
            }
            return fields;
        }
    }

    private static boolean isIdField(Field field) {
        Class<?> type = field.getType();
        return ID.equalsIgnoreCase(field.getName())
                && (type == int.class || type == long.class || type == Integer.class || type == Long.class);
    }

    /**
     * A field of any other type, such as java.util.Date or short, gets no column here and is
     * neither saved nor read, while LitePal stores those types.
     */
    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return null;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else {
            values.put(column, (String) value);
        }
    }

    private static void readValue(Cursor cursor, int index, Field field, Object target) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(target, null);
            }
        } else if (type == int.class || type == Integer.class) {
            field.set(target, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(target, cursor.getLong(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(target, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(target, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(target, cursor.getDouble(index));
        } else {
            field.set(target, cursor.getString(index));
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without arguments", e);
        }
    }

    /** Keeps the row id, and copies it into the entity's own id field when it has one. */
    private static void assignId(DataSupport model, long rowId) throws IllegalAccessException {
        model.baseObjId = rowId;
        for (Class<?> c = model.getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && isIdField(field)) {
                    field.setAccessible(true);
                    Class<?> type = field.getType();
                    if (type == int.class || type == Integer.class) {
                        field.set(model, (int) rowId);
                    } else {
                        field.set(model, rowId);
                    }
                    return;
                }
            }
        }
    }
}
