package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's SELECT of all columns.
 */
public class Select {

    public <T> From<T> from(Class<T> table) {
        return new From<>(table);
    }
}
