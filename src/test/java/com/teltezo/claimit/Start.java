/*
 * Runs the app end to end in Robolectric. It starts a local stub server and puts its address in a
 * system property, then saves task rows read from JSON. It then builds the launcher activity and,
 * once the list has an adapter, prints each row's text. At the end it clears the property and
 * stops the server.
 */
package com.teltezo.claimit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.di.AppModule;
import com.teltezo.claimit.stubs.server.CallServer;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start under Robolectric (not one of the tests): starts the stand-in study server,
 * saves the task rows of stubs/com/teltezo/claimit/stubs/tasks.json through the DBFlow stand-in
 * (standing in for the sync), launches the launcher activity and prints what its timeline shows.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress().
        HttpServer server = CallServer.start(0, "stubs/com/teltezo/claimit/stubs/server/calls.json");
        System.setProperty(AppModule.API_URL_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/com/teltezo/claimit/stubs/tasks.json"))) {
            List<TaskTable> tasks = new Gson().fromJson(reader, new TypeToken<List<TaskTable>>() {
            }.getType());
            // blockingGet waits for each save to finish, so the rows exist before the activity
            // starts.
            for (TaskTable task : tasks) task.save().blockingGet();
        }

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class comes from the launcher intent. setup() drives it through create,
        // start, resume and visible.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Idles the main looper up to 500 times with 10 ms sleeps (about five seconds), waiting
        // for the timeline to set an adapter.
        for (int i = 0; i < 500 && rows.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Lays the list out at 480 by 4000 pixels so rows are bound to view holders before they
        // are read by position.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 4000);

        System.out.println("== " + screen.getTitle() + " (" + screen.getClass().getSimpleName() + ")");
        TextView message = screen.findViewById(R.id.tvMessage);
        if (message.isShown()) System.out.println(message.getText());
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            TextView title = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvTitle);
            TextView description = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvDescription);
            // Task rows, whose description is shown, print indented as "title - description";
            // header and empty-item rows print in brackets.
            System.out.println(description.isShown() ? "  " + title.getText() + " - " + description.getText() : "[" + title.getText() + "]");
        }
        System.clearProperty(AppModule.API_URL_PROPERTY);
        server.stop(0);
    }
}
