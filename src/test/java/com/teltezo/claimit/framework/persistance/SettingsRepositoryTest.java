/*
 * Robolectric tests of SettingsRepository through ISettingsRepository. They cover PIN formatting,
 * clearing, defaults on empty storage, trial id parsing, and JSON round trips of the task section
 * list and bladder episodes. The repository comes from SettingsRepository.instance with the
 * Robolectric application.
 */
package com.teltezo.claimit.framework.persistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.persistance.db.BladderDiaryEpisode;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsRepositoryTest {

    private final ISettingsRepository repository =
            SettingsRepository.instance(RuntimeEnvironment.getApplication());

    @Test
    public void pinKeepsDigitsAndShowsThemInThreeThreeRestGroups() {
        // Input "12 3-456-7890": non-digits are dropped to give 1234567890, and the shown form
        // groups it as 123, 456 and the rest, 7890.
        repository.saveParticipatePin("12 3-456-7890");
        assertEquals("1234567890", repository.getParticipantIDNoFormat());
        assertEquals("123-456-7890", repository.getParticipatePin());
    }

    @Test
    public void clearingKeepsOnlyTheDeviceToken() {
        repository.saveDeviceToken("device-token");
        repository.saveTrialName("Trial");
        repository.setLoggedIn(true);
        // Expected to remove the trial name and the login flag but keep the device token.
        repository.clearPreferences();

        Map<String, ?> all = repository.getAll();
        // A single entry in getAll shows that the device token is the only stored key left.
        assertEquals(1, all.size());
        assertEquals("device-token", repository.getDeviceToken());
        assertFalse(repository.isLoggedIn());
    }

    @Test
    public void defaultsWhenNothingIsStored() {
        // Expects nothing stored when this test starts, so each getter returns its default: true
        // for active task and first time, "End Trial", sync version 1, trial id -1, an empty PIN,
        // and null or empty for stored objects.
        assertTrue(repository.hasActiveTask());
        assertEquals("End Trial", repository.getActiveStageName());
        assertEquals(1, repository.getSyncVersion());
        assertTrue(repository.isUserFirstTime());
        assertEquals(-1, repository.getTrialID());
        assertEquals("", repository.getParticipatePin());
        assertNull(repository.getToken());
        assertNull(repository.getCurrentTaskModel());
        assertNull(repository.getTrialCompletionMessage());
        assertNull(repository.getLocation());
        assertTrue(repository.getBladderEpisodes().isEmpty());
        assertTrue(repository.getStageLogRequest().isEmpty());
        assertTrue(repository.getTaskSectionStaticList().isEmpty());
        assertNotNull(repository.getUser());
        assertNotNull(repository.getDeviceToken());
    }

    @Test
    public void trialIdIsReadAsANumber() {
        repository.saveTrialId("42");
        // The id saved as the string "42" reads back both as the int 42 and as the string.
        assertEquals(42, repository.getTrialID());
        assertEquals("42", repository.getTrialId());
    }

    @Test
    public void jsonListsRoundTrip() {
        TaskTable header = new TaskTable();
        header.setId(7);
        header.setTaskTitle("Morning");
        header.setTaskType(TaskTable.TaskType.daily_reminder);
        // The second entry is a blank TaskTable; the list keeps both entries and their order.
        repository.saveTaskSectionStaticList(Arrays.asList(header, new TaskTable()));

        List<TaskTable> stored = repository.getTaskSectionStaticList();
        assertEquals(2, stored.size());
        assertEquals(7, stored.get(0).getId());
        assertEquals("Morning", stored.get(0).getTaskTitle());
        assertEquals(TaskTable.TaskType.daily_reminder, stored.get(0).getTaskType());
    }

    @Test
    public void eachSavedEpisodeIsAppended() {
        // Each save adds to the stored list instead of replacing it, so two saves read back as two
        // episodes in save order.
        repository.saveBladderEpisodes(new BladderDiaryEpisode("Episode", "Jan 02, 2026", "07:15 AM", "[]"));
        repository.saveBladderEpisodes(new BladderDiaryEpisode("Leak", "Jan 02, 2026", "08:30 AM", "[]"));

        List<BladderDiaryEpisode> episodes = repository.getBladderEpisodes();
        assertEquals(2, episodes.size());
        assertEquals("Episode", episodes.get(0).getTitle());
        assertEquals("Leak", episodes.get(1).getTitle());
        assertEquals("08:30 AM", episodes.get(1).getSubmittedTime());
    }
}
