/*
 * Vertical stack of two choice buttons, built when addListener runs. The button matching the
 * stored result starts selected. A tap selects only that button and reports its label.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.presentation.bladderdiary.views.ChoiceButton;

/**
 * Two choice buttons, Yes (badge A) and No (badge B); the tapped one is selected and reported.
 */
public class YesNoQView extends LinearLayout implements QuestionListener {

    public YesNoQView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        for (String label : new String[]{"Yes", "No"}) {
            ChoiceButton button = new ChoiceButton(getContext());
            button.setText(label, Type.YES_NO);
            // The match is exact and case-sensitive; a null or any other stored result leaves both
            // buttons unselected.
            button.setSelected(label.equals(question.getResult()));
            button.setOnClickListener(view -> {
                // Walks every child, so the tapped button becomes selected and the other is
                // deselected.
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setSelected(getChildAt(i) == view);
                }
                // The reported answer is the fixed string "Yes" or "No".
                resultListener.onResult(label);
            });
            addView(button);
        }
    }
}
