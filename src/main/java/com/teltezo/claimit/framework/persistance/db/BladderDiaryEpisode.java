/*
 * Record of one submitted bladder episode. BladderQuestionnaireActivity builds it once, with the
 * title, the submission date and time as formatted strings, and the answers already serialized to
 * JSON. No setters exist, so the values stay as constructed.
 */
package com.teltezo.claimit.framework.persistance.db;

/**
 * One recorded bladder episode; answers is a JSON list of question/answer pairs.
 */
public class BladderDiaryEpisode {

    private String title;
    private String submittedDate;
    private String submittedTime;
    private String answers;

    public BladderDiaryEpisode(String title, String submittedDate, String submittedTime, String answers) {
        this.title = title;
        this.submittedDate = submittedDate;
        this.submittedTime = submittedTime;
        this.answers = answers;
    }

    public String getTitle() {
        return title;
    }

    public String getSubmittedDate() {
        return submittedDate;
    }

    public String getSubmittedTime() {
        return submittedTime;
    }

    public String getAnswers() {
        return answers;
    }
}
