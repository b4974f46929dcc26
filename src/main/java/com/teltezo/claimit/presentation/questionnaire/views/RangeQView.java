/*
 * Vertical layout with a value caption above a seek bar, where each seek position stands for one
 * label from getLabels. When the position changes, the caption shows that label's display text and
 * the raw label is reported. Subclasses change the scale by overriding getLabels only.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.teltezo.claimit.framework.api.entity.questionnaire.Choice;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A seek bar over the question's choices, with the current choice shown above it; the answer is
 * that choice's label.
 */
public class RangeQView extends LinearLayout implements QuestionListener {

    private final TextView valueTV;
    private final SeekBar seekBar;

    public RangeQView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        valueTV = new TextView(context);
        valueTV.setGravity(Gravity.CENTER_HORIZONTAL);
        valueTV.setTextSize(20);
        seekBar = new AppCompatSeekBar(context);
        addView(valueTV);
        addView(seekBar);
    }

    /**
     * By default the labels are the choice labels in list order; addListener calls this once and
     * keeps the list.
     */
    protected List<String> getLabels(Question question) {
        List<String> labels = new ArrayList<>();
        for (Choice choice : question.getChoices()) {
            labels.add(choice.getLabel());
        }
        return labels;
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        List<String> labels = getLabels(question);
        // Progress runs from 0 to max, so max is size - 1 to reach every index: four labels give
        // max 3 and positions 0 to 3.
        seekBar.setMax(labels.size() - 1);
        // The listener is set after setMax, so nothing is shown or reported until the progress
        // changes. Progress set from code reports too, because fromUser is not checked.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                valueTV.setText(Utils.getStringKeyValue(getContext(), labels.get(progress)));
                resultListener.onResult(labels.get(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
