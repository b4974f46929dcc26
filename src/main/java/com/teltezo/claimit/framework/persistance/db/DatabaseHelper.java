/*
 * Static lookups over the task table through DBFlow. Each query loads every row and filters in
 * Java rather than in SQL. The Maybe-returning methods go through firstTask, which defers the
 * query until subscription and yields the first matching row in query order.
 */
package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.teltezo.claimit.framework.persistance.SettingsRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.functions.Predicate;

/**
 * Task-table lookups. The Maybe results give null from blockingGet when no row matches.
 */
public class DatabaseHelper {

    public static Maybe<TaskTable> getTaskFromTaskTablePrimaryID(long id) {
        // Matches the row's primary key id, unlike getTaskFromTaskTable, which matches the
        // separate taskId value.
        return firstTask(task -> task.getId() == id);
    }

    public static Maybe<TaskTable> getTaskFromTaskTable(long taskId) {
        return firstTask(task -> task.getTaskId() == taskId);
    }

    public static List<TaskTable> getNonCompletedTaskFromTaskTable() {
        List<TaskTable> tasks = new ArrayList<>();
        for (TaskTable task : SQLite.select().from(TaskTable.class).queryList()) {
            if (!task.isCompleted()) tasks.add(task);
        }
        return tasks;
    }

    /**
     * The first task row of the stage whose name the settings hold as active.
     */
    public static Maybe<TaskTable> getActiveStageName() {
        // The stage name is read when this method is called, not when the returned Maybe runs.
        String activeStageName = SettingsRepository.instance(FlowManager.getContext()).getActiveStageName();
        return firstTask(task -> activeStageName.equals(task.getStageName()));
    }

    private static Maybe<TaskTable> firstTask(Predicate<TaskTable> match) {
        return Maybe.fromCallable(() -> {
            for (TaskTable task : SQLite.select().from(TaskTable.class).queryList()) {
                if (match.test(task)) return task;
            }
            return null;
        });
    }
}
