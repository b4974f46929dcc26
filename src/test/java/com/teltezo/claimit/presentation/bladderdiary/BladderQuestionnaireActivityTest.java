/*
 * Drives BladderQuestionnaireActivity through QuestionHost, which saves the bladder task and
 * launches the screen for it. The tests answer each question view, press submit and read the
 * stored episode back from SettingsRepository: one episode per submit, holding the title, the
 * submit date and time, and a JSON list of the answers in question order.
 */
package com.teltezo.claimit.presentation.bladderdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.framework.persistance.db.BladderDiaryEpisode;
import com.teltezo.claimit.presentation.bladderdiary.views.ListQView;
import com.teltezo.claimit.presentation.bladderdiary.views.QuestionHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BladderQuestionnaireActivityTest {

    @Test
    public void answeredQuestionsAreSavedAsOneEpisode() {
        // Three questions of the list, number and time kinds; QuestionHost saves them as the
        // task's fields before the screen is opened, with no title given.
        QuestionHost host = new QuestionHost("[{\"question\":\"q_list\",\"type\":\"LIST\",\"choices\":[{\"label\":\"Urge\"},{\"label\":\"Leak\"}]},"
                + "{\"question\":\"q_number\",\"type\":\"NUMBER\"},"
                + "{\"question\":\"q_time\",\"type\":\"TIME\",\"allowAllDay\":true,\"timeFormatter\":\"HH:mm\"}]", null);
        ViewGroup questions = host.activity.findViewById(R.id.questionContainer);
        // The screen adds one question view per entry in the fields list.
        assertEquals(3, questions.getChildCount());

        // Child 3 of each question view is its answer view; tapping position 1 picks the second
        // choice, "Leak".
        host.tap((ListQView) ((ViewGroup) questions.getChildAt(0)).getChildAt(3), 1);
        ((EditText) ((ViewGroup) questions.getChildAt(1)).getChildAt(3)).setText("3");
        // With the HH:mm formatter, 7 and 5 are expected to be stored as "07:05".
        host.pickTime(((ViewGroup) questions.getChildAt(2)).getChildAt(3), 7, 5);
        host.activity.findViewById(R.id.submitBTN).performClick();

        // A successful submit closes the screen.
        assertTrue(host.activity.isFinishing());
        List<BladderDiaryEpisode> episodes = SettingsRepository.instance(host.activity).getBladderEpisodes();
        assertEquals(1, episodes.size());
        BladderDiaryEpisode episode = episodes.get(0);
        // With no title passed in, the episode takes the task title.
        assertEquals("Bladder diary", episode.getTitle());
        // The date is expected as a three-letter month, a two-digit day and a four-digit year, and
        // the time below in 12-hour form with AM or PM.
        assertTrue(episode.getSubmittedDate(), episode.getSubmittedDate().matches("[A-Z][a-z]{2} \\d{2}, \\d{4}"));
        assertTrue(episode.getSubmittedTime(), episode.getSubmittedTime().matches("\\d{2}:\\d{2} (AM|PM)"));
        // Only the question key and the answer of each question are kept, in the order the
        // questions were shown.
        assertEquals("[{\"question\":\"q_list\",\"answer\":\"Leak\"},{\"question\":\"q_number\",\"answer\":\"3\"},"
                + "{\"question\":\"q_time\",\"answer\":\"07:05\"}]", episode.getAnswers());
    }

    @Test
    public void aGivenTitleNamesTheEpisode() {
        // An empty question list still opens the screen, and submitting it still saves an episode.
        QuestionHost host = new QuestionHost("[]", "Night episode");
        // A given title also becomes the screen's title.
        assertEquals("Night episode", host.activity.getTitle().toString());
        host.activity.findViewById(R.id.submitBTN).performClick();
        assertEquals("Night episode", SettingsRepository.instance(host.activity).getBladderEpisodes().get(0).getTitle());
    }
}
