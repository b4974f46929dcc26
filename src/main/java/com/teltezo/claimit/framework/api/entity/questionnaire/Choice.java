/*
 * One answer option of a question. selected is the only field with a setter; label, score and
 * deselectOther have none, so they are filled only when the object is built from JSON.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

public class Choice {

    private String label;
    private boolean selected;
    private String score;
    private boolean deselectOther;

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getScore() {
        return score;
    }

    public boolean isDeselectOther() {
        return deselectOther;
    }
}
