package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's FROM clause over FlowManager's in-memory table.
 */
public class From<T> {

    private final Class<T> table;

    From(Class<T> table) {
        this.table = table;
    }

    /**
     * The stored rows in insertion order, as a new list.
     */
    public List<T> queryList() {
        List<Object> rows = FlowManager.getTable(table);
        List<T> result = new ArrayList<>();
        synchronized (rows) {
            for (Object row : rows) {
                result.add(table.cast(row));
            }
        }
        return result;
    }
}
