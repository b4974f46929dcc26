package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.view.View;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;

/**
 * A statement takes no input: its answer is "", reported at once.
 */
public class StatementQView extends View implements QuestionListener {

    public StatementQView(Context context) {
        super(context);
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        resultListener.onResult("");
    }
}
