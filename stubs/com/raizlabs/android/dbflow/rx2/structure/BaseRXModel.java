package com.raizlabs.android.dbflow.rx2.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

import io.reactivex.Single;

/**
 * Stand-in for DBFlow's RxJava2 model base class. A row is the model object itself, held in
 * FlowManager's in-memory table for its class; queries hand out the stored objects.
 */
public abstract class BaseRXModel {

    /**
     * Inserts the row, or keeps it if it is already stored.
     */
    public Single<Boolean> save() {
        return Single.fromCallable(() -> {
            List<Object> rows = FlowManager.getTable(getClass());
            synchronized (rows) {
                if (!rows.contains(this)) {
                    rows.add(this);
                }
                return true;
            }
        });
    }

    /**
     * Succeeds only for a stored row.
     */
    public Single<Boolean> update() {
        return Single.fromCallable(() -> {
            List<Object> rows = FlowManager.getTable(getClass());
            synchronized (rows) {
                return rows.contains(this);
            }
        });
    }

    public Single<Boolean> delete() {
        return Single.fromCallable(() -> {
            List<Object> rows = FlowManager.getTable(getClass());
            synchronized (rows) {
                return rows.remove(this);
            }
        });
    }
}
