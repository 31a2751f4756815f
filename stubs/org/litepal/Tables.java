// Stand-in for LitePal's internals: database handle, table creation and field <-> column mapping by reflection.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Internal helper shared by LitePal, FluentQuery and LitePalSupport; not part of the app's API. */
public final class Tables {
    private static Context appContext;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> created = new HashSet<>();

    private Tables() {
    }

    static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) { // a new application (e.g. the next test): drop the old handle
            if (db != null) {
                db.close();
            }
            db = null;
            appContext = app;
        }
    }

    static synchronized SQLiteDatabase db() {
        if (appContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        if (db == null || !db.isOpen()) {
            db = appContext.openOrCreateDatabase("diary.db", Context.MODE_PRIVATE, null);
            created.clear();
        }
        return db;
    }

    /** The database, with the table for type created if needed. */
    public static synchronized SQLiteDatabase db(Class<?> type) {
        SQLiteDatabase d = db();
        if (created.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name(type))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(type)) {
                if (!f.getName().equals("id")) {
                    sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                }
            }
            d.execSQL(sql.append(')').toString());
        }
        return d;
    }

    public static String name(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** Non-static, non-transient fields of a mappable type, up to (not including) LitePalSupport. */
    public static List<Field> fields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class
                && !c.getName().equals("org.litepal.crud.LitePalSupport"); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()
                        && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
        }
        return out;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    /** Field value -> ContentValues entry (null stays null). */
    public static void put(ContentValues cv, Field f, Object obj) throws IllegalAccessException {
        Object v = f.get(obj);
        String k = f.getName();
        if (v == null) {
            cv.putNull(k);
        } else if (v instanceof String) {
            cv.put(k, (String) v);
        } else if (v instanceof Date) {
            cv.put(k, ((Date) v).getTime());
        } else if (v instanceof Boolean) {
            cv.put(k, (Boolean) v ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            cv.put(k, ((Number) v).doubleValue());
        } else {
            cv.put(k, ((Number) v).longValue());
        }
    }

    /** Current row -> new instance via the no-arg constructor. */
    public static <T> T read(Cursor c, Class<T> type) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            T obj = ctor.newInstance();
            for (Field f : fields(type)) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0 || c.isNull(i)) {
                    continue; // primitives keep their default, objects stay null
                }
                Class<?> t = f.getType();
                Object v;
                if (t == String.class) {
                    v = c.getString(i);
                } else if (t == int.class || t == Integer.class) {
                    v = c.getInt(i);
                } else if (t == long.class || t == Long.class) {
                    v = c.getLong(i);
                } else if (t == boolean.class || t == Boolean.class) {
                    v = c.getLong(i) != 0;
                } else if (t == float.class || t == Float.class) {
                    v = c.getFloat(i);
                } else if (t == double.class || t == Double.class) {
                    v = c.getDouble(i);
                } else {
                    v = new Date(c.getLong(i));
                }
                f.set(obj, v);
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + type.getName(), e);
        }
    }

    /** The object's id field, or null when it has none. */
    public static Field idField(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.getName().equals("id")) {
                return f;
            }
        }
        return null;
    }
}
