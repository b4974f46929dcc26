package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for DBFlow's FlowManager (DBFlow is served by no registry here). The "database" is a
 * table of rows per model class, kept in memory for the life of the process; init starts it empty.
 */
public final class FlowManager {

    private static Context context;
    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();

    private FlowManager() {
    }

    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
        TABLES.clear();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The live rows of one model class; callers synchronize on the returned list.
     */
    public static synchronized List<Object> getTable(Class<?> table) {
        List<Object> rows = TABLES.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            TABLES.put(table, rows);
        }
        return rows;
    }
}
