/*
 * The picker is set to today only when addListener runs. An answer is reported only when the date
 * changes, so leaving today untouched reports nothing.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.widget.DatePicker;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker starting at today; the answer is the picked date as yyyy-MM-dd.
 */
public class DateQView extends DatePicker implements QuestionListener {

    public DateQView(Context context, long taskID) {
        super(context);
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        Calendar today = Calendar.getInstance();
        // The listener receives a 0-based month, so month 0 and day 7 give -01-07. Locale.ENGLISH
        // keeps the digits ASCII whatever the device language.
        init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> resultListener.onResult(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)));
    }
}
