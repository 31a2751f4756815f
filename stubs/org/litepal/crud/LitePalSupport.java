// Stand-in for LitePal's LitePalSupport: base class of entities that save/delete themselves; only the members this app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.Tables;

import java.lang.reflect.Field;

public class LitePalSupport {

    /** Inserts when id is 0 (writing the new row id back), else updates that row (inserting it if missing). */
    public boolean save() {
        Class<?> type = getClass();
        SQLiteDatabase db = Tables.db(type);
        String table = Tables.name(type);
        try {
            Field idField = Tables.idField(type);
            ContentValues cv = new ContentValues();
            for (Field f : Tables.fields(type)) {
                if (!f.getName().equals("id")) {
                    Tables.put(cv, f, this);
                }
            }
            long id = getId(idField);
            if (id != 0) {
                if (db.update(table, cv, "id = ?", new String[]{String.valueOf(id)}) > 0) {
                    return true;
                }
                cv.put("id", id);
            }
            long row = db.insert(table, null, cv);
            if (row == -1) {
                return false;
            }
            if (idField != null) {
                idField.set(this, idField.getType() == int.class || idField.getType() == Integer.class
                        ? (Object) (int) row : (Object) row);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deletes this object's row; its id goes back to 0. Returns rows deleted. */
    public int delete() {
        Class<?> type = getClass();
        Field idField = Tables.idField(type);
        try {
            long id = getId(idField);
            if (id == 0) {
                return 0;
            }
            int n = Tables.db(type).delete(Tables.name(type), "id = ?", new String[]{String.valueOf(id)});
            idField.set(this, idField.getType() == int.class || idField.getType() == Integer.class
                    ? (Object) 0 : (Object) 0L);
            return n;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private long getId(Field idField) throws IllegalAccessException {
        Object v = idField == null ? null : idField.get(this);
        return v == null ? 0 : ((Number) v).longValue();
    }
}
