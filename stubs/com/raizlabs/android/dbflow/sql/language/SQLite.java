package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's query entry point: only select().from(table).queryList().
 */
public final class SQLite {

    private SQLite() {
    }

    public static Select select() {
        return new Select();
    }
}
