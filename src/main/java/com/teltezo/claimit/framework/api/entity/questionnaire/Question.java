/*
 * Data model for one question, filled from JSON by Gson; question and result are the only fields
 * with setters. BladderQuestionnaireActivity writes each answer into result through setResult. On
 * submit it pairs the question text with that result to save an episode. The other fields are
 * per-question settings such as choices, conditions, validations and display options.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

import java.util.List;

/**
 * One question of a task's taskFields JSON list. result holds the answer given so far ("" when none).
 */
public class Question {

    private String question;
    private Type type;
    /**
     * Starts as the empty string so that an unanswered question still gives a non-null result when
     * the answers are collected on submit, unless the parsed JSON supplies a value.
     */
    private String result = "";
    /**
     * When this is non-null, each answer is also stored under this tag in Utils.tempDynamicTags by
     * BladderQuestionnaireActivity.
     */
    private String dynamicTag;
    private List<Choice> choices;
    private String choicesTitle;
    private String choicesTitleScore;
    private boolean multiple;
    private String checkLimit;
    private List<Conditions> conditions;
    private boolean allowDecimal;
    private String placeholder;
    /**
     * Because the field name already starts with "is", its getter follows the boolean pattern and
     * becomes isIs24Hour.
     */
    private boolean is24Hour;
    private boolean allowAllDay;
    private String timeFormatter;
    private List<Validation> validationList;
    private String makeChangesIn;
    private String replaceWith;
    private String valueToReplace;
    private boolean formatDynamicVariableNormally;
    private boolean alignStatementCenter;
    private String detailHeader;
    private String detailText;
    private String detailButtonTitle;
    private String imageURL;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Type getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    /**
     * Called from the question view's result listener with each new answer; the last value set is
     * the one submit saves.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public String getDynamicTag() {
        return dynamicTag;
    }

    public List<Choice> getChoices() {
        return choices;
    }

    public String getChoicesTitle() {
        return choicesTitle;
    }

    public String getChoicesTitleScore() {
        return choicesTitleScore;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public String getCheckLimit() {
        return checkLimit;
    }

    public List<Conditions> getConditions() {
        return conditions;
    }

    public boolean isAllowDecimal() {
        return allowDecimal;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public boolean isIs24Hour() {
        return is24Hour;
    }

    public boolean isAllowAllDay() {
        return allowAllDay;
    }

    public String getTimeFormatter() {
        return timeFormatter;
    }

    public List<Validation> getValidationList() {
        return validationList;
    }

    public String getMakeChangesIn() {
        return makeChangesIn;
    }

    public String getReplaceWith() {
        return replaceWith;
    }

    public String getValueToReplace() {
        return valueToReplace;
    }

    public boolean isFormatDynamicVariableNormally() {
        return formatDynamicVariableNormally;
    }

    public boolean isAlignStatementCenter() {
        return alignStatementCenter;
    }

    public String getDetailHeader() {
        return detailHeader;
    }

    public String getDetailText() {
        return detailText;
    }

    public String getDetailButtonTitle() {
        return detailButtonTitle;
    }

    public String getImageURL() {
        return imageURL;
    }
}
