/*
 * Walks MorningDiaryActivity through its steps with a diary task and a linked bladder task saved
 * first: sleep time, wake-up time, the list of episodes, and a finish message. The times are
 * stored in the settings and shown again on the list; adding an episode goes through
 * BladderQuestionnaireActivity and is seen after the diary resumes; choosing no further episode
 * completes the diary task. Other tests cover an empty time, a re-picked time, unreadable question
 * fields and the evening form that opens straight on the list.
 */
package com.teltezo.claimit.presentation.bladderdiary.morningdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.bladderdiary.BladderQuestionnaireActivity;
import com.teltezo.claimit.presentation.bladderdiary.episodedetails.EpisodeDetailsActivity;
import com.teltezo.claimit.presentation.bladderdiary.views.QuestionHost;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MorningDiaryActivityTest {

    /**
     * Settings shared with the screens under test, used both to read what they stored and to store
     * times before a screen opens.
     */
    private final ISettingsRepository settings = SettingsRepository.instance(RuntimeEnvironment.getApplication());

    /** A morning diary task (id 10) and its bladder sub-task (id 20, taskId 200), as the sync saves them. */
    private static ActivityController<MorningDiaryActivity> openDiary(boolean evening) {
        TaskTable diary = new TaskTable();
        diary.setId(10);
        diary.setTaskId(100);
        diary.setTaskTitle("Morning diary");
        diary.setTaskType(TaskTable.TaskType.daily_reminder);
        diary.setTaskFields("[{\"question\":\"When did you go to sleep?\",\"type\":\"TIME\"},"
                + "{\"question\":\"When did you wake up?\",\"type\":\"TIME\"}]");
        // subTaskID 200 points at the bladder row's task id, which is how the diary finds the
        // questionnaire for added episodes; isEvening switches the list texts, and the message's
        // bold markup is expected to be rendered, not shown as text.
        diary.setTaskDetails("{\"subTaskID\":200,\"subTypeTitle\":\"Episode\",\"isEvening\":" + evening
                + ",\"noFurtherEpisodeMessage\":\"No further <b>episodes</b>\"}");
        diary.setCompletionButtonTitle("Done");
        // Starts active so the test can see the no-episode step turn it inactive.
        diary.setActive(true);
        diary.save().blockingGet();
        TaskTable bladder = new TaskTable();
        bladder.setId(20);
        bladder.setTaskId(200);
        bladder.setTaskTitle("Bladder diary");
        bladder.setTaskFields("[{\"question\":\"How many times?\",\"type\":\"NUMBER\"}]");
        bladder.save().blockingGet();
        // The diary is opened by its primary id 10, not its task id; setup takes the screen to
        // resumed.
        return Robolectric.buildActivity(MorningDiaryActivity.class,
                MorningDiaryActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 10, DateTime.now())).setup();
    }

    private static String text(MorningDiaryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int shownStep(MorningDiaryActivity activity) {
        // The flipper's child index marks the step: 0 sleep time, 1 wake-up time, 2 episode list,
        // 3 finish message.
        return ((ViewFlipper) activity.findViewById(R.id.flipper)).getDisplayedChild();
    }

    @Test
    public void diaryTakesTimesListsAnAddedEpisodeAndCompletesTheTask() {
        ActivityController<MorningDiaryActivity> controller = openDiary(false);
        MorningDiaryActivity activity = controller.get();
        assertEquals("Morning diary", activity.getTitle().toString());
        assertEquals("When did you go to sleep?", text(activity, R.id.tvQuestionFirst));
        assertEquals("When did you wake up?", text(activity, R.id.tvQuestionSecond));

        QuestionHost.pickTime(activity, activity.findViewById(R.id.tpFirst), 22, 30);
        // 22:30 is shown in 12-hour form as "10:30 PM".
        assertEquals("10:30 PM", text(activity, R.id.tpFirst));
        activity.findViewById(R.id.btnSubmitFirst).performClick();
        // Submitting a picked sleep time moves on to the wake-up question.
        assertEquals(1, shownStep(activity));
        QuestionHost.pickTime(activity, activity.findViewById(R.id.tpSecond), 6, 45);
        activity.findViewById(R.id.btnSubmitSecond).performClick();

        assertEquals(2, shownStep(activity));
        // Each saved time is a date line, a newline and then the time, as in "Jan 01, 2027\n10:30
        // PM".
        assertTrue(settings.getSleepTime().endsWith("\n10:30 PM"));
        assertTrue(settings.getWakeUpTime().endsWith("\n06:45 AM"));
        // The list step shows the saved strings unchanged; in the morning form the first one is
        // the sleep time.
        assertEquals(settings.getSleepTime(), text(activity, R.id.tvFirstDateTime));
        assertEquals(settings.getWakeUpTime(), text(activity, R.id.tvSecondDateTime));
        assertEquals("You have 0 entry so far during this time", text(activity, R.id.tvNumberOfEntries));

        // add episode opens the questionnaire of the diary's sub-task; its answer is recorded
        activity.findViewById(R.id.btnAddEpisode).performClick();
        // Robolectric records the started intent without launching the screen, so the test builds
        // that screen itself from the intent.
        Intent questionnaire = shadowOf(activity).getNextStartedActivity();
        assertEquals(BladderQuestionnaireActivity.class.getName(), questionnaire.getComponent().getClassName());
        BladderQuestionnaireActivity episodeScreen = Robolectric.buildActivity(BladderQuestionnaireActivity.class, questionnaire).setup().get();
        ViewGroup question = (ViewGroup) ((ViewGroup) episodeScreen.findViewById(R.id.questionContainer)).getChildAt(0);
        ((EditText) question.getChildAt(3)).setText("2");
        episodeScreen.findViewById(R.id.submitBTN).performClick();

        // Pausing and resuming makes the diary read the episodes again, which picks up the one
        // just submitted.
        controller.pause().resume();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // The list has to be measured and laid out before it creates row views; without this the
        // holder lookup below returns null.
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Rows are named by the subTypeTitle from the task details plus a count starting at 1.
        assertEquals("Episode 1", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("You have 1 entry so far during this time", text(activity, R.id.tvNumberOfEntries));

        row.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(EpisodeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Opening a row passes the row name as "title" and the stored answers JSON as "episode".
        assertEquals("Episode 1", details.getStringExtra("title"));
        assertEquals("[{\"question\":\"How many times?\",\"answer\":\"2\"}]", details.getStringExtra("episode"));

        // no episode completes the diary task, then the finish message closes the screen
        activity.findViewById(R.id.btnNoEpisode).performClick();
        TaskTable diary = DatabaseHelper.getTaskFromTaskTablePrimaryID(10).blockingGet();
        assertTrue(diary.isCompleted());
        // Completing the diary task through no episode also clears its active flag.
        assertFalse(diary.isActive());
        assertEquals(3, shownStep(activity));
        // The bold tag is gone from the shown text, so the message was read as HTML.
        assertEquals("No further episodes", text(activity, R.id.tvFinishMessage));
        assertEquals("Done", text(activity, R.id.finishBTN));
        activity.findViewById(R.id.finishBTN).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyTimeIsRefused() {
        MorningDiaryActivity activity = openDiary(false).get();
        activity.findViewById(R.id.btnSubmitFirst).performClick();
        // Running queued main-thread work lets the snackbar get added before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen stays on the sleep-time step when no time was picked.
        assertEquals(0, shownStep(activity));
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please select time", snackbar.getText().toString());
    }

    @Test
    public void aSleepTimePickedAgainReplacesTheSleepTime() {
        MorningDiaryActivity activity = openDiary(false).get();
        QuestionHost.pickTime(activity, activity.findViewById(R.id.tpFirst), 22, 30);
        // Only the last pick counts; 23:15 replaces 22:30.
        QuestionHost.pickTime(activity, activity.findViewById(R.id.tpFirst), 23, 15);
        activity.findViewById(R.id.btnSubmitFirst).performClick();
        QuestionHost.pickTime(activity, activity.findViewById(R.id.tpSecond), 6, 45);
        activity.findViewById(R.id.btnSubmitSecond).performClick();
        assertTrue(settings.getSleepTime().endsWith("\n11:15 PM"));
        assertTrue(settings.getWakeUpTime().endsWith("\n06:45 AM"));
    }

    @Test
    public void questionsThatAreNotAListShowAnError() {
        ActivityController<MorningDiaryActivity> controller = openDiary(false);
        TaskTable diary = DatabaseHelper.getTaskFromTaskTablePrimaryID(10).blockingGet();
        // Text that is not a JSON array makes Gson fail while reading the questions when the
        // screen resumes.
        diary.setTaskFields("not a list");
        diary.save().blockingGet();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = controller.get().findViewById(com.google.android.material.R.id.snackbar_text);
        // The Gson error message is passed on to the snackbar.
        assertTrue(snackbar.getText().toString().contains("Expected BEGIN_ARRAY"));
        // The questions already shown stay in place after the failed reload.
        assertEquals("When did you go to sleep?", text(controller.get(), R.id.tvQuestionFirst));
    }

    @Test
    public void savedTimesOpenTheListAtOnceWithTheEveningTexts() {
        // Times saved before the screen opens make it skip both time steps.
        settings.saveSleepTime("Jan 01, 2027\n10:30 PM");
        settings.saveWakeUpTime("Jan 02, 2027\n06:45 AM");
        MorningDiaryActivity activity = openDiary(true).get();
        assertEquals(2, shownStep(activity));
        assertEquals("This screen shows all of the episodes that you entered between waking up:", text(activity, R.id.tvTopText));
        assertEquals("and now:", text(activity, R.id.tvMiddleText));
        // In the evening form the first shown time is the wake-up time, not the sleep time.
        assertEquals("Jan 02, 2027\n06:45 AM", text(activity, R.id.tvFirstDateTime));
    }
}
