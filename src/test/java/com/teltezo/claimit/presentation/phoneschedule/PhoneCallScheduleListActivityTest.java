/*
 * Drives the phone-call schedule screen under Robolectric against a local HTTP server that
 * CallServer starts from a JSON data file. The tests check the list rows, the reschedule flow, the
 * look of each status, empty and bad payloads, and throttled home taps. saveTask stores task row 5
 * before each test. A test then calls serve or serveJson before launch, because serve sets the
 * system property that holds the API base URL. stopServer stops the server and clears that
 * property afterwards. launch pumps the main looper through await until an outcome shows, and row
 * lays out the RecyclerView so its view holders exist before their views are read.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.di.AppModule;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventFragment;
import com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate.CallScheduleDateFragment;
import com.teltezo.claimit.stubs.server.CallServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallScheduleListActivityTest {

    /**
     * Data path handed to CallServer; the first test shows it holds three calls, with position 1
     * being call 2 on day 14, still pending.
     */
    private static final String SHIPPED_CALLS = "stubs/com/teltezo/claimit/stubs/server/calls.json";
    private HttpServer server;

    @Before
    public void saveTask() {
        // Id 5 matches the id launch passes to getCallingIntent. The title becomes both the
        // activity title and the calendar event title, and emptyCallLabelText is the text shown
        // when the server returns no calls.
        TaskTable task = new TaskTable();
        task.setId(5);
        task.setTaskTitle("Phone calls");
        task.setTaskDetails("{\"emptyCallLabelText\":\"No calls are planned yet\"}");
        // Failing here on an unsaved row points at the setup, rather than at a missing title later
        // on.
        assertTrue(task.save().blockingGet());
    }

    @After
    public void stopServer() {
        // server is null when no serve call ran, or when a test stopped it and cleared the field
        // itself.
        if (server != null) server.stop(0);
        // Clearing the property keeps one test's base URL from reaching the next test.
        System.clearProperty(AppModule.API_URL_PROPERTY);
    }

    /** The app's API keeps its first base URL, so a later server takes the same port. */
    private void serve(String dataFile) throws Exception {
        // Port 0 lets the first server bind any free port.
        int port = 0;
        if (server != null) {
            port = server.getAddress().getPort();
            // The old server has to release the port before the new one binds it.
            server.stop(0);
        }
        server = CallServer.start(port, dataFile);
        // The URL is read back from the running server so it carries the port actually bound, not
        // the 0 that may have been asked for.
        System.setProperty(AppModule.API_URL_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
    }

    private void serveJson(String json) throws Exception {
        // serve takes a file path, so inline JSON goes through a temp file that deleteOnExit
        // removes when the JVM ends.
        File file = File.createTempFile("calls", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        serve(file.getPath());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Ten-second limit; once past it, the assertTrue fails with "timed out" instead of looping
        // forever.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Running the queued main-thread tasks lets results posted back from the network
            // thread reach the views, and the sleep gives the request time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Launches the screen for task 5 and waits until the server's answer is shown. */
    private PhoneCallScheduleListActivity launch() throws InterruptedException {
        Intent intent = PhoneCallScheduleListActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 5, null);
        // setup() takes the activity through create, start and resume, which starts the load from
        // the server.
        PhoneCallScheduleListActivity activity = Robolectric.buildActivity(PhoneCallScheduleListActivity.class, intent).setup().get();
        // Any of the three outcomes ends the wait: rows loaded, a snackbar, or the empty-list
        // message shown; the caller's asserts tell which one happened.
        await(() -> !activity.callResponseList.isEmpty() || snackbar(activity) != null
                || activity.findViewById(R.id.tvDescriptionMessage).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static View row(PhoneCallScheduleListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Robolectric runs no layout pass on its own, so the list is measured and laid out at 480
        // by 2000 pixels to bind its view holders; findViewHolderForAdapterPosition gives null for
        // a row that was not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean struck(View view, int id) {
        // Strike-through is one bit of the paint flags, so it is tested by masking rather than by
        // comparing the whole value.
        return (((TextView) view.findViewById(id)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    private static String snackbar(PhoneCallScheduleListActivity activity) {
        // The snackbar's text view exists only while a snackbar is shown, so null here means none
        // is up.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void listsTheCallsAndReschedulesOneThroughTheServer() throws Exception {
        serve(SHIPPED_CALLS);
        PhoneCallScheduleListActivity activity = launch();
        assertEquals("Phone calls", activity.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvDescriptionMessage).getVisibility());
        assertEquals(3, activity.callResponseList.size());
        View pending = row(activity, 1);
        assertEquals("Call 2 - Day 14", text(pending, R.id.tvCallNoDay));
        assertEquals("2027-01-18", text(pending, R.id.tvCallDate));
        assertEquals("Between 10:00 and 10:30", text(pending, R.id.tvCallTimeRange));
        assertEquals("Pending", text(pending, R.id.callStatusLabel));
        assertEquals("Completed", text(row(activity, 0), R.id.callStatusLabel));

        pending.findViewById(R.id.reScheduleBtn).performClick();
        // Idling commits the fragment transaction that opens the date step before its views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container).getVisibility());
        assertEquals("Pick a new date for call 2", ((TextView) activity.findViewById(R.id.tvCallNumber)).getText().toString());
        ((DatePicker) activity.findViewById(R.id.datePicker)).updateDate(2027, 1, 1);
        activity.findViewById(R.id.btnConfirm).performClick();
        // Confirm sends the new date to the server, and the container switches to the
        // calendar-event fragment only once the answer has arrived.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PhoneCallCalendarEventFragment);

        assertEquals("2027-02-01", ((TextView) activity.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("Between 10:00 and 10:30", ((TextView) activity.findViewById(R.id.tvTimeRange)).getText().toString());
        activity.findViewById(R.id.btnAddToCalendar).performClick();
        Intent event = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getData());
        assertEquals("Phone calls", event.getStringExtra(CalendarContract.Events.TITLE));
        // The event begins at the start of the window, 10:00 local time on the new date, expressed
        // in epoch milliseconds.
        assertEquals(new LocalDate(2027, 2, 1).toDateTime(new LocalTime(10, 0)).getMillis(),
                event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // Back from the calendar step finishes the whole activity rather than returning to the
        // list.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // opened again, the list shows what the server now holds: the new date, the old window struck through
        PhoneCallScheduleListActivity again = launch();
        View moved = row(again, 1);
        assertEquals("2027-02-01", text(moved, R.id.tvCallDate));
        assertEquals(View.VISIBLE, moved.findViewById(R.id.tvCallRescheduleTimeRange).getVisibility());
        assertEquals("Between 10:00 and 10:30", text(moved, R.id.tvCallRescheduleTimeRange));
        // The rescheduled row shows the old window struck through in the extra field, while the
        // current window stays plain.
        assertTrue(struck(moved, R.id.tvCallRescheduleTimeRange));
        assertFalse(struck(moved, R.id.tvCallTimeRange));
    }

    @Test
    public void aRescheduleTheServerCannotTakeShowsItsErrorAndStaysOnTheDateStep() throws Exception {
        serve(SHIPPED_CALLS);
        PhoneCallScheduleListActivity activity = launch();
        // Position 2 is the third shipped call; opening its date step needs the server, which is
        // still running.
        row(activity, 2).findViewById(R.id.reScheduleBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping the server between opening the date step and confirming makes the reschedule
        // request fail to connect. Nulling the field keeps stopServer from stopping the server
        // twice.
        server.stop(0);
        server = null;
        activity.findViewById(R.id.btnConfirm).performClick();
        await(() -> snackbar(activity) != null);
        assertTrue(snackbar(activity), snackbar(activity).contains("Failed to connect"));
        // On failure the date fragment stays in the container, so the user can try again.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CallScheduleDateFragment);
    }

    @Test
    public void eachStatusHasItsLook() throws Exception {
        String[] statuses = {"Rescheduled", "Pending", "Expired", "Completed", "Incompleted"};
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < statuses.length; i++) {
            // Builds one call per status with ids 0 to 4, callNo i+1 and date 2027-03-0(i+1). For
            // example, i=2 yields id 2, callNo "3", date 2027-03-03 and status Expired, and it is
            // the only entry given a previousDate.
            json.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"callNo\":\"").append(i + 1)
                    .append("\",\"day\":\"1\",\"date\":\"2027-03-0").append(i + 1)
                    .append("\",\"startTime\":\"09:00\",\"endTime\":\"09:30\",\"status\":\"").append(statuses[i])
                    .append(i == 2 ? "\",\"previousDate\":\"2027-02-01\"}" : "\"}");
        }
        serveJson(json.append("]").toString());
        PhoneCallScheduleListActivity activity = launch();

        // These arrays run parallel to statuses: Rescheduled shares the pending icon and yellow,
        // and both Expired and Incompleted are red.
        int[] icons = {R.drawable.ic_call_pending, R.drawable.ic_call_pending, R.drawable.ic_call_expired,
                R.drawable.ic_call_completed, R.drawable.ic_call_incompleted};
        int[] colours = {R.color.color_yellow, R.color.color_yellow, R.color.color_red, R.color.color_green, R.color.color_red};
        // Only Rescheduled and Expired strike the time window, and only Pending and Incompleted
        // leave the reschedule button enabled.
        boolean[] struckWindow = {true, false, true, false, false};
        boolean[] canReschedule = {false, true, false, false, true};
        for (int i = 0; i < statuses.length; i++) {
            View row = row(activity, i);
            String status = statuses[i];
            assertEquals(status, icons[i], shadowOf(((ImageView) row.findViewById(R.id.callStatusImg)).getDrawable()).getCreatedFromResId());
            assertEquals(status, ContextCompat.getColor(activity, colours[i]), ((TextView) row.findViewById(R.id.callStatusLabel)).getCurrentTextColor());
            assertEquals(status, struckWindow[i], struck(row, R.id.tvCallTimeRange));
            assertEquals(status, canReschedule[i], row.findViewById(R.id.reScheduleBtn).isEnabled());
            // The extra window stays hidden for every status, including Expired despite its
            // previousDate.
            assertEquals(status, View.GONE, row.findViewById(R.id.tvCallRescheduleTimeRange).getVisibility());
        }
    }

    @Test
    public void anEmptyListShowsTheTasksMessageAndBadPayloadsShowErrors() throws Exception {
        // An empty array takes the empty-list path and shows task 5's emptyCallLabelText.
        serveJson("[]");
        PhoneCallScheduleListActivity empty = launch();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvDescriptionMessage).getVisibility());
        assertEquals("No calls are planned yet", ((TextView) empty.findViewById(R.id.tvDescriptionMessage)).getText().toString());

        // serveJson reuses the same port, so each new launch reads the swapped payload. An object
        // where an array is expected surfaces the JSON parser's own message.
        serveJson("{\"message\":\"maintenance\"}");
        PhoneCallScheduleListActivity notArray = launch();
        assertTrue(snackbar(notArray), snackbar(notArray).contains("cannot be converted to JSONArray"));

        // A literal null body gets the generic message instead of a parser error.
        serveJson("null");
        PhoneCallScheduleListActivity nothing = launch();
        assertEquals("Something went wrong. Please try again.", snackbar(nothing));
    }

    @Test
    public void homeTapsWithin1000msOfTheLastHandledOneAreIgnored() throws Exception {
        serve(SHIPPED_CALLS);
        PhoneCallScheduleListActivity activity = launch();
        // A menu item with the home id stands for a tap on the toolbar's up arrow.
        RoboMenuItem home = new RoboMenuItem(android.R.id.home);
        View dateStep = activity.findViewById(R.id.container);

        row(activity, 1).findViewById(R.id.reScheduleBtn).performClick();
        // A full second of looper time passes, so this home tap is handled and closes the date
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.onOptionsItemSelected(home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dateStep.getVisibility());

        row(activity, 1).findViewById(R.id.reScheduleBtn).performClick();
        // Only 400 ms have passed since the last handled tap, so this one is ignored and the step
        // stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        activity.onOptionsItemSelected(home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dateStep.getVisibility());

        // Another 600 ms brings the gap to 1000 ms from the last handled tap, so this tap is
        // handled. The ignored tap did not restart the window, or only 600 ms would count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.onOptionsItemSelected(home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dateStep.getVisibility());
        // Home closes only the date step, not the activity.
        assertFalse(activity.isFinishing());
    }
}
