package com.teltezo.claimit.framework.api.entity.stagetask;

/**
 * One timeline section of a stage; tasks join it by their sectionTag.
 */
public class SectionModel {

    private String sectionTag;
    private String sectionName;

    public String getSectionTag() {
        return sectionTag;
    }

    public String getSectionName() {
        return sectionName;
    }
}
