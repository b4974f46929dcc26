/*
 * Checks that EpisodeDetailsActivity shows the title it is launched with and lists the question
 * and answer pairs from a JSON string, leaving out pairs whose answer is empty and colouring each
 * kept answer.
 */
package com.teltezo.claimit.presentation.bladderdiary.episodedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.teltezo.claimit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EpisodeDetailsActivityTest {

    @Test
    public void showsAnsweredPairsWithColouredAnswersAndLeavesOutEmptyOnes() {
        String answers = "[{\"question\":\"Did you feel an urge?\",\"answer\":\"Yes\"},"
                + "{\"question\":\"How much did you drink?\",\"answer\":\"\"},"
                + "{\"question\":\"When?\",\"answer\":\"07:15 AM\"}]";
        // The intent comes from the activity's own getCallingIntent with the title and the answers
        // JSON, and setup runs the screen up to resumed.
        EpisodeDetailsActivity activity = Robolectric.buildActivity(EpisodeDetailsActivity.class,
                EpisodeDetailsActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "Episode 2", answers)).setup().get();

        assertEquals("Episode 2", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        TextView details = activity.findViewById(R.id.tvEpisodeDetails);
        String text = details.getText().toString();
        // The first pair starts the text at index 0, with no heading before it.
        assertEquals(0, text.indexOf("Did you feel an urge?"));
        // An empty answer drops its question as well, not only the answer.
        assertFalse(text.contains("How much did you drink?"));
        // Splitting on the question yields exactly two parts, so "When?" appears once.
        assertEquals(2, text.split("When\\?").length);

        Spanned spanned = (Spanned) details.getText();
        ForegroundColorSpan[] colours = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        // Two spans, one for each of the two answers kept.
        assertEquals(2, colours.length);
        // OR-ing in 0xFF000000 sets full alpha, so the check compares only the colour channels.
        assertEquals(Color.parseColor("#FF4482"), colours[0].getForegroundColor() | 0xFF000000);
        // The first span covers exactly the first answer, not its question.
        assertEquals("Yes", text.substring(spanned.getSpanStart(colours[0]), spanned.getSpanEnd(colours[0])));
    }
}
