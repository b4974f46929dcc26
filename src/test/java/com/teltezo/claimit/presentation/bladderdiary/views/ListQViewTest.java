/*
 * Checks how ListQView handles taps on three choices: single or multiple selection, a choice that
 * clears the others, a limit on checked choices, a choice preselected from a stored tag, and the
 * badge shown beside each row. Each test builds a list through QuestionHost and reads the reported
 * result, the choices' selected flags and any errors.
 */
package com.teltezo.claimit.presentation.bladderdiary.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListQViewTest {

    /**
     * A fresh host, and so a fresh bladder task and screen, for each test.
     */
    private final QuestionHost host = new QuestionHost();

    private ListQView list(String extra) {
        // Three choices: "a" scored 5, "b" scored 7, and "none" scored 0 which clears the others;
        // extra adds more members to the question JSON.
        return (ListQView) host.show("{\"question\":\"q\",\"type\":\"LIST\",\"choices\":[{\"label\":\"a\",\"score\":\"5\"},"
                + "{\"label\":\"b\",\"score\":\"7\"},{\"label\":\"none\",\"score\":\"0\",\"deselectOther\":true}]" + extra + "}");
    }

    private Set<String> result() {
        // A multiple answer joins labels with "~~"; a set makes the check ignore their order.
        return new HashSet<>(Arrays.asList(host.result.split("~~")));
    }

    private boolean selected(int i) {
        // Reads the flag from the question object the view was given, which the view updates on
        // each tap.
        return host.question.getChoices().get(i).isSelected();
    }

    @Test
    public void singleChoiceKeepsOnlyTheLastTapAndMultipleKeepsAll() {
        ListQView list = list("");
        host.tap(list, 0);
        host.tap(list, 1);
        assertEquals("b", host.result);
        assertFalse(selected(0));
        // In single mode tapping the selected choice again keeps it selected.
        host.tap(list, 1);
        assertEquals("b", host.result);
        assertTrue(selected(1));

        list = list(",\"multiple\":true");
        host.tap(list, 0);
        host.tap(list, 1);
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), result());
        // In multiple mode a second tap on a choice deselects it, leaving "b".
        host.tap(list, 0);
        assertEquals("b", host.result);
    }

    @Test
    public void aDeselectOtherChoiceClearsTheOthersAndIsDroppedByThem() {
        ListQView list = list(",\"multiple\":true");
        host.tap(list, 0);
        host.tap(list, 1);
        // Picking the deselect-other choice clears both earlier picks.
        host.tap(list, 2);
        assertEquals("none", host.result);
        assertFalse(selected(0) || selected(1));
        // Picking any other choice drops the "none" pick in turn.
        host.tap(list, 0);
        assertEquals("a", host.result);
        assertFalse(selected(2));
    }

    @Test
    public void theCheckLimitRefusesOneMoreButAllowsDeselecting() {
        ListQView list = list(",\"multiple\":true,\"checkLimit\":\"1\"");
        host.tap(list, 0);
        // With a limit of 1 the second pick is refused, left unselected and reported through the
        // error listener.
        host.tap(list, 1);
        assertEquals("a", host.result);
        assertFalse(selected(1));
        assertEquals(Arrays.asList(host.activity.getString(R.string.check_select_error)), host.errors);
        // Deselecting is still allowed at the limit, giving an empty result.
        host.tap(list, 0);
        assertEquals("", host.result);
    }

    @Test
    public void aChoicePreselectedByItsTagStillMeetsItsCondition() {
        // The tag is saved before the list is built, so the view can preselect "a" from it.
        new DynamicTags("picked", "a").save().blockingGet();
        ListQView list = list(",\"multiple\":true,\"dynamicTag\":\"picked\",\"conditions\":[{\"conditionalValue\":\"a\"}]");
        assertTrue(selected(0));
        // A later tap on another choice must leave the condition for "a" marked as selected.
        host.tap(list, 1);
        assertEquals("{\"conditionalValue\":\"a\",\"selected\":true}", new Gson().toJson(host.question.getConditions().get(0)));
    }

    private String badges(ListQView list) {
        // Lays the screen out so that all three rows have view holders.
        host.layout();
        StringBuilder badges = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            badges.append(((TextView) row.findViewById(R.id.letterTV)).getText());
        }
        return badges.toString();
    }

    @Test
    public void badgesAreLettersNumbersOrScores() {
        // By default the badges are letters; "Number" gives 1 to 3, a score title shows each
        // choice's score, and "checkbox" gives numbers with the checkbox shown.
        assertEquals("ABC", badges(list("")));
        assertEquals("123", badges(list(",\"choicesTitle\":\"Number\"")));
        assertEquals("570", badges(list(",\"choicesTitleScore\":\"Score\"")));
        ListQView checkboxes = list(",\"choicesTitle\":\"checkbox\"");
        assertEquals("123", badges(checkboxes));
        assertEquals(View.VISIBLE, checkboxes.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.choiceCheckBox).getVisibility());
    }
}
