package com.teltezo.claimit.framework.api.entity.questionnaire;

/**
 * A condition holds while its value is among a list question's selected choices.
 */
public class Conditions {

    private String conditionalValue;
    private boolean selected;

    public String getConditionalValue() {
        return conditionalValue;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
