// Stand-in for LitePal's FluentQuery: a where/order query; only the members this app calls.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String where;
    private String[] args;
    private String orderBy;

    /** conditions[0] is the where clause with ?s, the rest are its arguments. */
    public FluentQuery where(String... conditions) {
        where = conditions[0];
        args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return this;
    }

    public FluentQuery order(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /** Each row becomes a new instance (no-arg constructor) with its fields set from the columns. */
    public <T> List<T> find(Class<T> type) {
        List<T> out = new ArrayList<>();
        try (Cursor c = LitePal.getDatabase(type).query(type.getSimpleName(), null, where, args, null, null, orderBy)) {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (c.moveToNext()) {
                T row = constructor.newInstance();
                for (Field f : LitePalSupport.fields(type)) {
                    int i = c.getColumnIndex(f.getName());
                    if (!c.isNull(i)) {
                        f.set(row, LitePal.read(c, i, f.getType()));
                    }
                }
                out.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
