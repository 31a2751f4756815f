// Stand-in for LitePal's LitePal: a small ORM over Android's SQLiteDatabase (file diary.db), one table per
// entity class with a column per field; only the members this app calls.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    /** Keeps the application context; a new one (a new process, or the next test) reopens the database. */
    public static synchronized void initialize(Context app) {
        if (db != null) {
            db.close();
        }
        db = null;
        context = app.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (db == null) {
            db = context.openOrCreateDatabase("diary.db", Context.MODE_PRIVATE, null);
            tables.clear();
        }
        return db;
    }

    /** The database, with the table of the entity class created if needed. */
    public static synchronized SQLiteDatabase getDatabase(Class<?> type) {
        SQLiteDatabase d = getDatabase();
        if (tables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(type.getSimpleName())
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : LitePalSupport.columns(type)) {
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT" : t == double.class ? " REAL" : " INTEGER");
            }
            d.execSQL(sql.append(')').toString());
        }
        return d;
    }

    public static <T> List<T> findAll(Class<T> type) {
        return order("id").find(type);
    }

    public static FluentQuery order(String orderBy) {
        return new FluentQuery().order(orderBy);
    }

    /** conditions[0] is the where clause with ?s, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static int delete(Class<?> type, long id) {
        return getDatabase(type).delete(type.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    static Object read(android.database.Cursor c, int i, Class<?> t) {
        if (t == String.class) {
            return c.getString(i);
        }
        if (t == double.class) {
            return c.getDouble(i);
        }
        long v = c.getLong(i);
        return t == Date.class ? new Date(v) : t == int.class ? (Object) (int) v : t == boolean.class ? (Object) (v != 0) : v;
    }
}
