package com.teltezo.claimit.presentation.bladderdiary.episodedetails;

/**
 * One question key and the answer given to it in a bladder episode.
 */
public class EpisodeQuestionAnswerModel {

    public String question;
    public String answer;

    public EpisodeQuestionAnswerModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
