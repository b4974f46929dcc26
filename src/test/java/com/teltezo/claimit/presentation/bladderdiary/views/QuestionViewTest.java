/*
 * Checks how QuestionView fills tags in question titles and that each question type shows an
 * answer view that reports. Tags are saved as DynamicTags rows or put into Utils.tempDynamicTags,
 * and the shown title is read from child 0 of the view. The report test builds every type through
 * one question that carries both a tag and two choices, drives the answer view and checks the
 * result passed to the host.
 */
package com.teltezo.claimit.presentation.bladderdiary.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.questionnaire.views.QuestionListener;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuestionViewTest {

    private final QuestionHost host = new QuestionHost();

    private static void tag(String key, String value) {
        // Saves a tag row that QuestionView can read when it builds its title.
        new DynamicTags(key, value).save().blockingGet();
    }

    /** The title shown for a statement whose question JSON has the given members added. */
    private String title(String question, String extra) {
        // A STATEMENT question; extra adds members to the JSON.
        View answer = host.show("{\"question\":\"" + question + "\",\"type\":\"STATEMENT\"" + extra + "}");
        // The title is child 0 of the question view, the answer view's parent.
        return ((TextView) ((ViewGroup) answer.getParent()).getChildAt(0)).getText().toString();
    }

    @Test
    public void tagsAreReplacedByBulletedValues() {
        tag("name", "Ann");
        tag("meds", "Pill~~Drops");
        tag("name_70", "Bob");
        // Each value gets a bullet prefix, and a value with "~~" becomes one bulleted line per
        // part: "Pill~~Drops" turns into "• Pill", a newline and "• Drops".
        assertEquals("Hi \u2022 Ann and \u2022 Pill\n\u2022 Drops", title("Hi {{name}} and {{meds}}", ""));
        // With formatDynamicVariableNormally the bullets are left out and the parts are joined
        // with ", ".
        assertEquals("Hi Ann: Pill, Drops", title("Hi {{name}}: {{meds}}", ",\"formatDynamicVariableNormally\":true"));
        // An unknown tag is replaced by nothing.
        assertEquals("Hi !", title("Hi {{nobody}}!", ""));
        Utils.tempDynamicTags.put("name", "Eve");
        // A value in tempDynamicTags is used over the saved "Ann".
        assertEquals("Hi \u2022 Eve", title("Hi {{name}}", ""));
        host.idInTag = true;
        // With idInTag set the tag key gets "_70", the task id, added, so the saved "name_70"
        // value is used.
        assertEquals("Hi \u2022 Bob", title("Hi {{name}}", ""));
        // the answer view still gets the question key
        assertEquals("Hi {{name}}", host.question.getQuestion());
        assertNull(Utils.getDynamicTagValue("nobody"));
    }

    @Test
    public void makeChangesInSwapsTheValueForTheReplaceWithTag() {
        tag("dose", "N pills");
        tag("amount", "2");
        String swap = ",\"makeChangesIn\":\"{{dose}}\",\"replaceWith\":\"{{amount}}\",\"valueToReplace\":\"N\"";
        // The title's {{dose}} is the tag named in makeChangesIn, so the N in "N pills" is
        // replaced by the value of amount, giving "2 pills".
        assertEquals("Take \u2022 2 pills", title("Take {{dose}}", swap));
        // When makeChangesIn names another tag, the value stays unchanged.
        assertEquals("Take \u2022 N pills", title("Take {{dose}}", swap.replace("{{dose}}", "{{other}}")));
        tag("size", "N cups");
        // An unknown replaceWith tag leaves the value unchanged.
        assertEquals("Take \u2022 N cups", title("Take {{size}}", swap.replace("dose", "size").replace("amount", "unknown")));
        tag("blank", null);
        // A replaceWith tag saved with a null value also leaves it unchanged.
        assertEquals("Take \u2022 N pills", title("Take {{dose}}", swap.replace("amount", "blank")));
    }

    private void reports(String type, Consumer<View> answer, String expected) {
        // Cleared so a type that reports nothing fails instead of seeing the earlier answer.
        host.result = null;
        // The city tag and the two choices let a single JSON serve every type.
        View view = host.show("{\"question\":\"q\",\"type\":\"" + type + "\",\"dynamicTag\":\"city\","
                + "\"choices\":[{\"label\":\"low\"},{\"label\":\"high\"}]}");
        // Every answer view must implement QuestionListener.
        assertTrue(type, view instanceof QuestionListener);
        answer.accept(view);
        // Runs posted work so late results arrive before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(type, expected, host.result);
    }

    @Test
    public void everyTypeShowsAnAnswerViewThatReports() {
        tag("city", "Oslo");
        reports("RATING", v -> ((RatingBar) v).setRating(4), "4");
        // Month 0 is January, and the date is expected as year-month-day.
        reports("DATE", v -> ((DatePicker) v).updateDate(2026, 0, 5), "2026-01-05");
        // Child 1 of the yes/no view is the "No" button.
        reports("YES_NO", v -> ((ViewGroup) v).getChildAt(1).performClick(), "No");
        for (String type : new String[]{"TEXT_AREA", "TEXT_FIELD", "ADDRESS", "EMAIL", "PHONE", "MEASUREMENT"}) {
            reports(type, v -> ((EditText) v).setText("12"), "12");
        }
        // This type reports the tag value with no input.
        reports("DYNAMIC_TEXT_FIELD", v -> { }, "Oslo");
        reports("STATEMENT", v -> { }, "");
        // The seek bar sits at child 1; progress 1 picks the second choice label.
        reports("RANGE", v -> ((SeekBar) ((ViewGroup) v).getChildAt(1)).setProgress(1), "high");
        reports("PAIN_SCALE", v -> ((SeekBar) ((ViewGroup) v).getChildAt(1)).setProgress(7), "7");
        reports("DROP_DOWN", v -> {
            ((Spinner) v).setSelection(1);
            // The spinner's selection is delivered only after layout.
            host.layout();
        }, "high");
        reports("ADHOCPOPUP", v -> {
            v.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        }, "high");
        reports("NUMBER", v -> ((EditText) v).setText("5"), "5");
        // An untouched TIME question with a tag is expected to report the tag value.
        reports("TIME", v -> { }, "Oslo");
        reports("LIST", v -> host.tap((ListQView) v, 0), "low");
    }
}
