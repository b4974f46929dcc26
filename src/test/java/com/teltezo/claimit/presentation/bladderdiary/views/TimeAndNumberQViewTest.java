/*
 * Checks the time and number question views: the hours window and the no-future rule for picked
 * times, and whether a number field takes a decimal point. The time tests set the default time
 * zone so that the local time is known when the test runs, and restore the zone afterwards.
 */
package com.teltezo.claimit.presentation.bladderdiary.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.InputFilter;
import android.text.SpannedString;
import android.widget.EditText;

import com.teltezo.claimit.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeAndNumberQViewTest {

    private final QuestionHost host = new QuestionHost();
    /**
     * The default zone before the test, put back in restoreZone.
     */
    private TimeZone zone;

    /** A time zone where it is now about noon, so "an hour ago" and "in an hour" stay on today. */
    @Before
    public void itIsNoon() {
        zone = TimeZone.getDefault();
        // Milliseconds since midnight UTC. An offset of noon minus this puts local time at about
        // 12:00: at 09:00 UTC it is 43,200,000 - 32,400,000 = 10,800,000, three hours ahead, so
        // local time is 12:00.
        long millisOfDay = System.currentTimeMillis() % 86_400_000L;
        TimeZone.setDefault(new SimpleTimeZone((int) (43_200_000L - millisOfDay), "noon"));
    }

    @After
    public void restoreZone() {
        // Restores the zone so later tests in the same JVM keep the real one.
        TimeZone.setDefault(zone);
    }

    @Test
    public void hoursValidationTakesOnlyTimesFromMinTimeAgoUntilNow() {
        // minTime -3 makes the window run from three hours ago until now.
        EditText time = (EditText) host.show("{\"question\":\"q\",\"type\":\"TIME\",\"timeFormatter\":\"HH:mm\","
                + "\"validationList\":[{\"type\":\"hours\",\"minTime\":-3,\"validationAlert\":\"Too far\"}]}");
        // 10:00 is two hours before noon, inside the window.
        host.pickTime(time, 10, 0);
        assertEquals("10:00", host.result);
        // 8:30 is three and a half hours back, so it is refused, the field is cleared and an empty
        // result is reported.
        host.pickTime(time, 8, 30);
        assertEquals("", time.getText().toString());
        assertEquals("", host.result);
        // 13:00 is still to come, and it is also refused with the same alert.
        host.pickTime(time, 13, 0);
        assertEquals("", host.result);
        assertEquals(Arrays.asList("Too far", "Too far"), host.errors);
    }

    @Test
    public void aTimeStillToComeIsRefused() {
        // No validation list is given, so a time still to come is refused with the default
        // message.
        EditText time = (EditText) host.show("{\"question\":\"q\",\"type\":\"TIME\",\"timeFormatter\":\"hh:mm a\"}");
        host.pickTime(time, 13, 0);
        assertEquals("", host.result);
        assertEquals(Collections.singletonList(host.activity.getString(R.string.error_choose_proper_time)), host.errors);
        host.pickTime(time, 11, 15);
        // The hh:mm a formatter shows the time in 12-hour form.
        assertEquals("11:15 AM", time.getText().toString());
        assertEquals("11:15 AM", host.result);
        // An empty validation list adds no rule, and 11:30, already past at noon, is accepted.
        EditText noRules = (EditText) host.show("{\"question\":\"q\",\"type\":\"TIME\",\"timeFormatter\":\"HH:mm\",\"validationList\":[]}");
        host.pickTime(noRules, 11, 30);
        assertEquals("11:30", host.result);
    }

    @Test
    public void anHoursWindowAcrossMidnightTakesTimesOnBothSides() {
        long millisOfDay = System.currentTimeMillis() % 86_400_000L;
        // 5,400,000 ms is an hour and a half, so local time is about 01:30.
        TimeZone.setDefault(new SimpleTimeZone((int) (5_400_000L - millisOfDay), "half past one"));
        EditText time = (EditText) host.show("{\"question\":\"q\",\"type\":\"TIME\",\"timeFormatter\":\"HH:mm\","
                + "\"validationList\":[{\"type\":\"hours\",\"minTime\":-3,\"validationAlert\":\"Too far\"}]}");
        // 23:00 is read as the evening before, two and a half hours back, inside the three-hour
        // window.
        host.pickTime(time, 23, 0);
        assertEquals("23:00", host.result);
        host.pickTime(time, 0, 30);
        assertEquals("00:30", host.result);
        // 22:00 the evening before is three and a half hours back, so it is refused.
        host.pickTime(time, 22, 0);
        assertEquals("", host.result);
        assertEquals(Collections.singletonList("Too far"), host.errors);
    }

    private static CharSequence typed(EditText field, String text) {
        // Runs the field's key listener as an input filter on the text; null means the text is
        // taken unchanged, anything else is what would remain.
        return ((InputFilter) field.getKeyListener()).filter(text, 0, text.length(), new SpannedString(""), 0, 0);
    }

    @Test
    public void numberTakesADecimalPointOnlyWhenAllowed() {
        EditText decimal = (EditText) host.show("{\"question\":\"q\",\"type\":\"NUMBER\",\"allowDecimal\":true}");
        // With allowDecimal the point passes the filter.
        assertNull(typed(decimal, "2.5"));
        decimal.setText("2.5");
        assertEquals("2.5", host.result);
        EditText whole = (EditText) host.show("{\"question\":\"q\",\"type\":\"NUMBER\"}");
        // Without it the point is stripped and "25" remains.
        assertEquals("25", typed(whole, "2.5").toString());
    }
}
