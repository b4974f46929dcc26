package com.teltezo.claimit.framework.api.entity.stagetask;

/**
 * One timeline section of a stage; tasks join it by their sectionTag.
 */
public class SectionModel {

    private String sectionTag;

    public String getSectionTag() {
        return sectionTag;
    }
}
