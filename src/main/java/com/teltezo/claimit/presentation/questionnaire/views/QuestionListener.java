package com.teltezo.claimit.presentation.questionnaire.views;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;

/**
 * An answer view: it shows the question's answer input and reports to the listener.
 */
public interface QuestionListener {
    void addListener(Question question, ResultListener resultListener);
}
