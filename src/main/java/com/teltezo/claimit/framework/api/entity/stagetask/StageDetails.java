package com.teltezo.claimit.framework.api.entity.stagetask;

import java.util.List;

/**
 * A stage's timeline layout, stored as JSON in each task row's stageDetails.
 */
public class StageDetails {

    private List<SectionModel> sectionModel;
    private String completionMessage;

    public List<SectionModel> getSectionModel() {
        return sectionModel;
    }

    public String getCompletionMessage() {
        return completionMessage;
    }
}
