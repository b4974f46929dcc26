/*
 * Checks the task lookups of DatabaseHelper against two saved TaskTable rows: by primary id, by
 * task id, by completion state and by the stored active stage name. Each test starts from the two
 * rows saved in saveRows, and a lookup is expected to hand back the same object that was saved.
 */
package com.teltezo.claimit.framework.persistance.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.teltezo.claimit.framework.persistance.SettingsRepository;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private TaskTable first;
    private TaskTable second;

    /**
     * Runs before each test, so every test sees rows 1 and 2 as saved and not yet updated; both
     * saves must report true.
     */
    @Before
    public void saveRows() {
        first = task(1, 101, "Screening");
        second = task(2, 102, "Treatment");
        assertTrue(first.save().blockingGet());
        assertTrue(second.save().blockingGet());
    }

    private static TaskTable task(long id, long taskId, String stage) {
        TaskTable task = new TaskTable();
        task.setId(id);
        task.setTaskId(taskId);
        task.setStageName(stage);
        return task;
    }

    @Test
    public void findsRowsByPrimaryIdAndByTaskId() {
        // assertSame demands the very instance passed to save, not an equal copy, for both lookup
        // kinds.
        assertSame(second, DatabaseHelper.getTaskFromTaskTablePrimaryID(2).blockingGet());
        assertSame(first, DatabaseHelper.getTaskFromTaskTable(101).blockingGet());
        // 101 is a task id, not a primary id, so a primary-id lookup with it finds nothing; the
        // two lookups read different keys.
        assertNull(DatabaseHelper.getTaskFromTaskTablePrimaryID(101).blockingGet());
        // No row has task id 3, and a miss yields null rather than an error.
        assertNull(DatabaseHelper.getTaskFromTaskTable(3).blockingGet());
    }

    @Test
    public void anUpdatedCompletionIsSeenByTheNotCompletedList() {
        // Both rows start out not completed, so the open list holds two.
        assertEquals(2, DatabaseHelper.getNonCompletedTaskFromTaskTable().size());

        // The change is made on the loaded row and written with update, so the later reads must
        // see the stored flag.
        TaskTable loaded = DatabaseHelper.getTaskFromTaskTablePrimaryID(1).blockingGet();
        loaded.setCompleted(true);
        assertTrue(loaded.update().blockingGet());

        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(1).blockingGet().isCompleted());
        List<TaskTable> open = DatabaseHelper.getNonCompletedTaskFromTaskTable();
        assertEquals(1, open.size());
        // Only row 2 is left open, and it is the same object that was saved.
        assertSame(second, open.get(0));
        // a row that was never saved cannot be updated
        assertFalse(task(3, 103, "Screening").update().blockingGet());
    }

    @Test
    public void activeStageRowFollowsTheStoredStageName() {
        // With no stage name stored in the settings, the lookup yields null.
        assertNull(DatabaseHelper.getActiveStageName().blockingGet());
        // Storing "Treatment" makes the lookup pick the row whose stage name matches it, which is
        // row 2.
        SettingsRepository.instance(RuntimeEnvironment.getApplication()).saveActiveStageName("Treatment");
        assertSame(second, DatabaseHelper.getActiveStageName().blockingGet());
    }
}
