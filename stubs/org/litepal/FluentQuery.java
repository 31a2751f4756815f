// Stand-in for LitePal's FluentQuery: a where/order query built by LitePal.where/order; only the members this app calls.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String where;
    private String[] args;
    private String orderBy;

    FluentQuery() {
    }

    /** conditions[0] is the where clause with ?s, the rest are its arguments. */
    public FluentQuery where(String... conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return this;
    }

    /** SQL ORDER BY text, e.g. "id desc". */
    public FluentQuery order(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public <T> List<T> find(Class<T> type) {
        List<T> out = new ArrayList<>();
        try (Cursor c = Tables.db(type).query(Tables.name(type), null, where, args, null, null, orderBy)) {
            while (c.moveToNext()) {
                out.add(Tables.read(c, type));
            }
        }
        return out;
    }
}
