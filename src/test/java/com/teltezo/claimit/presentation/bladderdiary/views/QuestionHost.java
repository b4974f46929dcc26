/*
 * Opens a BladderQuestionnaireActivity for a saved task and lets tests add single QuestionViews to
 * it, then records every result and error those views report. Tests build a question with show,
 * drive it with tap or pickTime, and read result, errors and question afterwards. layout and the
 * main-looper idling are what make row views, dialogs and posted callbacks appear before a test
 * reads them.
 */
package com.teltezo.claimit.presentation.bladderdiary.views;

import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.bladderdiary.BladderQuestionnaireActivity;
import com.teltezo.claimit.presentation.common.timepicker.ShowTimePickerDialog;
import com.teltezo.claimit.presentation.questionnaire.views.OnErrorListener;
import com.teltezo.claimit.presentation.questionnaire.views.ResultListener;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: a questionnaire screen for a saved bladder task (id 7, taskId 70) that holds the
 * question views, and a listener recording what they report.
 */
public class QuestionHost implements ResultListener, OnErrorListener {

    /**
     * The screen built in the constructor; show adds views to its question container.
     */
    public final BladderQuestionnaireActivity activity;
    /**
     * The question last passed to show; views update this object as they are answered.
     */
    public Question question;
    /**
     * Only the latest reported answer is kept.
     */
    public String result;
    public final List<String> errors = new ArrayList<>();
    /**
     * Read by show when it builds a view, so it must be set before the call.
     */
    public boolean idInTag;

    /**
     * Saves task 7 with the given fields and title, then opens the screen by the primary id 7; a
     * null title is passed through as it is.
     */
    public QuestionHost(String taskFields, String title) {
        TaskTable task = new TaskTable();
        task.setId(7);
        task.setTaskId(70);
        task.setTaskTitle("Bladder diary");
        task.setTaskFields(taskFields);
        task.save().blockingGet();
        activity = Robolectric.buildActivity(BladderQuestionnaireActivity.class, BladderQuestionnaireActivity
                .getCallingIntent(RuntimeEnvironment.getApplication(), 7, null, title, null)).setup().get();
        // Lays the screen out once so the questions it added at start have sizes and rows.
        layout();
    }

    public QuestionHost() {
        this("[]", null);
    }

    /** A QuestionView for the question in json, added to the screen; returns its answer view. */
    public View show(String json) {
        // The question is read from JSON with Gson, so members missing from the JSON keep their
        // defaults.
        question = new Gson().fromJson(json, Question.class);
        QuestionView view = new QuestionView(activity);
        // 70 is the saved row's task id, not its primary id.
        view.setTaskID(70);
        view.setIsIdInDynamicTag(idInTag);
        view.setType(question.getType());
        view.setOnResultListener(question, this);
        // Registers this host as the error listener after the result listener.
        view.showError(this);
        ((ViewGroup) activity.findViewById(R.id.questionContainer)).addView(view);
        layout();
        // Child 3 is the answer view, which tests use as the type-specific widget.
        return view.getChildAt(3);
    }

    public void layout() {
        View root = activity.getWindow().getDecorView();
        // A fixed 480 by 4000 exact size is tall enough for all rows of a list to get view
        // holders.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        // Runs main-thread work posted during layout before tests read views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void tap(ListQView list, int position) {
        // Lays out first so the holder at that position exists.
        layout();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.choiceTV).performClick();
    }

    /** Opens the time field's picker, sets hour and minute and presses OK. */
    public void pickTime(View timeField, int hour, int minute) {
        pickTime(activity, timeField, hour, minute);
    }

    /** Opens a time field's picker on the screen, sets hour and minute and presses OK. */
    public static void pickTime(FragmentActivity screen, View timeField, int hour, int minute) {
        // The click opens the picker as a dialog fragment, which appears only after the main
        // looper runs.
        timeField.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by the tag ShowTimePickerDialog's canonical name.
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ShowTimePickerDialog.class.getCanonicalName());
        TimePickerDialog dialog = (TimePickerDialog) picker.getDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by pressing OK, so the field and the listeners are updated before
        // the call returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void onResult(String result) {
        this.result = result;
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onError(String error) {
        // Errors accumulate across the whole test, so tests compare the full list.
        errors.add(error);
    }
}
