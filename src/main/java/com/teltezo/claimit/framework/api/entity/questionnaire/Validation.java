/*
 * One validation rule of a question: a type string, an integer minimum time and an alert text, all
 * without setters.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

public class Validation {

    private String type;
    private int minTime;
    private String validationAlert;

    public String getType() {
        return type;
    }

    public int getMinTime() {
        return minTime;
    }

    public String getValidationAlert() {
        return validationAlert;
    }
}
