// Stand-in for LitePal's LitePal: a small ORM over Android's SQLiteDatabase; only the members this app calls.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.List;

public final class LitePal {
    private LitePal() {
    }

    /** Keeps the application context; the database opens on first use. */
    public static void initialize(Context context) {
        Tables.init(context);
    }

    /** Opens (or returns) "diary.db". */
    public static SQLiteDatabase getDatabase() {
        return Tables.db();
    }

    public static <T> List<T> findAll(Class<T> type) {
        return new FluentQuery().order("id asc").find(type);
    }

    public static FluentQuery order(String orderBy) {
        return new FluentQuery().order(orderBy);
    }

    /** conditions[0] is the where clause with ?s, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static int delete(Class<?> type, long id) {
        return Tables.db(type).delete(Tables.name(type), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> type, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return Tables.db(type).delete(Tables.name(type), where, args);
    }
}
