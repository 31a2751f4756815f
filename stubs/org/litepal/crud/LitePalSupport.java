// Stand-in for LitePal's LitePalSupport: base class of the entities, which save themselves; only the members
// this app calls.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LitePalSupport {

    /** Inserts when the id is 0 (the new row id is written back into it), else updates that row. */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                values.put(f.getName(), v instanceof Date ? String.valueOf(((Date) v).getTime())
                        : v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v == null ? null : v.toString());
            }
            Field idField = getClass().getDeclaredField("id");
            idField.setAccessible(true);
            long id = idField.getLong(this);
            String table = getClass().getSimpleName();
            if (id != 0) {
                return LitePal.getDatabase(getClass()).update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
            }
            id = LitePal.getDatabase(getClass()).insert(table, null, values);
            idField.setLong(this, id);
            return id != -1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored fields of an entity class: String, int, long, boolean, double and Date ones, id included. */
    public static List<Field> fields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            Class<?> t = f.getType();
            if (!Modifier.isStatic(f.getModifiers()) && (t == String.class || t == Date.class || t == long.class
                    || t == int.class || t == boolean.class || t == double.class)) {
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    /** The fields without the id. */
    public static List<Field> columns(Class<?> type) {
        List<Field> out = fields(type);
        out.removeIf(f -> f.getName().equals("id"));
        return out;
    }
}
