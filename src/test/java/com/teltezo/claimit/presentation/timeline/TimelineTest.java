/*
 * Checks the dashboard timeline under Robolectric: how saved TaskTable rows are grouped under
 * section headers and ordered, which screen each row opens, and the on-hold and static-list
 * messages. It also checks that an error from bad task details is shown on the main thread, how
 * the presenter sections and sorts rows, and the bundle built for a display-message task. task and
 * timed build rows with a fixed title and optional time dependence. launchAndLoad pumps the main
 * looper until the list has an adapter, and titles lays the list out and reads every row's
 * tvTitle, header rows included. Some tests call TimelinePresenterImpl directly or subclass
 * TimelineView to capture what it is handed.
 */
package com.teltezo.claimit.presentation.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.bladderdiary.BladderQuestionnaireActivity;
import com.teltezo.claimit.presentation.bladderdiary.morningdiary.MorningDiaryActivity;
import com.teltezo.claimit.presentation.dashboard.DashboardActivity;
import com.teltezo.claimit.presentation.di.AppModule;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListActivity;
import com.teltezo.claimit.stubs.server.CallServer;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    /**
     * Stage details with sections tagged to-do, calls and later, plus a completion message; every
     * task in the launcher test carries them.
     */
    private static final String STAGE = "{\"sectionModel\":[{\"sectionTag\":\"to-do\",\"sectionName\":\"To do\"},"
            + "{\"sectionTag\":\"calls\",\"sectionName\":\"Calls\"},{\"sectionTag\":\"later\",\"sectionName\":\"Later\"}],"
            + "\"completionMessage\":\"All done\"}";

    /**
     * Values set through this repository are what DashboardActivity reads when it builds its list.
     */
    private final ISettingsRepository settings = SettingsRepository.instance(RuntimeEnvironment.getApplication());

    private static TaskTable task(long id, TaskTable.TaskType type, String details, String stageDetails) {
        TaskTable task = new TaskTable();
        task.setId(id);
        // taskId is derived from the row id, so row 3 gets taskId 300.
        task.setTaskId(id * 100);
        task.setTaskType(type);
        task.setTaskTitle("Task " + id);
        task.setTaskDetails(details);
        task.setStageDetails(stageDetails);
        return task;
    }

    private static TaskTable timed(TaskTable task, DateTime start) {
        task.setTimeDependent(true);
        task.setActiveStartTime(start);
        return task;
    }

    private static List<String> titles(RecyclerView list) {
        // Laying the list out at 480 by 4000 pixels binds a view holder for every row before they
        // are read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private static RecyclerView launchAndLoad(ActivityController<DashboardActivity> controller) throws InterruptedException {
        RecyclerView list = controller.setup().get().findViewById(R.id.recyclerView);
        // Waits up to 500 rounds of 10 ms for the background load to set the adapter. The loop
        // does not fail on timeout; the caller's asserts catch a missing adapter.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return list;
    }

    @Test
    public void launcherShowsSectionsInOrderAndOpensTaskScreens() throws Exception {
        DateTime now = DateTime.now();
        // Its sectionTag is "CALLS" in capitals, yet the row ends up under the "calls" header.
        task(1, TaskTable.TaskType.schedule_phone_call, "{\"sectionTag\":\"CALLS\"}", STAGE).save().blockingGet();
        TaskTable diary = task(2, TaskTable.TaskType.daily_reminder, "{\"taskDescription\":\"Morning\",\"noFurtherEpisodeMessage\":\"Bye\"}", STAGE);
        diary.setTaskFields("[{\"question\":\"Slept at?\"},{\"question\":\"Woke at?\"}]");
        diary.save().blockingGet();
        // Task 3 is time-dependent and started an hour ago.
        TaskTable bladder = timed(task(3, TaskTable.TaskType.bladder_diary, "{}", STAGE), now.minusHours(1));
        bladder.setTaskFields("[]");
        bladder.save().blockingGet();
        // Task 4 is completed and is left out of the list.
        TaskTable done = task(4, TaskTable.TaskType.display_message, "{}", STAGE);
        done.setCompleted(true);
        done.save().blockingGet();

        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class);
        RecyclerView list = launchAndLoad(controller);
        // The to-do header comes first, with time-dependent task 3 ahead of task 2; both have no
        // sectionTag. Then comes the calls header with task 1. "later" holds no task and gets no
        // header.
        assertEquals(Arrays.asList("To do", "Task 3", "Task 2", "Calls", "Task 1"), titles(list));

        // The phone-call screen loads calls as soon as it is set up, so a server must answer
        // before that screen is launched below.
        HttpServer server = CallServer.start(0, "stubs/com/teltezo/claimit/stubs/server/calls.json");
        System.setProperty(AppModule.API_URL_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
        try {
            // These arrays are indexed by adapter position: null marks the header rows 0 and 3,
            // which the loop skips, and ids holds the task expected in each row.
            Class<?>[] screens = {null, BladderQuestionnaireActivity.class, MorningDiaryActivity.class, null, PhoneCallScheduleListActivity.class};
            long[] ids = {0, 3, 2, 0, 1};
            for (int row = 1; row < screens.length; row++) {
                if (screens[row] == null) continue;
                list.findViewHolderForAdapterPosition(row).itemView.performClick();
                Intent started = shadowOf(controller.get()).getNextStartedActivity();
                assertEquals(screens[row].getName(), started.getComponent().getClassName());
                // Setting up the target screen with the captured intent shows, through its title,
                // that the intent carried the right task.
                Activity screen = Robolectric.buildActivity(screens[row].asSubclass(Activity.class), started).setup().get();
                assertEquals("Task " + ids[row], screen.getTitle().toString());
            }
        } finally {
            // finally clears the property and stops the server even when an assert fails.
            System.clearProperty(AppModule.API_URL_PROPERTY);
            server.stop(0);
        }
        // a header row opens nothing
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void onHoldWinsOverCompletedAndTheStaticListStandsInForNoTasks() throws Exception {
        // On-hold and stage-completed are both set, so the shown message reveals which one takes
        // priority.
        settings.setTrialOnHold(true);
        settings.setTrialOnHoldMessage("On hold");
        settings.setStageCompleted(true);
        settings.saveTrialCompletionMessage("Completed");
        task(1, TaskTable.TaskType.daily_reminder, "{}", STAGE).save().blockingGet();
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class);
        RecyclerView list = launchAndLoad(controller);
        TextView message = controller.get().findViewById(R.id.tvMessage);
        // Even with a task saved, the list is empty while the trial is on hold.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("On hold", message.getText().toString());

        settings.setTrialOnHold(false);
        settings.setStageCompleted(false);
        // All three flags are cleared so that neither message nor saved tasks apply, and the
        // static list is used.
        settings.setHasActiveTask(false);
        TaskTable staticHeader = new TaskTable();
        staticHeader.setEmptyMessage("Nothing today");
        // Header type 2 is the empty-message row type, the same one the presenter adds for a
        // section with no tasks.
        staticHeader.setHeaderType(2);
        settings.saveTaskSectionStaticList(Arrays.asList(staticHeader));
        ActivityController<DashboardActivity> second = Robolectric.buildActivity(DashboardActivity.class);
        // The static row's empty message is shown in tvTitle, and the message view is hidden.
        assertEquals(Arrays.asList("Nothing today"), titles(launchAndLoad(second)));
        assertEquals(View.GONE, second.get().findViewById(R.id.tvMessage).getVisibility());
    }

    @Test
    public void taskDetailsThatAreNotJsonShowTheirErrorOnTheMainThread() throws Exception {
        task(1, TaskTable.TaskType.daily_reminder, "not json", STAGE).save().blockingGet();
        List<Boolean> onMainThread = new ArrayList<>();
        // The subclass records, instead of showing, whether each showError call runs on the main
        // looper.
        TimelineView view = new TimelineView(Robolectric.buildActivity(DashboardActivity.class).setup().get(), null) {
            @Override
            public void showError(String message) {
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            }
        };
        // onResume starts the load that parses the task details.
        view.onResume();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exactly one error is reported, and it arrives on the main thread.
        assertEquals(Arrays.asList(true), onMainThread);
    }

    @Test
    public void sectionsFollowTagsAndSortOrder() throws JSONException {
        // Both constructor arguments are null; sectionHandleList runs here without touching either
        // one.
        TimelinePresenterImpl presenter = new TimelinePresenterImpl(null, null);
        DateTime now = DateTime.now();
        // Unlike STAGE, the first tag here is spelled "To-Do".
        String onlyCalls = "{\"sectionModel\":[{\"sectionTag\":\"To-Do\",\"sectionName\":\"To do\"},"
                + "{\"sectionTag\":\"calls\",\"sectionName\":\"Calls\"},{\"sectionTag\":\"later\",\"sectionName\":\"Later\"}],"
                + "\"completionMessage\":\"All done\"}";
        // Both tasks' tags, "Calls" and "calls", match the "calls" section.
        List<TaskTable> rows = presenter.sectionHandleList(new ArrayList<>(Arrays.asList(
                task(5, TaskTable.TaskType.schedule_phone_call, "{\"sectionTag\":\"Calls\"}", onlyCalls),
                task(9, TaskTable.TaskType.schedule_phone_call, "{\"sectionTag\":\"calls\"}", onlyCalls))));
        // "to-do" keeps its header and gets the empty row with the stage's message; "later" is dropped
        assertEquals(5, rows.size());
        assertEquals("To do", rows.get(0).getSectionModel().getSectionName());
        // The empty row has header type 2 and carries the stage's completionMessage.
        assertEquals(2, rows.get(1).getHeaderType());
        assertEquals("All done", rows.get(1).getEmptyMessage());
        assertEquals("Calls", rows.get(2).getSectionModel().getSectionName());
        // Tasks under a section keep their input order, 5 before 9.
        assertEquals(5, rows.get(3).getId());
        assertEquals(9, rows.get(4).getId());

        // without stage details: time-dependent first (latest start first), then the rest by id
        List<TaskTable> sorted = presenter.sectionHandleList(new ArrayList<>(Arrays.asList(
                task(7, TaskTable.TaskType.daily_reminder, "{}", null),
                timed(task(8, TaskTable.TaskType.daily_reminder, "{}", null), now.minusHours(2)),
                task(2, TaskTable.TaskType.daily_reminder, "{}", null),
                timed(task(6, TaskTable.TaskType.daily_reminder, "{}", null), now.minusHours(1)))));
        // Task 6 started one hour ago and task 8 two hours ago, so 6 comes first; tasks 2 and 7
        // follow in id order.
        long[] order = {6, 8, 2, 7};
        for (int i = 0; i < order.length; i++) assertEquals(order[i], sorted.get(i).getId());
        // Without stage details no header rows are added, so every row has header type 0.
        for (TaskTable row : sorted) assertEquals(0, row.getHeaderType());
    }

    @Test
    public void displayMessageBundleCarriesTheTaskDetails() {
        // A one-element array lets the anonymous subclass hand back the bundle it receives.
        Bundle[] shown = new Bundle[1];
        TimelineView view = new TimelineView(Robolectric.buildActivity(DashboardActivity.class).setup().get(), null) {
            @Override
            public void navigateToDisplayScreen(Bundle bundle) {
                shown[0] = bundle;
            }
        };
        // Detail keys map to bundle keys: showButton becomes show_button, footerText becomes
        // footer_msg, and video_url keeps its name.
        TaskTable task = task(4, TaskTable.TaskType.display_message,
                "{\"showButton\":true,\"showInBackend\":false,\"footerText\":\"Bye\",\"video_url\":\"v.mp4\"}", null);
        task.setPopups("[1]");
        task.setApprovalRequired(true);
        task.setCompletionMessage("Hello");
        // stageTaskItemClick sends a display_message task on to navigateToDisplayScreen.
        new TimelinePresenterImpl(view, null).stageTaskItemClick(task);

        Bundle bundle = shown[0];
        assertEquals(4, bundle.getLong("id"));
        // admin_action comes from setApprovalRequired, not from the details JSON.
        assertTrue(bundle.getBoolean("admin_action"));
        assertTrue(bundle.getBoolean("show_button"));
        // show_help_bar is true even though showInBackend is false in the details.
        assertTrue(bundle.getBoolean("show_help_bar"));
        assertEquals("[1]", bundle.getString("POPUP_JSON"));
        assertEquals("Bye", bundle.getString("footer_msg"));
        assertEquals("v.mp4", bundle.getString("video_url"));
        assertEquals("Hello", bundle.getString("msg"));
        assertFalse(bundle.containsKey("hide_chat_option"));

        // taskDetails that are not JSON still open the screen with the task's own fields
        task.setTaskDetails("not json");
        // Called directly on details that are not JSON, startDisplayMessage still builds a bundle:
        // it omits POPUP_JSON and takes the title from the task.
        new TimelinePresenterImpl(view, null).startDisplayMessage(task);
        assertFalse(shown[0].containsKey("POPUP_JSON"));
        assertEquals("Task 4", shown[0].getString("title"));
    }
}
