/*
 * Seek bar scale from 0 to 10, built on the choice seek bar; the question's choices are ignored.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * Pain scale: a seek bar from 0 to 10; the answer is the number.
 */
public class VerticalSeekBarQView extends RangeQView {

    public VerticalSeekBarQView(Context context) {
        super(context);
    }

    @Override
    protected List<String> getLabels(Question question) {
        List<String> labels = new ArrayList<>();
        // Eleven labels, "0" to "10", so the bar's max is 10 and position n reports "n".
        for (int i = 0; i <= 10; i++) {
            labels.add(String.valueOf(i));
        }
        return labels;
    }
}
