package com.teltezo.claimit.framework.api.entity.questionnaire;

/**
 * A question's answer kind; QuestionView.setType picks the answer view from it.
 */
public enum Type {
    RATING, DATE, TIME, YES_NO, TEXT_AREA, TEXT_FIELD, ADDRESS, EMAIL, DYNAMIC_TEXT_FIELD, PHONE, NUMBER, LIST,
    STATEMENT, RANGE, DROP_DOWN, MEASUREMENT, ADHOCPOPUP, PAIN_SCALE
}
